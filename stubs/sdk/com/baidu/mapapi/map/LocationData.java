// Stand-in for the Baidu map SDK, written for this project.
package com.baidu.mapapi.map;

public class LocationData {
    public double latitude;
    public double longitude;
    public float direction;
    public float accuracy;
}
