/*
 * Item click listener for one page of the emoji grid. The 21st cell of each page deletes one
 * character from non-empty input. Every other cell inserts the matching face name, converted to a
 * smiley, at the cursor.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

class EmojiItemClickListener implements AdapterView.OnItemClickListener {
	final ChatActivity activity;
	int page = -1;

	public EmojiItemClickListener(ChatActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 每页第21格为删除键
		if ((position + 1) % 21 == 0) {

			if (activity.inputEdit.getText().length() > 0) {
				KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN,
						KeyEvent.KEYCODE_DEL);
				activity.inputEdit.onKeyDown(KeyEvent.KEYCODE_DEL, event);

			}
		} else {
			// The flat face list holds 21 entries per page; for example, page 2, position 3 reads
			// index 45.
			activity.inputEdit.getText().insert(
					activity.inputEdit.getSelectionStart(),
					activity.smileyParser.replaceSmileys((CharSequence) activity.faceNames.get(page * 21
							+ position)));
		}

	}

}
