/*
 * Describes one point of interest: its GeoPoint, name, address, a city name that stays null until
 * setCityName, and a selected flag. New instances start unselected; PoiListAdapter sets the flag
 * and reads it to show its selection mark.
 */
package com.miridor.wigdet.baidumap.model;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.io.Serializable;

public class PoiInfo implements Serializable {
    private GeoPoint geoPoint;
    private String cityName;
    private String name;
    private String addr;

    private boolean selected;

    public PoiInfo(GeoPoint geoPoint, String name, String addr) {
        this.geoPoint = geoPoint;
        this.name = name;
        this.addr = addr;
        this.selected = false;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public GeoPoint getGeoPoint() {
        return geoPoint;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public String toString() {
        // The value printed as flag is the selected field.
        return "PoiInfo [mGeoPoint=" + geoPoint + ", cityName=" + cityName
                + ", name=" + name + ", addr=" + addr + ", flag=" + selected + "]";
    }

}
