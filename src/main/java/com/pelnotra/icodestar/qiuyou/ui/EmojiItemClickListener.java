/*
 * Handles taps in one page of the emoji grid. The delete cell removes one character by sending a
 * simulated delete key to the input. Any other cell inserts its emoji, converted by the db helper,
 * at the cursor.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

class EmojiItemClickListener implements AdapterView.OnItemClickListener {
	final UcChatBar chatBar;
	/**
	 * Index of the grid page this listener serves; each page maps to 21 consecutive entries of
	 * emojiList.
	 */
	int page = -1;

	public EmojiItemClickListener(UcChatBar chatBar, int page) {
		this.chatBar = chatBar;
		this.page = page;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// every 21st cell of a page is the delete key
		if ((position + 1) % 21 == 0) {
			// Sends the delete key only when the input holds text to remove.
			if (chatBar.inputEdit.getText().length() > 0) {
				KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN,
						KeyEvent.KEYCODE_DEL);
				chatBar.inputEdit.onKeyDown(KeyEvent.KEYCODE_DEL, event);
			}
		} else {
			// The list index is page * 21 + position, so page 2, cell 5 reads entry 47.
			chatBar.inputEdit.getText().insert(
					chatBar.inputEdit.getSelectionStart(),
					chatBar.dbHelper.replaceSmileys((CharSequence) chatBar.emojiList
							.get(page * 21 + position)));
		}
	}
}
