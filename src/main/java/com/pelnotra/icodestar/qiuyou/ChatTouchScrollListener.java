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
		// Always-scroll transcript mode keeps the newest row in view as rows are added.
		activity.listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
		if (activity.emojiPanel.getVisibility() != View.GONE) {
			activity.emojiPanel.setVisibility(View.GONE);
			activity.keyboardButton.setImageResource(R.drawable.ic_keyboard);
			activity.emojiButton.setImageResource(R.drawable.chat_emoji);
		}
		activity.listView.setSelection(activity.adapter.getCount() - 1);
		// Returns false so the list still handles the touch.
		return false;
	}
}
