/*
 * Turns a bottom load-more into handler message 200, queued with no delay so loading runs from the
 * handler; the id is not read.
 */
package com.pelnotra.icodestar.qiuyou.ui;

class MatchNewsLoadMoreListener implements com.handmark.pulltorefresh.library.OnBottomLoadMoreListener {
    final MatchNews matchNews;
    
    MatchNewsLoadMoreListener(MatchNews matchNews)
    {
    	this.matchNews = matchNews;
    }
	
	@Override
	public void onLoadMore(int id) {
		matchNews.handler.sendEmptyMessageDelayed(200, 0);
	}
}
