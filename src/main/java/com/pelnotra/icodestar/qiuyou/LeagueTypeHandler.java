/*
 * Handles the league-type reply for MainActivity. On version "0" it passes the TitledItem
 * attachment to populateItems and then clears locked. On any other version, or a null result, it
 * sets locked and shows hintView.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.TitledItem;
import com.e.a.task.ResultCallback;

import java.util.List;

class LeagueTypeHandler	implements ResultCallback {
	
	final MainActivity activity;
	
	
	LeagueTypeHandler(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public Object call(Object result) {
		if (result != null) {
			ExtendableBean leagueMsg = (ExtendableBean) result;
			// populateItems runs before locked is cleared.
			if ("0".equals(leagueMsg.getVersion())) {
				(activity).populateItems((List<TitledItem>) leagueMsg.getAttachment(TitledItem.class));
				(activity).locked = false;
			} else {
				(activity).locked = true;
				activity.hintView.setVisibility(View.VISIBLE);
			}
		} else {
			(activity).locked = true;
			activity.hintView.setVisibility(View.VISIBLE);
		}
		return null;
	}
}
