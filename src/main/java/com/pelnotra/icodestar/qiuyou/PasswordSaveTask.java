/*
 * Cancels, through HttpHelper, the pending request keyed by the holder's UUID. The incoming result
 * is ignored and null is returned.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.e.a.task.ResultCallback;

class PasswordSaveTask	implements ResultCallback {
	
	final ModifyUserPasswordAcitivty activity;
	final UniqueIdHolder request;
	
	PasswordSaveTask(ModifyUserPasswordAcitivty activity, UniqueIdHolder request) {
		this.activity = activity;
		this.request = request;
	}
	

	@Override
	public Object call(Object result) {
		HttpHelper.getInstance().cancelRequest((this.request).getUuid());
		return null;
	}
	
}
