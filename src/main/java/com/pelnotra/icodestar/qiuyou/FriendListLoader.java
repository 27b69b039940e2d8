/*
 * Dispatches "action_get_friendlist" with the MyFriendActivity's extras and returns the bean as
 * is; the argument passed to call is unused.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.e.a.task.ResultCallback;

class FriendListLoader implements ResultCallback {
	
	final MyFriendActivity activity;
	
	FriendListLoader(MyFriendActivity module) {
		this.activity = module;
	}

	@Override
	public Object call(Object data) {
		ExtendableBean mExtendableBean = ActionRouter.getInstance()
				.dispatch(activity, "action_get_friendlist", activity.extras);
		return mExtendableBean;
	}

}
