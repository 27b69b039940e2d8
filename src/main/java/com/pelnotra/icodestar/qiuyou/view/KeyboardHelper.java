/*
 * Opens or closes the soft keyboard for a given text field through the system InputMethodManager.
 */
package com.pelnotra.icodestar.qiuyou.view;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows or hides the soft keyboard for a text field.
 */
public class KeyboardHelper {

	public static void toggleKeyboard(boolean show, EditText view, Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (show) {
			imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		} else {
			// Hiding goes by the field's window token, so it only has effect while the field is
			// attached to a window.
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}
