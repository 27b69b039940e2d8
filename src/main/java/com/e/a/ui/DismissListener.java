/*
 * Forwards a dialog's dismiss event to an optional callback, passing this listener object rather
 * than the dialog as the extra value; a null callback makes it do nothing.
 */
package com.e.a.ui;

import android.content.DialogInterface;

import com.e.a.task.ResultCallback;

final class DismissListener implements DialogInterface.OnDismissListener {

    final ResultCallback callback;

    DismissListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (callback != null) {
            callback.call(this);
        }
    }
}
