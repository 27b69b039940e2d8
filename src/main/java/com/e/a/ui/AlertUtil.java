/*
 * Shows a titled information dialog with a single OK button that cancels it, using the platform's
 * OK label and info icon.
 */
package com.e.a.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertUtil {
    
    /**
     * Builds a new listener for each dialog; the listener holds no state.
     */
    private static DialogInterface.OnClickListener createClickListener() {
        return new CancelClickListener();
    }

    /**
     * show alert
     */
    public static void showAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, createClickListener())
                .setIcon(android.R.drawable.ic_menu_info_details)
                .show();
    }
}
