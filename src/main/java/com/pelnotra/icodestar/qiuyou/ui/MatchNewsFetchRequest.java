/*
 * Fetches match news by handing "action_match_news" and MatchNews' current requestParams to
 * ActionRouter with the application context. The router's reply is returned as this step's result.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

class MatchNewsFetchRequest implements ResultCallback {
	final MatchNews matchNews;

	MatchNewsFetchRequest(MatchNews matchNews) {
		this.matchNews = matchNews;
	}

	@Override
	public Object call(Object data) {
		data = ActionRouter.getInstance().doAction(
				matchNews.context.getApplicationContext(), "action_match_news", matchNews.requestParams);
		return data;
	}

}
