/*
 * Button listener that cancels the dialog it was clicked in, whichever button was pressed.
 */
package com.e.a.ui;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
