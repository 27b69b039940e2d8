/*
 * Pulling down shows the loading view, resets pageIndex to 1 and empties the local notices before
 * bindActionBar runs, so the old items are gone before that call.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

import com.handmark.pulltorefresh.library.OnTopRefreshListener;

class NoticePullDownListener implements OnTopRefreshListener {
	final NoticeNetActivity activity;

	NoticePullDownListener(NoticeNetActivity activity) {
		this.activity = activity;
	}

	/**
	 * 下拉刷新监听器
	 */
	@Override
	public void onRefresh(int direction) {
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.pageIndex = 1;
		activity.notices.clear();
		activity.bindActionBar();
	}
}
