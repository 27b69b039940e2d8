/*
 * Placeholder callback for the chat screen that does nothing and always returns null.
 */
package com.pelnotra.icodestar.qiuyou;

import com.e.a.task.ResultCallback;

class ChatNullTask implements ResultCallback {
	final ChatActivity activity;

	ChatNullTask(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object results) {
		return null;
	}
}
