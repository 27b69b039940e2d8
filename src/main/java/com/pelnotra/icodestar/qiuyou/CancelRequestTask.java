/*
 * Cancels the HTTP request under the registration activity's current post id, which it reaches
 * through the result handler that created it, and returns null.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.e.a.task.ResultCallback;

class CancelRequestTask implements ResultCallback {
	
	final RegResultHandler	parent;
	
	CancelRequestTask(RegResultHandler parent) {
		this.parent = parent;
	}
	
	@Override
	public Object call(Object result) {
		HttpHelper.getInstance().cancelRequest(parent.activity.getPostId());
		return null;
	}
	
}
