/*
 * Task callback that initialises the vote screen's data when an attribute map is already present.
 * Otherwise it only creates an empty map and does not call initData.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.model.AttributeMap;
import com.e.a.task.ResultCallback;

class VoteModelInitializer implements ResultCallback {
	final WinnerOnMyMindActivity activity;

	VoteModelInitializer(WinnerOnMyMindActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object data) {
		if (activity.attributeMap != null) {
			activity.initData();
		} else {
			activity.attributeMap = new AttributeMap();
		}
		return null;
	}
}
