/*
 * Dispatches the playground search action with the activity's searchParams on the activity context
 * and returns the bean unchanged; keyword and page come from searchParams.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.e.a.task.ResultCallback;

class NearFootballFieldSearchTask implements ResultCallback {

	final NearFootballFieldActivity activity;
	
	NearFootballFieldSearchTask(NearFootballFieldActivity module) {
		this.activity = module;
	}

	@Override
	public Object call(Object data) {
		ExtendableBean mBean = ActionRouter.getInstance()
				.dispatch(activity.context, "actoin_search_playground", activity.searchParams);
		return mBean;
	}

}
