/*
 * Receives the loaded talk items, dismisses the loading indicator and passes any non-null list,
 * even an empty one, to the activity.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.model.TalkListBean;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

import java.util.ArrayList;

class TalkListLoadHandler implements ResultCallback {
	
	final TalkListActivity	activity;
	
	TalkListLoadHandler(TalkListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public Object call(Object arg) {
		LoadingDialog.dismissLoading(activity);
		// This is an unchecked cast, so a non-list argument throws here.
		ArrayList<TalkListBean> talkItems = (ArrayList<TalkListBean>) arg;
		if ((null != talkItems) && (talkItems.size() >= 0)) {
			activity.updateList(talkItems);
		}
		return null;
	}
	
}
