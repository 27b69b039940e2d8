/*
 * Packages one comment for posting. When call runs, it ignores its argument and builds a Bundle
 * from the request's id, the signed-in user's id, the match bar's match id and the stored comment
 * text. It then dispatches that Bundle through ActionRouter as "action_matchbar_send_comment" and
 * returns whatever the router gives back.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.e.a.task.ResultCallback;

class CommentSendRequest implements ResultCallback {
	CommentSendRequest(UcLayoutMatchBar matchBar,
			UniqueIdHolder request, String content) {
		this.matchBar = matchBar;
		this.httpRequest = request;
		this.content = content;
	}

	@Override
	public Object call(Object responseBody) {
		Object returnObj = null;
		Bundle bundle = new Bundle();
		bundle.putString("httpPostId",
				httpRequest.getUuid());
		bundle.putString(
				"UserId",
				new StringBuilder()
						.append(AppInfo
								.getAccountInfo().getUserId())
						.toString());
		bundle.putString("MatchId", matchBar.matchId);
		bundle.putString("Content", content);
		returnObj = ActionRouter
				.getInstance().dispatch(
						matchBar.context,
						"action_matchbar_send_comment",
						bundle);
		return returnObj;
	}

	final UcLayoutMatchBar matchBar;
	final UniqueIdHolder httpRequest;
	final String content;
}
