/*
 * Submits a vote. call ignores its argument and fills a Bundle with the request id, the signed-in
 * user's id, and the dialog's current teamId and starId. It dispatches the Bundle as
 * "action_worldcup_vote" with the dialog's context and returns the router's result.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.e.a.task.ResultCallback;

class WorldCupVoteTask implements ResultCallback {
	WorldCupVoteTask(WorldCupVoteDialog dialog, UniqueIdHolder request) {
		this.dialog = dialog;

		this.httpRequest = request;
	}

	@Override
	public Object call(Object params) {
		Bundle bundle = new Bundle();
		bundle.putString("httpPostId", httpRequest.getUuid());
		AppInfo info = dialog.appInfo;
		bundle.putString(
				"UserId",
				new StringBuilder()
						.append(AppInfo
								.getAccountInfo().getUserId())
						.toString());
		// Both ids are read when call runs, so empty strings would be sent if either choice were
		// still unset.
		bundle.putString("TeamId", dialog.teamId);
		bundle.putString("StarId", dialog.starId);
		Object r = ActionRouter.getInstance().dispatch(
				dialog.context, "action_worldcup_vote",
				bundle);
		return r;
	}

	final WorldCupVoteDialog dialog;
	final UniqueIdHolder httpRequest;
}
