/*
 * Closes the screen. It dismisses the loading indicator, cancels the pending HTTP request if a
 * post id exists, then finishes the activity.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

class WhereWatchGameFinishHandler implements ResultCallback {

	final WhereWatchGameActivity activity;

	WhereWatchGameFinishHandler(WhereWatchGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object arg) {
		LoadingDialog.dismissLoading(activity);
		if (activity.getPostId() != null) {
			HttpHelper.getInstance().cancelRequest(activity.getPostId());
		}
		activity.finish();
		return null;
	}

}
