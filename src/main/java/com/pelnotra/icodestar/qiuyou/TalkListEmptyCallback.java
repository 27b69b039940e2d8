/*
 * A callback that ignores its argument, has no side effect and always returns null.
 */
package com.pelnotra.icodestar.qiuyou;

import com.e.a.task.ResultCallback;

class TalkListEmptyCallback implements ResultCallback {
	
	final TalkListActivity	activity;
	
	TalkListEmptyCallback(TalkListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public Object call(Object result) {
		return null;
	}
	
}
