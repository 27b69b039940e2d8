/*
 * Handles a location fix for the nearby-people screen. A null fix is replaced by an empty
 * LocationInfo so the no-city branch runs. With a city name, the coordinates are stored as strings
 * on the activity, sent through requestNearbyFans, and the loading dialog is closed; without one,
 * the dialog closes and a location-failure tip is shown.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.miridor.wigdet.baidumap.location.LocationListener;
import com.miridor.wigdet.baidumap.model.LocationInfo;
import com.e.a.ui.LoadingDialog;

class NearByFansLocationCallback implements LocationListener {
	
	final NearByFansActivity activity;
	
	NearByFansLocationCallback(NearByFansActivity module) {
		this.activity = module;
	}

	@Override
	public void onLocated(LocationInfo location) {
		if (location == null) location = new LocationInfo(null, null, null, 0, 0, 0); // no fix: no city
		Logger.logWithClassName(activity.context, "Orin:经纬度  longitude="
				+ location.getLongitude() + "  latitude="
				+ location.getLatitude());
		Logger.logWithClassName(activity.context, "Orin:经纬度  longitude1e6="
				+ location.getLongitudeE6() + "  latitude1e6="
				+ location.getLatitudeE6());
		Logger.logWithClassName(activity.context, "Orin:mLocationInfo="
				+ location + "  mLocationInfo.cityName"
				+ location.name);
		
		// Success is judged by the city name alone: a fix with coordinates but a null or empty
		// name takes the failure branch.
		String locatedCity = location.name;

		if ((locatedCity != null) && (!"".equals(locatedCity)))
		{
			// requestNearbyFans receives the longitude first, then the latitude.
			activity.longitude = ("" + location.getLongitude());
			activity.latitude = ("" + location.getLatitude());
			activity.requestNearbyFans(activity.longitude, activity.latitude);
			LoadingDialog.dismissLoading(activity.context);
			// The listener is dropped only on success. On failure it stays registered, and
			// currentAction is set so a retry starts locating again.
			if (activity.locationHelper != null)
				activity.locationHelper.removeLocationListener(activity.locationListener);
		}
		else
		{
			LoadingDialog.dismissLoading(activity.context);
			activity.listView.setEmptyTip(true, true,
					activity.getResources().getString(R.string.str_location_failed));
			activity.currentAction = NearByFansActivity.ACTION_LOCATION;
		}

	}

}
