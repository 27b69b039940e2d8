/*
 * Turns a top pull-to-refresh into handler message 100, queued with no delay so loading runs from
 * the handler; the id is not read.
 */
package com.pelnotra.icodestar.qiuyou.ui;

class MatchNewsRefreshListener implements com.handmark.pulltorefresh.library.OnTopRefreshListener {
    final MatchNews matchNews;
    
    MatchNewsRefreshListener(MatchNews matchNews)
    {
    	this.matchNews = matchNews;
    }
	
	@Override
	public void onRefresh(int id) {
		matchNews.handler.sendEmptyMessageDelayed(100, 0);
	}
}
