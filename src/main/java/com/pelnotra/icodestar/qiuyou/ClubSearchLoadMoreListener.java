/*
 * Pulling up raises the activity's shared page counter before loading, so after page 2 the next
 * request asks for page 3.
 */
package com.pelnotra.icodestar.qiuyou;

import com.handmark.pulltorefresh.library.OnBottomLoadMoreListener;

class ClubSearchLoadMoreListener implements OnBottomLoadMoreListener {
	final PersonalSearchClubActivity activity;

	ClubSearchLoadMoreListener(PersonalSearchClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore(int direction) {
		activity.page = activity.page + 1;
		activity.loadSearchPage(activity.page);
	}
}
