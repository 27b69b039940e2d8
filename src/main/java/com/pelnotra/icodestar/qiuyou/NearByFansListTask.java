/*
 * Dispatches "action_get_nearby_people" with the activity's pageParams on the application context
 * and returns the bean unchanged; the page fetched is whatever pageParams holds when call runs.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.e.a.task.ResultCallback;

class NearByFansListTask implements ResultCallback {
	
	final NearByFansActivity activity;
	
	NearByFansListTask(NearByFansActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object data) {
		ExtendableBean mBean = ActionRouter.getInstance()
				.dispatch(activity.context.getApplicationContext(), "action_get_nearby_people", activity.pageParams);
		return mBean;
	}

}
