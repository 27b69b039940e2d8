package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

/**
 * Fetches club information using extras3 as parameters. extras3 is later rebuilt from the reply.
 */
class WhereWatchGameDetailClubRequest implements ResultCallback {

	WhereWatchGameDetailClubRequest(WhereWatchGameDetailActivity activity) {
		super();
		this.activity = activity;
	}

	private final WhereWatchGameDetailActivity activity;

	@Override
	public Object call(Object callbackParam) {
		return ActionRouter.getInstance().dispatch(activity, "action_where_get_club_info",
				activity.extras3);
	}
}
