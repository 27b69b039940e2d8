/*
 * Waits half a second, then dispatches the integral action through ActionRouter with the
 * fragment's syncTask id as httpPostId.
 */
package com.pelnotra.icodestar.qiuyou.fragment;

import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

class WorldCupIntegralLoader implements ResultCallback {
	
	final GroupListFragment fragment;
	
	WorldCupIntegralLoader(GroupListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public Object call(Object params) {
		Bundle parameters = new Bundle();
		try {
			// An interrupted sleep is swallowed and the request goes ahead anyway.
			Thread.sleep(500);
		} catch (Exception e) {
		}
		parameters.putString("httpPostId", fragment.syncTask.getUuid());
		return ActionRouter.getInstance().dispatch(fragment.context, "action_worldcup_integral", parameters);
	}

}
