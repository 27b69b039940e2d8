/*
 * Dispatches "action_get_nearby_playground" with the activity's requestParams on the application
 * context and returns the bean unchanged; the page fetched depends on requestParams.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.e.a.task.ResultCallback;

class NearFootballFieldPagingTask implements ResultCallback {
	
	final NearFootballFieldActivity activity;
	
	NearFootballFieldPagingTask(NearFootballFieldActivity module) {
		this.activity = module;
	}

	@Override
	public Object call(Object data) {
		ExtendableBean mBean = ActionRouter.getInstance()
				.dispatch(activity.context.getApplicationContext(), "action_get_nearby_playground", activity.requestParams);
		return mBean;
	}

}
