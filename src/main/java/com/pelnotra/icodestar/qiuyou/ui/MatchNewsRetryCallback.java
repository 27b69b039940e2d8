/*
 * On a refresh-all request, reruns MatchNews' load with its stored loadType.
 */
package com.pelnotra.icodestar.qiuyou.ui;

class MatchNewsRetryCallback implements OnRefreshAllCallback {
	final MatchNews matchNews;

	MatchNewsRetryCallback(MatchNews matchNews) {
		this.matchNews = matchNews;
	}

	@Override
	public void onRefreshAll() {
		matchNews.load(matchNews.loadType);
	}

}
