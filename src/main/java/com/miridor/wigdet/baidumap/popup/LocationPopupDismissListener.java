/*
 * Forwards the window's dismissal to LocationPopup's dismiss callback, read at dismiss time, so a
 * callback set after construction still fires.
 */
package com.miridor.wigdet.baidumap.popup;

import android.widget.PopupWindow;

class LocationPopupDismissListener implements PopupWindow.OnDismissListener{

	final LocationPopup owner;
	LocationPopupDismissListener(LocationPopup owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onDismiss() {
		if (owner.dismissCallback != null)
			owner.dismissCallback.onDismiss();

	}
}
