/*
 * Refreshes the conversation list when a chat-message broadcast arrives, refetching messages for
 * the logged-in user from the database.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.db.QiuYouDbHelper;

class TalkMessageReceiver extends BroadcastReceiver {
	
	final TalkListActivity	activity;
	
	TalkMessageReceiver(TalkListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Broadcasts with any other action are ignored, so the action string must match the
		// sender's exactly.
		if ("com.pelnotra.icodestar.qiuyouchatMsg".equals(intent.getAction())) {
			activity.fetchMessages(
					QiuYouDbHelper.getInstance(activity),
					AppInfo.getAccountInfo().getUserId());
		}
	}
}
