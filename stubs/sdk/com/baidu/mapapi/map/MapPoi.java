// Stand-in for the Baidu map SDK, written for this project: a labelled place on the base map.
package com.baidu.mapapi.map;

public class MapPoi {
}
