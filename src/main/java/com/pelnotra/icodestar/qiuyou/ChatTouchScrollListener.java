/*
 * Touch listener that sets the chat list to always scroll to new items, hides the face panel if it
 * is not already gone, and jumps the list to its last message.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

class ChatTouchScrollListener implements android.view.View.OnTouchListener {
	final ChatActivity activity;

	ChatTouchScrollListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
		if (activity.facePanel.getVisibility() != View.GONE) {
			activity.facePanel.setVisibility(View.GONE);
			activity.keyboardToggle.setImageResource(R.drawable.ic_keyboard);
			activity.faceToggle.setImageResource(R.drawable.chat_emoji);
		}
		activity.listView.setSelection(activity.messageAdapter.getCount() - 1);
		// Returning false lets the touched view still process the event.
		return false;
	}
}
