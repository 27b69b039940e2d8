/*
 * Requests one page of world-cup vote comments through the action router, sending the post id and
 * the page number given at construction.
 */
package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.e.a.task.ResultCallback;

class VoteCommentRequest implements ResultCallback {
	final WorldCupVoteActivity activity;
	final UniqueIdHolder postInfo;
	final int page;

	VoteCommentRequest(WorldCupVoteActivity activity,
			UniqueIdHolder postInfo, int page) {
		this.activity = activity;
		this.postInfo = postInfo;
		this.page = page;
	}

	@Override
	public Object call(Object data) {
		Bundle bundle = new Bundle();
		bundle.putString("httpPostId", postInfo.getUuid());
		// Pages count from 1, which is how the refresh listener and the comment handler set them.
		bundle.putInt("page", page);
		return ActionRouter.getInstance().dispatch(activity,
				"action_worldcup_vote_comment", bundle);
	}
}
