/*
 * Touch listener for the create-club screen that hides the soft keyboard for the touched view's
 * window. It returns false so the view still handles the touch.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardTouchListener implements View.OnTouchListener {

	final CreateClubActivity activity;

	HideKeyboardTouchListener(CreateClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		((InputMethodManager) activity.context
				.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(v.getWindowToken(), 0);

		return false;
	}
}
