/*
 * Text watcher that restyles the chat send button from the input's content. An empty field gets
 * the circle background with white text, and any typed text gets the send background with blue
 * text.
 */
package com.pelnotra.icodestar.qiuyou;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class ChatInputWatcher implements TextWatcher {
	final ChatActivity activity;

	ChatInputWatcher(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// This runs after every edit, so clearing the field back to empty restores the circle
		// style.
		if (TextUtils.isEmpty(s.toString())) {
			activity.sendButton.setBackgroundResource(R.drawable.style_circle_send_button);
			activity.sendButton.setTextColor(activity.getResources().getColor(
					R.color.white));
		} else {
			activity.sendButton.setBackgroundResource(R.drawable.style_send_button);
			activity.sendButton.setTextColor(activity.getResources().getColor(
					R.color.blue_text));
		}
	}
}
