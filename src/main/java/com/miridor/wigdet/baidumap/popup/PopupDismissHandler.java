/*
 * Forwards the window's dismiss event to the popup's dismissListener, read at dismiss time; while
 * it is null nothing happens.
 */
package com.miridor.wigdet.baidumap.popup;

import android.widget.PopupWindow;

class PopupDismissHandler implements PopupWindow.OnDismissListener {
    final RouteSearchPopup popup;

    PopupDismissHandler(RouteSearchPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        if (popup.dismissListener != null) {
            popup.dismissListener.onDismissed();
        }
    }
}
