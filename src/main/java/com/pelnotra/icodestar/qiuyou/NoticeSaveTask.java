/*
 * Cancels the HTTP request registered under the activity's post id and returns null as the task's
 * result.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.e.a.task.ResultCallback;

class NoticeSaveTask implements ResultCallback {
	final NoticeNetActivity activity;

	NoticeSaveTask(NoticeNetActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object data) {
		HttpHelper.getInstance().cancelRequest(activity.getPostId());
		return null;
	}
}
