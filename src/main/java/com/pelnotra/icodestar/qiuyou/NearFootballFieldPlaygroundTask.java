/*
 * Dispatches "action_get_nearby_playground" with the activity's requestParams on the application
 * context and returns the bean as is, with no checks on the result.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.e.a.task.ResultCallback;

class NearFootballFieldPlaygroundTask implements ResultCallback {
	final NearFootballFieldActivity activity;
	
	NearFootballFieldPlaygroundTask(NearFootballFieldActivity module) {
		this.activity = module;
	}
	
	@Override
	public Object call(Object data) {
		ExtendableBean mBean = ActionRouter.getInstance()
				.dispatch(activity.context.getApplicationContext(), "action_get_nearby_playground", activity.requestParams);
		return mBean;
	}

}
