/*
 * Pulling down restarts the search from the first page by resetting the activity's page counter to
 * 1 before loading.
 */
package com.pelnotra.icodestar.qiuyou;

import com.handmark.pulltorefresh.library.OnTopRefreshListener;

class ClubSearchPullDownListener implements OnTopRefreshListener {
	final PersonalSearchClubActivity activity;

	ClubSearchPullDownListener(PersonalSearchClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(int direction) {
		activity.page = 1;
		activity.loadSearchPage(activity.page);
	}
}
