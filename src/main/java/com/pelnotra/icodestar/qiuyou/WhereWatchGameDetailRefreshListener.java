/*
 * Forwards every top pull-to-refresh on the detail screen's list to reloadList, ignoring the
 * position argument the library supplies.
 */
package com.pelnotra.icodestar.qiuyou;

import com.handmark.pulltorefresh.library.OnTopRefreshListener;

class WhereWatchGameDetailRefreshListener implements OnTopRefreshListener {

	WhereWatchGameDetailRefreshListener(WhereWatchGameDetailActivity activity) {
		super();
		this.activity = activity;
	}

	private final WhereWatchGameDetailActivity activity;

	@Override
	public void onRefresh(int position) {
		activity.reloadList();
	}
}
