/*
 * Callback that passes EditClubInfoActivity's post id to the HttpHelper singleton's cancelRequest;
 * it ignores its input and returns null.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.e.a.task.ResultCallback;

class ClubInfoSaveCallback implements ResultCallback {
	final EditClubInfoActivity activity;

	ClubInfoSaveCallback(EditClubInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object input) {
		HttpHelper.getInstance().cancelRequest(activity.getPostId());
		return null;
	}

}
