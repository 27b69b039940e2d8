package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

/**
 * Fetches club information with a copy of placeExtras taken when the request is made, so the review
 * request started right after it keeps its own post id. placeExtras is later rebuilt from the reply.
 */
class WhereWatchGameDetailClubRequest implements ResultCallback {

	WhereWatchGameDetailClubRequest(WhereWatchGameDetailActivity activity) {
		super();
		this.activity = activity;
		this.params = new Bundle(activity.placeExtras);
	}

	private final WhereWatchGameDetailActivity activity;
	private final Bundle params;

	@Override
	public Object call(Object callbackParam) {
		return ActionRouter.getInstance().dispatch(activity, "action_where_get_club_info",
				params);
	}
}
