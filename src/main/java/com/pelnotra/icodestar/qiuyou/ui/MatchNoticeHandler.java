/*
 * Dispatches MatchNotice's messages. Message 0 moves the banner pager, 100 restarts from page one,
 * and 200 loads the next page with the current pageCursor. Any other code, including the 300 sent
 * by MatchNoticeLoadHandler, falls through to default and does nothing.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.os.Handler;
import android.os.Message;

class MatchNoticeHandler extends Handler {
	final MatchNotice matchNotice;

	MatchNoticeHandler(MatchNotice matchNotice) {
		this.matchNotice = matchNotice;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// show the next banner and schedule the following one
			matchNotice.headerHolder.viewPager.setCurrentItem(matchNotice.currentBannerIndex);
			if (matchNotice.isAutoScrolling) {
				matchNotice.handler.postDelayed(matchNotice.autoScrollRunnable,
						5000L);
			}
			break;
		case 100:
			// A refresh always resets pageIndex, so a later load-more starts counting from page 2.
			matchNotice.pageIndex = 1;
			matchNotice.refreshData(matchNotice.pageIndex,
					matchNotice.pageCursor);
			break;
		case 200:
			// pageIndex is not raised here; MatchNoticeLoadHandler increments it only after a
			// successful reply.
			matchNotice.loadMoreData(matchNotice.pageIndex + 1, matchNotice.pageCursor);
			break;
		default:
			break;
		}
	}

}
