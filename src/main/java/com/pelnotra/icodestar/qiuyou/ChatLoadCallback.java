/*
 * Result callback for a chat page load. It ends the list's refresh state, closes the loading
 * dialog only for non-refresh loads, and passes a non-empty result list to the activity for
 * display.
 */
package com.pelnotra.icodestar.qiuyou;

import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

import java.util.ArrayList;

class ChatLoadCallback implements ResultCallback {
	final ChatActivity activity;
	final boolean refresh;

	ChatLoadCallback(ChatActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public Object call(Object result) {
		System.out.println("vk isRefresh: " + refresh);
		activity.listView.onRefreshDone();
		if (!refresh) {
			LoadingDialog.dismissLoading(activity);
		}
		ArrayList items = (ArrayList) result;
		// A null or empty page leaves the messages already shown untouched.
		if (items != null && items.size() > 0) {
			activity.showMessages(items);
		}
		return null;
	}
}
