/*
 * Shows messages through one shared Toast: the first call creates it with that call's context and
 * duration, and later calls only replace its text, so their context and duration are not applied.
 */
package com.miridor.wigdet.baidumap.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * 显示Toast
 *
 */
public class ToastUtil {

	private static Toast toast = null;

	public static int DURATION_LONG = Toast.LENGTH_LONG;

	public static int DURATION_SHORT = Toast.LENGTH_SHORT;

	/**
	 * 显示Toast
	 * 
	 * @param context
	 * @param message
	 * @param duration
	 */
	public static void showToast(Context context, CharSequence message,
			int duration) {
		if (toast == null) {
			toast = Toast.makeText(context, message, duration);
		} else {
			toast.setText(message);
		}
		toast.show();
	}
}
