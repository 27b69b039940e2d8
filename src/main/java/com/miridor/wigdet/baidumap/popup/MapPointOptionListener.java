/*
 * Handles the map-point row of the option dialog: it works out whether start or end is being set,
 * closes the dialog, tells the callback, then closes the whole popup.
 */
package com.miridor.wigdet.baidumap.popup;

import android.app.Dialog;
import android.view.View;

class MapPointOptionListener implements View.OnClickListener {
    final RouteSearchPopup popup;
    final String option;
    final Dialog dialog;

    MapPointOptionListener(RouteSearchPopup popup, String option, Dialog dialog) {
        this.popup = popup;
        this.option = option;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 地图上的点
        int target = 0;
        // Here option holds the dialog title: the start title gives target 0, any other title
        // gives 1 for the end point.
        if (!option.equals(popup.startHint)) {
            target = 1;
        }
        dialog.dismiss();
        if (popup.callback != null) {
            // First argument 1 marks the map-point choice, second is the start (0) or end (1)
            // target.
            popup.callback.onOptionSelected(1, target);
        }
        popup.dismiss();
    }
}
