/*
 * Reissues the match notice request by running "action_match_notice" through ActionRouter with the
 * application context and MatchNotice's requestParams. The router's reply is returned in place of
 * the incoming argument.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

class MatchNoticeRetryRequest implements ResultCallback {
	final MatchNotice matchNotice;

	MatchNoticeRetryRequest(MatchNotice matchNotice) {
		this.matchNotice = matchNotice;
	}

	@Override
	public Object call(Object data) {
		data = ActionRouter.getInstance().doAction(
				matchNotice.context.getApplicationContext(),
				"action_match_notice", matchNotice.requestParams);
		return data;
	}
}
