/*
 * Advances currentBannerIndex and sends message 0, which moves the pager and reposts this runnable
 * while auto-scrolling. It stops once the header or its pager is gone.
 */
package com.pelnotra.icodestar.qiuyou.ui;

class MatchNoticeAutoScroller implements Runnable {
	final MatchNotice matchNotice;

	MatchNoticeAutoScroller(MatchNotice matchNotice) {
		this.matchNotice = matchNotice;
	}

	@Override
	public void run() {
		if(matchNotice.headerHolder == null || matchNotice.headerHolder.viewPager == null){
			return;
		}
		matchNotice.currentBannerIndex++;
		matchNotice.handler.sendEmptyMessage(0);
	}

}
