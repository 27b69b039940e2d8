package com.miridor.wigdet.baidumap.location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.miridor.wigdet.baidumap.model.LocationInfo;

/**
 * Receives the Baidu client's fixes for LocationManager. A fix with a position is kept as the
 * last location and handed to the listeners; a failed fix reaches them as null and is not kept.
 */
class LocationReceiver implements BDLocationListener {
    private final LocationManager manager;

    LocationReceiver(LocationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null || location.getLocType() == BDLocation.TypeCriteriaException) {
            manager.notifyListeners(null);
            return;
        }
        // The city name is what the app looks up in its city database.
        LocationInfo info = new LocationInfo(location.getTime(), location.getCity(),
                location.getAddrStr(), location.getLongitude(), location.getLatitude(),
                location.getRadius());
        manager.lastLocation = info;
        manager.lastLocateTime = System.currentTimeMillis();
        manager.notifyListeners(info);
    }
}
