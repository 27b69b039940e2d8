/*
 * Retries whichever step currentAction records: locating again behind a loading dialog, re-sending
 * the last longitude and latitude, reloading fields from page 1, or repeating the search on page
 * 1. Any other currentAction value does nothing.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.ui.OnRefreshAllCallback;
import com.e.a.ui.LoadingDialog;

class NearFootballFieldRetryListener implements OnRefreshAllCallback {
	final NearFootballFieldActivity activity;

	NearFootballFieldRetryListener(NearFootballFieldActivity activity) {
		this.activity = activity;
	}

	/**
	 * 重新刷新列表事件
	 */
	@Override
	public void onRefreshAll() {
		if (activity.currentAction
				.equals(NearFootballFieldActivity.ACTION_LOCATION)) {
			LoadingDialog.showLoading(activity.context,
					activity.getString(R.string.football_farmlist_loading_msg),
					true);
			activity.locationHelper.locate(true);
		} else if (activity.currentAction
				.equals(NearFootballFieldActivity.ACTION_UPDATE_LOCATION)) {
			activity.requestLocation(activity.longitude, activity.latitude);
		} else if (activity.currentAction
				.equals(NearFootballFieldActivity.ACTION_LOAD_PLAYGROUND)) {
			// A playground retry restarts at page 1 rather than at the failed page.
			activity.pageIndex = 1;
			activity.loadFields(activity.pageIndex, activity.cityId);
		} else if (activity.currentAction
				.equals(NearFootballFieldActivity.ACTION_LOAD_SEARCH)) {
			// An empty playgroundName skips the search retry.
			if (!activity.playgroundName.equals(""))
				activity.searchFields(activity.playgroundName, 1, activity.cityId);
		}
	}
}
