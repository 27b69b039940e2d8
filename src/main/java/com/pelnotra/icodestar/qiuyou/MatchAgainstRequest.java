/*
 * Dispatches action_match_against_data with the detail activity's extras, using the application
 * context. The incoming result is ignored and the dispatch result is returned.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.e.a.task.ResultCallback;

class MatchAgainstRequest implements ResultCallback {
	
	final MatchNoticeDetailActivity activity;
	
	MatchAgainstRequest(MatchNoticeDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public Object call(Object result) {
		return ActionRouter.getInstance().dispatch(
				(activity).context.getApplicationContext(),
				"action_match_against_data", (activity).extras);
	}

}
