/*
 * Cancels the in-flight HTTP request keyed by the MyFriendActivity's post id when one exists; the
 * argument is ignored and the result is always null.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.e.a.task.ResultCallback;

class FriendCacheClearer implements ResultCallback {
	
	final MyFriendActivity activity;
	
	FriendCacheClearer(MyFriendActivity module) {
		this.activity = module;
	}

	@Override
	public Object call(Object data) {
		  String postId = activity.getPostId();
	      if (postId != null)
	        HttpHelper.getInstance().cancelRequest(postId);
		return null;
	}

}
