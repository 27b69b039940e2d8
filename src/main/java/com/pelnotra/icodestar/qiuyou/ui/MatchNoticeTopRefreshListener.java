/*
 * Turns a top pull-to-refresh gesture into message 100, sent with no delay. MatchNoticeHandler
 * then sets pageIndex to 1 and calls refreshData with the current pageCursor.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import com.handmark.pulltorefresh.library.OnTopRefreshListener;

class MatchNoticeTopRefreshListener implements OnTopRefreshListener {
	final MatchNotice matchNotice;

	MatchNoticeTopRefreshListener(MatchNotice matchNotice) {
		this.matchNotice = matchNotice;
	}

	@Override
	public void onRefresh(int value) {
		// 100: reload from the first page
		matchNotice.handler
				.sendEmptyMessageDelayed(100,
						0L);
	}

}
