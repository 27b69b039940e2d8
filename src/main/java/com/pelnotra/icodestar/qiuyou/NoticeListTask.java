/*
 * Fetches notices by dispatching the activity's extras under "action_get_usernotice" through
 * ActionRouter, with the activity as context.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

class NoticeListTask implements ResultCallback {
	final NoticeNetActivity activity;

	NoticeListTask(NoticeNetActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object data) {
		return ActionRouter.getInstance().dispatch(activity,
				"action_get_usernotice", activity.extras);
	}
}
