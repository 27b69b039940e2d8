/*
 * Dispatches "action_forgetpwd" through the ActionRouter singleton, passing the activity itself as
 * the context and its extras as parameters.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

/**
 * call方法调用action接口操作 并返回操作结果对象
 * 
 */
class ForgetPwdTask implements ResultCallback {
	final ForgetPwdActivity activity;

	ForgetPwdTask(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object input) {
		return ActionRouter.getInstance().dispatch(this.activity,
				"action_forgetpwd", this.activity.extras);
	}
}
