/*
 * Runs "action_match_notice" through ActionRouter with MatchNotice's requestParams and returns the
 * reply. Unlike the other notice requests, it passes MatchNotice's context itself rather than the
 * application context.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

class MatchNoticeRequest implements ResultCallback {
	final MatchNotice matchNotice;

	MatchNoticeRequest(MatchNotice matchNotice) {
		this.matchNotice = matchNotice;
	}

	@Override
	public Object call(Object data) {
		data = ActionRouter.getInstance().doAction(matchNotice.context,
				"action_match_notice", matchNotice.requestParams);
		return data;
	}

}
