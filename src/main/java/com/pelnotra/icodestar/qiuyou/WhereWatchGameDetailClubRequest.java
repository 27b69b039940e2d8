package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

/**
 * Fetches club information with a copy of extras3 taken when the request is made, so the review
 * request started right after it keeps its own post id. extras3 is later rebuilt from the reply.
 */
class WhereWatchGameDetailClubRequest implements ResultCallback {

	WhereWatchGameDetailClubRequest(WhereWatchGameDetailActivity activity) {
		super();
		this.activity = activity;
		this.params = new Bundle(activity.extras3);
	}

	private final WhereWatchGameDetailActivity activity;
	private final Bundle params;

	@Override
	public Object call(Object callbackParam) {
		return ActionRouter.getInstance().dispatch(activity, "action_where_get_club_info",
				params);
	}
}
