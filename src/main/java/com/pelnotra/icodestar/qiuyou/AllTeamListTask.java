/*
 * Builds the request for one page of all teams and sends it through ActionRouter under
 * "action_get_all_team", returning whatever dispatch returns as this task's result.
 */
package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.e.a.task.ResultCallback;

class AllTeamListTask implements ResultCallback {
	final PersonalSearchClubActivity activity;
	final UniqueIdHolder idHolder;
	final int page;

	AllTeamListTask(PersonalSearchClubActivity activity, UniqueIdHolder idHolder, int page) {
		this.activity = activity;
		this.idHolder = idHolder;
		this.page = page;
	}

	@Override
	public Object call(Object data) {
		Bundle bundle = new Bundle();
		// The holder's uuid is sent as "httpPostId", and the page number is sent as a string, e.g.
		// page 3 becomes "3".
		bundle.putString("httpPostId", this.idHolder.getUuid());
		bundle.putString("page", "" + this.page);
		return ActionRouter.getInstance().dispatch(this.activity,
				"action_get_all_team", bundle);
	}
}
