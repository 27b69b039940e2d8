/*
 * Dispatches the playground search action with the activity's searchParams on the activity
 * context, not the application context, and returns the bean as is; it issues the same dispatch as
 * the search task.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.e.a.task.ResultCallback;

class NearFootballFieldSearchRetryTask implements ResultCallback {

	final NearFootballFieldActivity activity;
	
	NearFootballFieldSearchRetryTask(NearFootballFieldActivity module) {
		this.activity = module;
	}

	@Override
	public Object call(Object data) {
		ExtendableBean mBean = ActionRouter.getInstance()
				.dispatch(activity.context, "actoin_search_playground",
						activity.searchParams);
		return mBean;
	}

}
