/*
 * Handles touch-down on the match bar input. When the app info's getPendingSync() is false, it
 * opens the login screen and consumes the touch. Otherwise it focuses the input and shows the
 * keyboard through KeyboardHelper.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.pelnotra.icodestar.qiuyou.AccountLoginActivity;
import com.pelnotra.icodestar.qiuyou.view.KeyboardHelper;

class MatchBarTouchListener implements View.OnTouchListener {
	final UcLayoutMatchBar matchBar;

	MatchBarTouchListener(UcLayoutMatchBar matchBar) {
		this.matchBar = matchBar;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			if (!matchBar.appInfo.getPendingSync()) {
				Intent intent = new Intent(matchBar.context,
						AccountLoginActivity.class);
				matchBar.context.startActivity(intent);
				return true;
			}

			matchBar.inputEdit.requestFocus();
			KeyboardHelper.toggleKeyboard(true, matchBar.inputEdit, matchBar.context);
			// Returning false leaves the touch unconsumed, so the input box still handles the
			// press as usual.
			return false;
		}
		return false;
	}
}
