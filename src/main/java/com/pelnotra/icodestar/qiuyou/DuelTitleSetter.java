/*
 * Text callback that writes the chosen title into the duel screen's type view, replacing its
 * previous text.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.ui.OnTextSetListener;

class DuelTitleSetter implements OnTextSetListener {

	final CreateDuelActivity activity;

	DuelTitleSetter(CreateDuelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextSet(String title) {
		activity.typeView.setText(title);
	}

}
