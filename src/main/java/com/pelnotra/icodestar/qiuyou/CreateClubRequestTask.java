/*
 * Callback that dispatches the create-team action through the router with the activity's prepared
 * extras bundle and returns the router's result unchanged.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

class CreateClubRequestTask implements ResultCallback {
	final CreateClubActivity activity;

	CreateClubRequestTask(CreateClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object result) {
		return ActionRouter.getInstance().dispatch(activity.context,
				"action_createteam", activity.extras);
	}
}
