/*
 * On pull-down of the game list, this restarts paging at 1 and requests the list again with the
 * stored coordinates, type, cityId and sort, and no keyword.
 */
package com.pelnotra.icodestar.qiuyou;

import com.handmark.pulltorefresh.library.OnTopRefreshListener;

class WhereWatchGameRefreshListener implements OnTopRefreshListener {

	WhereWatchGameRefreshListener(WhereWatchGameActivity activity) {
		super();
		this.activity = activity;
	}

	private final WhereWatchGameActivity activity;

	@Override
	public void onRefresh(int position) {
		if (!activity.isNetworkAvailable(activity)) {
		}
		activity.pageNum = 1;
		activity.requestList(activity.longitude, activity.latitude, activity.type, activity.cityId, activity.sort, "");
	}
}
