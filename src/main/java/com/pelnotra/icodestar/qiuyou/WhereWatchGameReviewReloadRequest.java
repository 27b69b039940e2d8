/*
 * Fetches reviews again for the pull-down reload and returns the router's result as the task
 * result. placeExtras is not copied, so the request sends whatever WhereWatchGameDetailResponse
 * last wrote there.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

/**
 * Same dispatch as WhereWatchGameReviewRequest, with placeExtras read at call time.
 */
class WhereWatchGameReviewReloadRequest implements ResultCallback {

	WhereWatchGameReviewReloadRequest(WhereWatchGameDetailActivity activity) {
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
