/*
 * Touch listener for the chat screen. When the face panel is showing, it closes that panel along
 * with its container and the extras panel and resets both toggle icons. It then hides the soft
 * keyboard in every case.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.MotionEvent;
import android.view.View;

class ChatTouchHideListener implements android.view.View.OnTouchListener {
	final ChatActivity activity;

	ChatTouchHideListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.facePanel != null
				&& activity.facePanel.getVisibility() == View.VISIBLE) {
			activity.panelContainer.setVisibility(View.GONE);
			activity.extrasPanel.setVisibility(View.GONE);
			activity.facePanel.setVisibility(View.GONE);
			activity.faceToggle.setImageResource(R.drawable.chat_emoji);
			activity.keyboardToggle.setImageResource(R.drawable.ic_keyboard);
		}
		activity.hideKeyboard();
		// Returning false leaves the touch to the view's normal handling.
		return false;
	}
}
