/*
 * Sends the activity's extras under "action_set_noticedispose" through ActionRouter with the
 * application context of the given context, returning the dispatch result as this task's result.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Context;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

class NoticeDisposeTask implements ResultCallback {
	final NoticeNetActivity activity;
	final Context context;

	NoticeDisposeTask(NoticeNetActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public Object call(Object data) {
		return ActionRouter.getInstance().dispatch(
				context.getApplicationContext(),
				"action_set_noticedispose", activity.extras);
	}
}
