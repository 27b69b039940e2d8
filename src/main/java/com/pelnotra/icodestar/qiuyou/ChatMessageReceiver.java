/*
 * Broadcast receiver for the chat screen that handles two actions. An incoming-message broadcast
 * carries JSON in its data extra. If the sender matches the open friend (ignoring case), a text
 * message is shown and saved. A failure broadcast carries a message id; the receiver marks that
 * message as failed in the database and in the in-memory list, then refreshes the adapter.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelnotra.icodestar.qiuyou.db.ChatMsgDao;
import com.pelnotra.icodestar.qiuyou.db.QiuYouDbHelper;
import com.pelnotra.icodestar.qiuyou.model.ChatMessage;

import org.json.JSONException;
import org.json.JSONObject;

class ChatMessageReceiver extends BroadcastReceiver {
	final ChatActivity activity;

	ChatMessageReceiver(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("com.pelnotra.icodestar.qiuyouchatMsg".equals(action)) {
			System.out.println("vk chat onReceive接到对方发来消息");
			String msgstr = intent.getStringExtra("data");
			JSONObject msgJson;
			try {
				msgJson = new JSONObject(msgstr);
				final String strUserName = msgJson
						.getString("sender_username");
				// Messages from anyone other than the friend this screen is open for are dropped.
				if (activity.friendInfo.getUserName().toLowerCase()
						.equals(strUserName.toLowerCase())) {
					final String strMesString = msgJson
							.getString("msg");
					final String strLogoUrl = msgJson
							.getString("sender_usericon");
					final int type = msgJson.getInt("contentType");
					// Only content type 0 is handled; any other type falls to default and is
					// ignored.
					switch (type) {
					case 0:

						activity.addOutgoingMessage(strMesString,
								0,
								0, strLogoUrl);
						activity.saveTalkItem(strMesString, 0);
						break;
					default:
						break;

					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if ("com.pelnotra.icodestar.qiuyouchatMsg_fail".equals(action)) {
			// -1 is the fallback when the id extra is absent.
			final int id = intent.getIntExtra("id", -1);
			ChatMsgDao.updateChatMsgStatus(
					QiuYouDbHelper.getInstance(activity), id,
					0);
			// The loop stops at the first entry whose id matches, so at most one message is
			// marked.
			for (ChatMessage m : activity.messages) {
				if (m.getId() == id) {
					m.setIsSuccess(0);
					activity.messageAdapter.notifyDataSetChanged();
					break;
				}
			}
		}
	}
}
