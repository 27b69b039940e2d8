/*
 * Callbacks from MessageDialog: onConfirm for the confirm button, and onCancel for the cancel
 * button just before the dialog closes.
 */
package com.pelnotra.icodestar.qiuyou.ui;

public interface MessageDialogListener {
	
	public void onConfirm();
	
	public void onCancel();

}
