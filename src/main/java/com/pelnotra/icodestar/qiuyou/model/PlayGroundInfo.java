/*
 * Serializable holder for one playground record, with a plain getter and setter per field and no
 * checks or conversions. Coordinates, distance, charge type and turf type are all kept as strings,
 * so nothing here parses or compares them as numbers.
 */
package com.pelnotra.icodestar.qiuyou.model;

import java.io.Serializable;

/**
 * @ClassName: PlayGroundInfo
 * @Description: 球场信息
 */
public class PlayGroundInfo implements Serializable {

    /**
     * Every field starts null, so each getter returns null until its setter has been called.
     */
    private String id;
    private String name;
    private String address;
    private String playgroundName;
    private String description;
    private String extra;

    public String getName() {
        return name;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getPlaygroundName() {
        return playgroundName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setPlaygroundName(String playgroundName) {
        this.playgroundName = playgroundName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * distance is a stored string like the coordinates. Nothing here derives it from longitude and
     * latitude, so it has to be set separately to stay consistent with them.
     */
    public String getDistance() {
        return distance;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getTurfType() {
        return turfType;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public void setTurfType(String turfType) {
        this.turfType = turfType;
    }

    /**
     * These fields sit after the accessors but behave like the ones above: they are private and
     * stay null until set.
     */
    private String telephone;
    private String longitude;
    private String latitude;
    private String distance;
    private String chargeType;
    private String turfType;

    /**
     * Prints id, playgroundName and the location and type fields, but not name or extra, so two
     * records that differ only in those two fields print the same.
     */
    @Override
    public String toString() {
        return "PlayGroundInfo [id=" + id + ", playgroundName="
                + playgroundName + ", address=" + address
                + ", description=" + description + ", telephone="
                + telephone + ", longitude=" + longitude + ", latitude="
                + latitude + ", distance=" + distance + ", chargeType="
                + chargeType + ", turfType=" + turfType + "]";
    }

}
