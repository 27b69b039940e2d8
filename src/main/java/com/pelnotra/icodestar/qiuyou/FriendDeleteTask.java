/*
 * Dispatches "action_del_friend" through the router with the MyFriendActivity's extras and returns
 * the bean without checking it, so which friend is removed depends only on those extras.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.e.a.task.ResultCallback;

class FriendDeleteTask implements ResultCallback {

	final MyFriendActivity activity;
	
	FriendDeleteTask(MyFriendActivity module) {
		this.activity = module;
	}

	@Override
	public Object call(Object data) {    

		ExtendableBean mBean = ActionRouter.getInstance()
				.dispatch(activity, "action_del_friend", activity.extras);
		return mBean;
	}

}
