/*
 * Cancels the activity's pending HTTP request, found by its post id, whenever this callback runs,
 * and always returns null.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.e.a.task.ResultCallback;

class AddClubMemberHandler implements ResultCallback {
	
	final AddClubMemberActivity	activity;
	
	AddClubMemberHandler(AddClubMemberActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public Object call(Object arg) {
		String tempId = activity.getPostId();
		// A null post id means no request is pending, so nothing is cancelled.
		if (tempId != null)
			HttpHelper.getInstance().cancelRequest(tempId);
		return null;
	}
	
}
