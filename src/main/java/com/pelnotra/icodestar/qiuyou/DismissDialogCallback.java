/*
 * Tab-click hook that dismisses MainActivity's popup window only when it exists and is showing, so
 * a popup never created causes no error.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.fragment.TabClickListener;

class DismissDialogCallback	implements TabClickListener {
	
	final MainActivity activity;
	
	DismissDialogCallback(MainActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void onPageTabClicked() {
		if ((activity).popupWindow != null
				&& (activity).popupWindow.isShowing()) {
			(activity).popupWindow.dismiss();
		}
	}
	
}
