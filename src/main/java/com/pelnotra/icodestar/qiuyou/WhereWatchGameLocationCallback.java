/*
 * Receives a location fix for the game list. A fix with a place name is turned into a cityId
 * through CityDbHelper, the list is requested and addMode is set. Without a name, the empty view
 * shows a locate failure and the retry action is recorded.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.db.CityDbHelper;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.ui.LoadingDialog;
import com.miridor.wigdet.baidumap.location.LocationListener;
import com.miridor.wigdet.baidumap.model.LocationInfo;

class WhereWatchGameLocationCallback implements LocationListener {

	/**
	 * gameType and distance are fixed for each locate; distance goes into the sort slot of
	 * requestList.
	 */
	WhereWatchGameLocationCallback(WhereWatchGameActivity activity, int gameType, int distance) {
		super();
		this.activity = activity;
		this.gameType = gameType;
		this.distance = distance;
	}

	private final WhereWatchGameActivity activity;
	private final int gameType;
	private final int distance;

	@Override
	public void onLocated(LocationInfo locationInfo) {
		// A null fix becomes an empty LocationInfo, whose null name sends it to the failure
		// branch.
		if (locationInfo == null) locationInfo = new LocationInfo(null, null, null, 0, 0, 0); // no fix: no city
		activity.longitude = locationInfo.getLongitude();// 经度
		activity.latitude = locationInfo.getLatitude();// 纬度
		String address = locationInfo.name;
		if (address != null && !"".equals(address)) {
			activity.cityId = CityDbHelper.getInstance(activity).getCityId(address);// 城市ID
			activity.requestList(activity.longitude, activity.latitude, gameType, activity.cityId, distance, "");
			// Once addMode is set, the filter, search and text listeners call requestList with
			// these stored coordinates instead of locating again.
			activity.addMode = true;

			activity.setCityName(address);

		} else {
			ToastUtil.showToast(activity, activity.getResources().getText(R.string.fail_locate),
					Toast.LENGTH_SHORT);
			LoadingDialog.dismissLoading(activity);
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.emptyText.setText(activity.getResources().getString(R.string.fail_locate));
			// WhereWatchGameRefreshClickListener checks this value to run locate again on the
			// retry tap.
			activity.pendingAction = WhereWatchGameActivity.DO_LOCATION_ACTION;
		}

		if (!HttpHelper.isNetworkAvailable(activity.context)) {// 没有网络给出资料
			ToastUtil.showToast(activity.context,
					activity.context.getString(R.string.connect_to_network), ToastUtil.durationLong);
		}
	}

}
