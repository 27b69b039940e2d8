/*
 * Sends the activity's requestParams under "action_get_myteamlist" through ActionRouter with the
 * application context, returning the dispatch result as this task's result.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

class MyTeamListTask implements ResultCallback {
	final PersonalMyClubActivity activity;

	MyTeamListTask(PersonalMyClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object data) {
		return ActionRouter.getInstance().dispatch(
				this.activity.context.getApplicationContext(),
				"action_get_myteamlist", this.activity.requestParams);
	}
}
