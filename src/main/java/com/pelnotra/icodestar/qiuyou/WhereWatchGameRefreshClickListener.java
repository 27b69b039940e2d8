/*
 * Handles the retry tap on the game screen's empty view. With the network up, pendingAction
 * decides what happens: DO_LOCATION_ACTION locates again under a loading dialog, and
 * GET_FIRST_DATA requests the list again. Any other value does nothing.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;
import android.view.View.OnClickListener;

import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.ui.LoadingDialog;

class WhereWatchGameRefreshClickListener implements OnClickListener {

	WhereWatchGameRefreshClickListener(WhereWatchGameActivity activity) {
		super();
		this.activity = activity;
	}

	private final WhereWatchGameActivity activity;

	@Override
	public void onClick(View v) {
		// When offline, only a toast appears, and pendingAction is kept for the next tap.
		if (!HttpHelper.isNetworkAvailable(activity.context)) {
			ToastUtil.showToast(activity.context,
					activity.context.getString(R.string.connect_to_network),
					ToastUtil.durationShort);
		} else if (activity.pendingAction.equals(WhereWatchGameActivity.DO_LOCATION_ACTION)) {
			LoadingDialog.showLoading(activity.context,
					activity.getString(R.string.common_load_loading), true);
			activity.locationService.locate(true);
		} else if (activity.pendingAction.equals(WhereWatchGameActivity.GET_FIRST_DATA)) {
			// Example: cityIdText "12" sets cityId 12; an empty cityIdText keeps the current
			// cityId.
			if (!activity.cityIdText.equals("")) {
				activity.cityId = Integer.parseInt(activity.cityIdText);
			}
			activity.loadingLayout.setVisibility(View.VISIBLE);
			activity.requestList(activity.longitude, activity.latitude, activity.type,
					activity.cityId, activity.sort, "");
			activity.emptyLayout.setVisibility(View.GONE);
		}
	}
}
