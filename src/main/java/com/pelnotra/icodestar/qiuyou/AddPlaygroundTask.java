/*
 * Task step that dispatches "action_add_playground" through the ActionRouter singleton, using the
 * application context and the activity's extras. It returns the dispatch result unchanged and
 * ignores its input.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

class AddPlaygroundTask implements ResultCallback {
	final CreateFootballFieldActivity activity;

	AddPlaygroundTask(CreateFootballFieldActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object input) {
		return ActionRouter.getInstance().dispatch(
				activity.getApplicationContext(), "action_add_playground",
				activity.extras);
	}

}
