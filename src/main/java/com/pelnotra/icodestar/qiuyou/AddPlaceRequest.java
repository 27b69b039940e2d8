/*
 * Runs the add-place action through the shared action router, passing the activity and the bundle
 * given at construction; the router's result becomes this callback's result.
 */
package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

class AddPlaceRequest implements ResultCallback {
	final AddPlaceActivity activity;
	final Bundle bundle;

	AddPlaceRequest(AddPlaceActivity activity, Bundle bundle) {
		this.activity = activity;
		this.bundle = bundle;
	}

	@Override
	public Object call(Object data) {
		return ActionRouter.getInstance().dispatch(activity,
				"action_where_watch_ball_add_place", bundle);
	}
}
