/*
 * Dispatches the delete-friend action through the shared router with the activity's extras, and
 * returns the router's return value as this callback's result.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

class DelFriendTask implements ResultCallback {
	
	final UserDetailsActivity	activity;
	
	DelFriendTask(UserDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public Object call(Object result) {
		return ActionRouter.getInstance().dispatch(activity, "action_del_friend", activity.extras);
	}
	
}
