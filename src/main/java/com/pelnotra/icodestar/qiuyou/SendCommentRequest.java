/*
 * Builds the bundle for posting a vote comment and dispatches it through the action router. The
 * bundle holds the post id, the account's user id as text, and the comment.
 */
package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.e.a.task.ResultCallback;

class SendCommentRequest implements ResultCallback {
	final SendCommentHandler owner;
	final UniqueIdHolder postInfo;
	final String content;

	SendCommentRequest(SendCommentHandler owner, UniqueIdHolder postInfo,
			String content) {
		this.owner = owner;
		this.postInfo = postInfo;
		this.content = content;
	}

	@Override
	public Object call(Object data) {
		Bundle bundle = new Bundle();
		// The post id comes from the fresh holder that SendCommentHandler makes for each send.
		bundle.putString("httpPostId", postInfo.getUuid());
		bundle.putString("UserId", owner.activity.appInfo.getAccountInfo()
				.getUserId() + "");
		bundle.putString("Content", content);
		return ActionRouter.getInstance().dispatch(owner.activity,
				"action_worldcup_send_comment", bundle);
	}
}
