/*
 * Touch listener for EditClubInfoActivity that asks the input method service to hide the soft
 * keyboard from the touched view's window on every touch event.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 非文本输入区域点击收起软键盘
 *
 */
class HideKeyboardOnTouchListener implements View.OnTouchListener {
	final EditClubInfoActivity activity;

	HideKeyboardOnTouchListener(EditClubInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// 隐藏软键盘
		InputMethodManager imm = (InputMethodManager) activity.context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}

}
