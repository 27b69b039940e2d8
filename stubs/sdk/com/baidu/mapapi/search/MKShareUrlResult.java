// Stand-in for the Baidu map search SDK, written for this project. Share links are never requested here.
package com.baidu.mapapi.search;

public class MKShareUrlResult {
}
