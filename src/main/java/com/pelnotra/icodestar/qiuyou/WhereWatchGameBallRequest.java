package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

/**
 * Sends the list request built in extras. The router's result is returned unchanged.
 */
class WhereWatchGameBallRequest implements ResultCallback {

	WhereWatchGameBallRequest(WhereWatchGameActivity activity) {
		super();
		this.activity = activity;
	}

	private final WhereWatchGameActivity activity;

	@Override
	public Object call(Object callbackParam) {
		return ActionRouter.getInstance().dispatch(activity, "action_where_watch_ball",
				activity.extras);
	}

}
