/*
 * Dispatches the prebuilt notice-dispose Bundle through ActionRouter and returns its bean
 * unchanged; handleNoticeAction builds that Bundle and pairs this task with NoticeActionCallback.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Context;
import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;

class DisposeNoticeTask implements com.e.a.task.ResultCallback {

	final NoticeAdapter adapter;
	final Context context;
	final Bundle params;

	DisposeNoticeTask(NoticeAdapter adapter, Context context, Bundle params) {
		super();
		this.adapter = adapter;
		this.context = context;
		this.params = params;
	}

	@Override
	public Object call(Object result) {
		return ActionRouter.getInstance().dispatch(
				context.getApplicationContext(),
				"action_set_noticedispose", params);
	}

}
