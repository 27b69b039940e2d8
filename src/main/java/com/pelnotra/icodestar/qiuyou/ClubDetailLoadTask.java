/*
 * Callback that builds a request bundle from the activity's post id, the signed-in user's id and
 * the team id. It dispatches the team-info action through the router and returns the router's
 * result.
 */
package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.e.a.task.ResultCallback;

class ClubDetailLoadTask implements ResultCallback {
	final ClubDetailActivity activity;

	ClubDetailLoadTask(ClubDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object result) {
		Bundle b = new Bundle();
		b.putString("httpPostId", activity.idHolder.getUuid());
		b.putString("userid", "" + AppInfo.getAccountInfo().getUserId());
		b.putString("teamid", activity.team.getTeamId());

		return ActionRouter.getInstance().dispatch(activity.context,
				"action_get_team_info", b);
	}
}
