/*
 * Closes the add-place screen when the success dialog is confirmed. The listener reaches the
 * activity through the callback that created it, and cancel does nothing.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.ui.MessageDialogListener;

class AddPlaceDialogListener implements MessageDialogListener {
    AddPlaceDialogListener(AddPlaceResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        callback.activity.finish();
    }

    final AddPlaceResultCallback callback;
}
