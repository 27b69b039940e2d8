/*
 * Dispatches "action_get_friendlist" through the router with the AddClubMemberActivity's extras
 * and returns the resulting bean as is; the call's own argument is ignored.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.e.a.task.ResultCallback;

class AddClubMemberListTask implements ResultCallback {

	final AddClubMemberActivity activity;
	
	AddClubMemberListTask(AddClubMemberActivity module) {
		this.activity = module;
	}

	@Override
	public Object call(Object data) {
		ExtendableBean mBean = ActionRouter.getInstance()
				.dispatch(activity, "action_get_friendlist", activity.extras);
		return mBean;
	}

}
