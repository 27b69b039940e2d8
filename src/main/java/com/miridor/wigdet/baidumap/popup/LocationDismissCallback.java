/*
 * Called by LocationPopupDismissListener whenever LocationPopup's window is dismissed.
 */
package com.miridor.wigdet.baidumap.popup;

public interface LocationDismissCallback {
	public void onDismiss();
}
