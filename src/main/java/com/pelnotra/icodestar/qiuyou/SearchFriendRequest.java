/*
 * Runs the friend-search action through the action router. It reads the activity's extras bundle
 * when the task runs, not at construction.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

class SearchFriendRequest implements ResultCallback {
	final AddFriendActivity activity;

	SearchFriendRequest(AddFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object data) {
		return ActionRouter.getInstance().dispatch(activity,
				"action_search_ballfriend", activity.extras);
	}
}
