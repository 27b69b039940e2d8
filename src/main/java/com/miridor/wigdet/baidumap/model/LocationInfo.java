/*
 * Holds one location fix: public time, name and address text, plus private coordinates in degrees
 * and an accuracy radius. The coordinates are also kept as a GeoPoint in microdegrees, built once
 * in the constructor.
 */
package com.miridor.wigdet.baidumap.model;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class LocationInfo {
    public String time;
    public String name;
    public String addrStr;
    private double latitude;
    private double longitude;
    private float radius;
    private GeoPoint geoPoint;

    public LocationInfo(String time, String name, String addr,
                        double longitude, double latitude, float radius) {
        this.time = time;
        this.name = name;
        this.addrStr = addr;
        this.longitude = longitude;
        this.latitude = latitude;
        this.radius = radius;
        // Latitude is passed first; each degree value is scaled by a million and truncated toward
        // zero, e.g. 39.9150009 gives 39915000.
        this.geoPoint = new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
    }

    /**
     * Recomputed on each call with the same scaling and truncation as the GeoPoint, so the two
     * always agree.
     */
    public int getLatitudeE6() {
        return (int) (this.latitude * 1E6);
    }

    public int getLongitudeE6() {
        return (int) (this.longitude * 1E6);
    }

    public GeoPoint getGeoPoint() {
        return geoPoint;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public float getRadius() {
        return radius;
    }

    @Override
    public String toString() {
        return "LocationInfo [time=" + time + ", addrStr=" + addrStr
                + ", latitude=" + latitude + ", longitude=" + longitude + "]";
    }

}
