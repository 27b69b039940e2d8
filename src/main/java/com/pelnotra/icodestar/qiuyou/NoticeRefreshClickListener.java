/*
 * Retry click: shows the loading view and resets pageIndex to 1 before bindActionBar; unlike a
 * pull-down, the existing notices are kept.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

class NoticeRefreshClickListener implements View.OnClickListener {
	final NoticeNetActivity activity;

	NoticeRefreshClickListener(NoticeNetActivity activity) {
		this.activity = activity;
	}

	/**
	 * 网络异常重新加载页面
	 */
	@Override
	public void onClick(View v) {
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.pageIndex = 1;
		activity.bindActionBar();
	}
}
