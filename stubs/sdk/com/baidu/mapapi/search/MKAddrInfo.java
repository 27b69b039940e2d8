// Stand-in for the Baidu map search SDK, written for this project. type 1 is a reverse geocode result.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public class MKAddrInfo {
    public int type;
    public String strAddr;
    public GeoPoint geoPt;
    public MKGeocoderAddressComponent addressComponents = new MKGeocoderAddressComponent();
    public ArrayList<MKPoiInfo> poiList = new ArrayList<MKPoiInfo>();
}
