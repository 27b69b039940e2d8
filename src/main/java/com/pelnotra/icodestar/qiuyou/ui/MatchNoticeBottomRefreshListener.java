/*
 * Turns a bottom load-more gesture into message 200 on MatchNotice's handler. The message is sent
 * with no delay, and the handler then requests page pageIndex + 1.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import com.handmark.pulltorefresh.library.OnBottomLoadMoreListener;

class MatchNoticeBottomRefreshListener implements OnBottomLoadMoreListener {

	final MatchNotice matchNotice;

	MatchNoticeBottomRefreshListener(MatchNotice matchNotice) {
		this.matchNotice = matchNotice;
	}

	@Override
	public void onLoadMore(int value) {
		// 200: load the next page
		matchNotice.handler
				.sendEmptyMessageDelayed(200,
						0L);
	}

}
