package com.miridor.wigdet.baidumap.model;

/**
 * One search suggestion: the place named by key, in its city and district.
 */
public class AddressInfo {
    private String city;
    private String district;
    private String key;

    public AddressInfo(String city, String district, String key) {
        this.city = city;
        this.district = district;
        this.key = key;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getKey() {
        return key;
    }

    /**
     * The suggested place's name is its key.
     */
    public String getName() {
        return key;
    }

    @Override
    public String toString() {
        return "AddressInfo [city=" + city + ", district=" + district + ", key=" + key + "]";
    }
}
