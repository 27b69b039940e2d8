/*
 * Cancels the HTTP request registered under RegActivity's post id and returns null as the task's
 * result.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.e.a.task.ResultCallback;

class RegSaveTask implements ResultCallback {
	final RegActivity activity;

	RegSaveTask(RegActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object data) {
		HttpHelper.getInstance().cancelRequest(this.activity.getPostId());
		return null;
	}
}
