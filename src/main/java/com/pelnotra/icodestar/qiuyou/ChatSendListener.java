/*
 * Refresh callback for the chat list. With messages loaded, it requests more from the database,
 * using the id of the first message in the list as the anchor. With none loaded, it just ends the
 * refresh.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.db.QiuYouDbHelper;
import com.pelnotra.icodestar.qiuyou.ui.ActionCallback;

class ChatSendListener implements ActionCallback {
	final ChatActivity activity;

	ChatSendListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRetry() {
		if (activity.messages != null && activity.messages.size() > 0) {
			activity.loadMessages(QiuYouDbHelper.getInstance(activity),
					AppInfo.getAccountInfo().getUserId(),
					activity.friendInfo.getUserId(), activity.messages.get(0)
							.getId(), true);
		} else {
			// With nothing loaded there is no anchor id, so only the refresh indicator is stopped.
			activity.listView.onRefreshDone();
		}
	}
}
