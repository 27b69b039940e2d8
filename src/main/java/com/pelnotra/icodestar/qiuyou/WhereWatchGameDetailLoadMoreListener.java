/*
 * Forwards every bottom load-more event from the detail screen's list to loadNextPage; the
 * position the library passes is ignored.
 */
package com.pelnotra.icodestar.qiuyou;

import com.handmark.pulltorefresh.library.OnBottomLoadMoreListener;

class WhereWatchGameDetailLoadMoreListener implements OnBottomLoadMoreListener {

	WhereWatchGameDetailLoadMoreListener(WhereWatchGameDetailActivity activity) {
		super();
		this.activity = activity;
	}

	private final WhereWatchGameDetailActivity activity;

	@Override
	public void onLoadMore(int position) {
		activity.loadNextPage();

	}
}
