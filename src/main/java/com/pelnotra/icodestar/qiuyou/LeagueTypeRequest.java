/*
 * Dispatches action_get_league_type through ActionRouter with the holder's UUID as httpPostId and
 * returns the dispatch result. The incoming result is ignored.
 */
package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.e.a.task.ResultCallback;

class LeagueTypeRequest	implements ResultCallback {

	final MainActivity activity;
	final UniqueIdHolder requestData; 
			
	LeagueTypeRequest(MainActivity activity, UniqueIdHolder requestData) {
		this.activity = activity;
		this.requestData = requestData;
	}
	
	@Override
	public Object call(Object result) {
		Bundle bundle = new Bundle();
		
		bundle.putString("httpPostId", (this.requestData).getUuid());

		return ActionRouter.getInstance().dispatch((this.activity),
				"action_get_league_type", bundle);
	}

}
