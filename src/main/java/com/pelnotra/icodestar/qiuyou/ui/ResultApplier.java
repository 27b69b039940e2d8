/*
 * Forwards any result bean to the match bar's handleCommentResult, together with the page action
 * fixed at construction, and returns null.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import com.e.a.task.ResultCallback;

class  ResultApplier implements ResultCallback
{
	ResultApplier(UcLayoutMatchBar matchBar, int pageAction)
	{
		this.matchBar = matchBar;
		this.page = pageAction;
	}

	@Override
	public Object call(Object bean)
	{
		matchBar.handleCommentResult(bean, page);
		return null;
	}
	
	final UcLayoutMatchBar matchBar;
	final int page;
}
