/*
 * Handles the my-location row of the option dialog by filling the start or end input, closing the
 * dialog and telling the callback; unlike the map-point choice, the popup stays open.
 */
package com.miridor.wigdet.baidumap.popup;

import android.app.Dialog;
import android.view.View;

class MyLocationOptionListener implements View.OnClickListener {
    final RouteSearchPopup popup;
    final String option;
    final Dialog dialog;

    MyLocationOptionListener(RouteSearchPopup popup, String option, Dialog dialog) {
        this.popup = popup;
        this.option = option;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 我的位置为起点
        int target = 0;
        // The option is the text the dialog showed: the start dialog shows myLocationText and
        // fills the start input with it, while the end dialog shows currentLocationText, which
        // sets target 1 and puts locationText in the end input.
        if (!option.equals(popup.currentLocationText)) {
            popup.startInput.setText(popup.myLocationText);
        } else {
            // 到我的位置
            target = 1;
            popup.endInput.setText(popup.locationText);
        }
        dialog.dismiss();
        if (popup.callback != null) {
            // First argument 0 marks the my-location choice.
            popup.callback.onOptionSelected(0, target);
        }
    }
}
