/*
 * When MainActivity's popup closes, the arrow icon is deselected so its state matches the popup.
 */
package com.pelnotra.icodestar.qiuyou;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	
	final MainActivity activity;
	
	PopupDismissListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss() {
		(activity).arrowIcon.setSelected(false);
	}
}
