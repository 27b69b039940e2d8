/*
 * Submits a review by dispatching action_where_watch_ball_add_review with the activity's
 * submitParams, read at call time. The router's result is returned as the task result.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

class WhereWatchGameRemarkRequest implements ResultCallback {

	WhereWatchGameRemarkRequest(WhereWatchGameRemarkActivity activity) {
		super();
		this.activity = activity;
	}

	private final WhereWatchGameRemarkActivity activity;

	@Override
	public Object call(Object callbackParam) {
		ActionRouter router = ActionRouter.getInstance();
		return router.dispatch(activity, "action_where_watch_ball_add_review",
				activity.submitParams);
	}
}
