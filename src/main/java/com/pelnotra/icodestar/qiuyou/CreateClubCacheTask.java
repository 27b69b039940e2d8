/*
 * Callback that cancels the create-club activity's pending HTTP request, found by the post id the
 * activity reports, and returns no result.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.e.a.task.ResultCallback;

class CreateClubCacheTask implements ResultCallback {
	final CreateClubActivity activity;

	CreateClubCacheTask(CreateClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object result) {
		HttpHelper.getInstance().cancelRequest(activity.getPostId());
		return null;
	}
}
