/*
 * Looks up ForgetPwdActivity's post id and passes it to the HttpHelper singleton's cancelRequest;
 * the input is ignored and null is returned.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.e.a.task.ResultCallback;

/**
 * 取消取回密码的请求
 * 
 */
class ForgetPwdSaveCallback implements ResultCallback {
	final ForgetPwdActivity activity;

	ForgetPwdSaveCallback(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object input) {
		HttpHelper.getInstance().cancelRequest(this.activity.getPostId());
		return null;
	}
}
