package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

/**
 * Fetches reviews using placeExtras as parameters. placeExtras is read at call time.
 */
class WhereWatchGameReviewRequest implements ResultCallback {

	WhereWatchGameReviewRequest(WhereWatchGameDetailActivity activity) {
		super();
		this.activity = activity;
	}

	private final WhereWatchGameDetailActivity activity;

	@Override
	public Object call(Object callbackParam) {
		return ActionRouter.getInstance().dispatch(activity, "action_where_watch_ball_review",
				activity.placeExtras);
	}
}
