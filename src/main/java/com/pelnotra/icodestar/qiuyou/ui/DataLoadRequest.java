/*
 * Defers a comment-page load: call ignores its argument and asks the match bar for the stored page
 * of the stored match id, tagged with this request's id, and returns that result unchanged.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.e.a.task.ResultCallback;

class DataLoadRequest implements ResultCallback {
	DataLoadRequest(UcLayoutMatchBar matchBar, UniqueIdHolder request,
			int pageNo, String matchId) {
		this.matchBar = matchBar;
		this.httpRequest = request;
		this.page = pageNo;
		this.action = matchId;
	}

	@Override
	public Object call(Object params) {
		return matchBar.requestComments(httpRequest.getUuid(), page,
				action);
	}

	final UcLayoutMatchBar matchBar;
	final UniqueIdHolder httpRequest;
	final int page;
	final String action;
}
