// Stand-in for the Baidu map search SDK, written for this project. Bus line details are never searched here.
package com.baidu.mapapi.search;

public class MKBusLineResult {
}
