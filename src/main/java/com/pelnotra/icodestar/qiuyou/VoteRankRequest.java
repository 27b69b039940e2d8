/*
 * Requests the world-cup vote ranking through the action router. The bundle carries only the post
 * id from the holder passed in, read when the task runs.
 */
package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.e.a.task.ResultCallback;

class VoteRankRequest implements ResultCallback {
	final WorldCupVoteActivity activity;
	final UniqueIdHolder postInfo;

	VoteRankRequest(WorldCupVoteActivity activity, UniqueIdHolder postInfo) {
		this.activity = activity;
		this.postInfo = postInfo;
	}

	@Override
	public Object call(Object data) {
		Bundle bundle = new Bundle();
		bundle.putString("httpPostId", postInfo.getUuid());
		return ActionRouter.getInstance().dispatch(activity,
				"action_worldcup_vote_rank", bundle);
	}

}
