/*
 * Handles touch-down on the chat bar input. When the app info's getPendingSync() is false, it
 * opens the login screen and consumes the touch. Otherwise it hides an open emoji panel, swaps the
 * close button back to the open button, focuses the input and shows the keyboard.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.pelnotra.icodestar.qiuyou.AccountLoginActivity;

class ChatBarTouchListener implements View.OnTouchListener {
	final UcChatBar chatBar;

	ChatBarTouchListener(UcChatBar chatBar) {
		this.chatBar = chatBar;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			if (!chatBar.appInfo.getPendingSync()) {
				Intent intent = new Intent(chatBar.context,
						AccountLoginActivity.class);
				chatBar.context.startActivity(intent);
				return true;
			}

			if (chatBar.emojiPanel.getVisibility() != View.GONE) {
				chatBar.emojiPanel.setVisibility(View.GONE);
				chatBar.closeButton.setVisibility(View.GONE);
				chatBar.openButton.setVisibility(View.VISIBLE);
			}
			chatBar.inputEdit.requestFocus();
			chatBar.toggleKeyboard(true, chatBar.inputEdit, chatBar.context);
			// Returning false leaves the touch unconsumed, so the input box still gets its normal
			// handling of the press.
			return false;
		}
		return false;
	}
}
