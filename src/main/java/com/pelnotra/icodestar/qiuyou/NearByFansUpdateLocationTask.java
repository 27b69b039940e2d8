/*
 * Sends the activity's requestParams as "action_update_location" on the application context, logs
 * the bean's version (the value the callbacks here compare with "0") when a bean returns, and
 * passes it on unchanged, null included.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.e.a.task.ResultCallback;

class NearByFansUpdateLocationTask implements ResultCallback {
	
	final NearByFansActivity activity;
	
	NearByFansUpdateLocationTask(NearByFansActivity module) {
		this.activity = module;
	}

	@Override
	public Object call(Object data) {
		ExtendableBean mBean = ActionRouter.getInstance()
				.dispatch(activity.context.getApplicationContext(), "action_update_location", activity.requestParams);
		if (mBean != null) {
			Logger.logWithClassName(activity.context, "Orin:ResultCode=" + mBean.getVersion());
		}
		return mBean;
	}

}
