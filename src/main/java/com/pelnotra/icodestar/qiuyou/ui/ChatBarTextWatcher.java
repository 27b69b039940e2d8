/*
 * Watches the chat bar's input box and, after every change, recolors the send button and refreshes
 * the remaining-character counter. The send button takes the header text color while the input
 * holds any text and the hint color when it is empty.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelnotra.icodestar.qiuyou.R;

class ChatBarTextWatcher implements TextWatcher {
	final UcChatBar chatBar;

	ChatBarTextWatcher(UcChatBar chatBar) {
		this.chatBar = chatBar;
	}

	public void afterTextChanged(Editable s) {
		if (!chatBar.inputEdit.getText().toString().equals("")) {
			chatBar.sendButton.setTextColor(chatBar.getResources().getColor(
					R.color.conference_header_text));
		} else {
			chatBar.sendButton.setTextColor(chatBar.getResources().getColor(
					R.color.textview_message_hint));
		}

		// The counter counts down from a 100-character budget, so 37 typed characters show 63.
		chatBar.countText.setText((100 - chatBar.inputEdit.getText().length())
				+ "");
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		System.out.println("vk beforeTextChanged s : " + s);

	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		System.out.println("vk onTextChanged s : " + s);
	}
}
