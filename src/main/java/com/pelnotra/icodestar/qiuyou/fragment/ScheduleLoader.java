/*
 * Dispatches the World Cup schedule action through ActionRouter, tagging the request with the
 * fragment's idHolder id so reportPage can cancel it by that id.
 */
package com.pelnotra.icodestar.qiuyou.fragment;

import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

class ScheduleLoader implements ResultCallback {
	
	final WorldCupFragment fragment;
	
	ScheduleLoader(WorldCupFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public Object call(Object params) {
		Bundle parameters = new Bundle();
		parameters.putString("httpPostId", fragment.idHolder.getUuid());
		return ActionRouter.getInstance().dispatch(fragment.context, "action_worldcup_match_schedule", parameters);
	}

}
