/*
 * Cancels the HTTP request tagged with the adapter's current requestId; handleNoticeAction passes
 * it to the loading dialog it shows while a notice is being disposed.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import com.pelnotra.icodestar.qiuyou.util.HttpHelper;

class ClearNoticeCallback implements com.e.a.task.ResultCallback {

	final NoticeAdapter adapter;

	ClearNoticeCallback(NoticeAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public Object call(Object result) {
		HttpHelper.getInstance().cancelRequest(adapter.requestId);
		return null;
	}

}
