/*
 * Handles a location fix for the playground screen; a null fix becomes an empty LocationInfo so
 * the failure branch runs. With a city name, cityId is looked up in the city database, the name is
 * shown, coordinates are stored and sent via requestLocation, and the listener is removed. Without
 * one, the city is cleared, cityId reset to 0 and currentAction set so a retry locates again.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.db.CityDbHelper;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.miridor.wigdet.baidumap.location.LocationListener;
import com.miridor.wigdet.baidumap.model.LocationInfo;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.e.a.ui.LoadingDialog;

class NearFootballFieldLocationCallback implements LocationListener {

	final NearFootballFieldActivity activity;

	NearFootballFieldLocationCallback(NearFootballFieldActivity module) {
		this.activity = module;
	}

	@Override
	public void onLocated(LocationInfo location) {
		if (location == null) location = new LocationInfo(null, null, null, 0, 0, 0); // no fix: no city
		activity.cityName = location.name;
		if ((activity.cityName != null) && (!"".equals(activity.cityName))) {
			activity.cityId = CityDbHelper.getInstance(activity.context).getCityId(activity.cityName);
			activity.setCityName(activity.cityName);
			activity.longitude = ("" + location.getLongitude());
			activity.latitude = ("" + location.getLatitude());
			activity.requestLocation("" + location.getLongitude(),
					"" + location.getLatitude());
			LoadingDialog.dismissLoading(activity);
			if (activity.locationHelper != null)
				activity.locationHelper.removeLocationListener(activity.locationListener);
		} else {
			activity.setCityName("");
			activity.cityId = 0;
			LoadingDialog.dismissLoading(activity);
			activity.listView.setEmptyTip(true, true, activity.getResources().getString(
					R.string.str_location_failed));
			activity.currentAction = NearFootballFieldActivity.ACTION_LOCATION;
		}
		// Runs after either branch, so the network toast can follow a successful fix as well as a
		// failed one.
		if (!HttpHelper.isNetworkAvailable(activity.context))
			ToastUtil.showToast(activity.context, activity.context.getString(R.string.tips_network_connection_fail),
					ToastUtil.durationLong);
	}

}
