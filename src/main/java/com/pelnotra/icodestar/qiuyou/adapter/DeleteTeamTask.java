/*
 * Builds the delete-team request from the signed-in user's id, the long-pressed row's team id and
 * the adapter's uuid. It returns ActionRouter's bean for the delete action unchanged, for
 * DeleteTeamCallback to read.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;

class DeleteTeamTask implements com.e.a.task.ResultCallback {

	final DeleteTeamConfirmListener parent;

	DeleteTeamTask(DeleteTeamConfirmListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public Object call(Object result) {
		Bundle params = new Bundle();
		params.putString("httpPostId",
				parent.parent.adapter.teamHelper.getUuid());
		params.putString("userid", "" + AppInfo.getAccountInfo().getUserId());
		params.putString("teamid", parent.parent.team.getTeamId());
		return ActionRouter.getInstance().dispatch(
				parent.parent.adapter.context, "action_delete_team",
				params);
	}

}
