/*
 * Dispatches "action_modify_teaminfo" through the ActionRouter singleton with
 * EditClubInfoActivity's context and extras, returning the router's result as the task output.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

class ModifyTeamInfoTask implements ResultCallback {
	final EditClubInfoActivity activity;

	ModifyTeamInfoTask(EditClubInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object input) {
		return ActionRouter.getInstance().dispatch(activity.context,
				"action_modify_teaminfo", activity.extras);
	}

}
