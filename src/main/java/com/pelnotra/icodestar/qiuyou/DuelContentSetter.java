/*
 * Text callback that writes the chosen content into the duel screen's repeat view, replacing
 * whatever text it showed before.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.ui.OnTextSetListener;

class DuelContentSetter implements OnTextSetListener {
	final CreateDuelActivity activity;

	DuelContentSetter(CreateDuelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextSet(String content) {
		activity.repeatView.setText(content);
	}
}
