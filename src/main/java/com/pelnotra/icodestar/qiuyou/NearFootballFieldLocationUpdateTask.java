/*
 * Sends the activity's locationParams under "action_update_location" through ActionRouter, using
 * the application context, and returns whatever the dispatch yields as this task's result.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

class NearFootballFieldLocationUpdateTask implements ResultCallback {
	final NearFootballFieldActivity activity;

	NearFootballFieldLocationUpdateTask(NearFootballFieldActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object data) {
		return ActionRouter.getInstance().dispatch(
				this.activity.context.getApplicationContext(),
				"action_update_location", this.activity.locationParams);
	}

}
