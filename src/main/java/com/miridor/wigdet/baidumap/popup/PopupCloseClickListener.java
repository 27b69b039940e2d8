/*
 * Closes the route search popup on click; dismiss does nothing when the window is not showing.
 */
package com.miridor.wigdet.baidumap.popup;

import android.view.View;

class PopupCloseClickListener implements View.OnClickListener {
    final RouteSearchPopup popup;

    PopupCloseClickListener(RouteSearchPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
