package com.pelnotra.icodestar.qiuyou.adapter;

import com.pelnotra.icodestar.qiuyou.util.HttpHelper;

/**
 * Cancels the request whose post id is currently in adapter.requestId.
 */
class ClearRequestCallback implements com.e.a.b.d {

	final NoticeAdapter adapter;

	ClearRequestCallback(NoticeAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public Object a(Object result) {
		HttpHelper.getInstance().cancelRequest(adapter.requestId);
		return null;
	}

}
