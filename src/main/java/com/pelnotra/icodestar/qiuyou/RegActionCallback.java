/*
 * Starts registration by dispatching the register action through the shared router, using the
 * activity's extras as parameters and returning the router's result.
 */
package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

class RegActionCallback implements ResultCallback {
	
	final RegActivity	activity;
	
	RegActionCallback(RegActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public Object call(Object arg) {
		Bundle params = activity.extras;
		ActionRouter router = ActionRouter.getInstance();
		return router.dispatch(activity, "action_reg", params);
	}
	
}
