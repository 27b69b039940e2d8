/*
 * Pulling up raises pageIndex by one before calling bindActionBar, so that call sees the next page
 * number.
 */
package com.pelnotra.icodestar.qiuyou;

import com.handmark.pulltorefresh.library.OnBottomLoadMoreListener;

class NoticeLoadMoreListener implements OnBottomLoadMoreListener {
	final NoticeNetActivity activity;

	NoticeLoadMoreListener(NoticeNetActivity activity) {
		this.activity = activity;
	}

	/**
	 * 上拉加载更多监听器
	 */
	@Override
	public void onLoadMore(int direction) {
		activity.pageIndex++;
		activity.bindActionBar();
	}
}
