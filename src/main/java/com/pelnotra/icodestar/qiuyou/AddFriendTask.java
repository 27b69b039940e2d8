/*
 * Dispatches the add-friend action through the shared router with the activity's extras, and
 * returns whatever the router returns as this callback's result.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

class AddFriendTask implements ResultCallback {
	
	final UserDetailsActivity	activity;
	
	AddFriendTask(UserDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public Object call(Object result) {
		return ActionRouter.getInstance().dispatch(activity, "action_add_friend", activity.extras);
	}
	
}
