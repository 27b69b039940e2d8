package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

/**
 * Same dispatch as WhereWatchGameBallRequest. extras is read at call time, so it must be
 * set before the task starts.
 */
class WhereWatchGameBallReloadRequest implements ResultCallback {

	WhereWatchGameBallReloadRequest(WhereWatchGameActivity activity) {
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
