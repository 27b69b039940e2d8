/*
 * Runs the WinnerOnMyMind screen's setup as a task: initData, then initStatus, then lastViewStatus
 * is read from a serialized AttributeMap file through ObjectStore. The task result is null.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.model.AttributeMap;
import com.e.a.file.ObjectStore;
import com.e.a.task.ResultCallback;

class WinnerOnMyMindLoader implements ResultCallback {

	WinnerOnMyMindLoader(WinnerOnMyMindActivity activity) {
		super();
		this.activity = activity;
	}

	private final WinnerOnMyMindActivity activity;

	@Override
	public Object call(Object callbackParam) {
		activity.initData();
		activity.initStatus();
		// 取得上次页面状态
		activity.lastViewStatus = (AttributeMap) ObjectStore
				.load("/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/MyMindViewStatus.ini");

		return null;
	}

}
