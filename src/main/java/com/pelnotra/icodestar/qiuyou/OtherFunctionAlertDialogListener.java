/*
 * Listener for the dialog shown for a page's JavaScript alert: confirm dismisses the dialog it was
 * given, and cancel does nothing.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.ui.MessageDialog;
import com.pelnotra.icodestar.qiuyou.ui.MessageDialogListener;

class OtherFunctionAlertDialogListener implements MessageDialogListener {
	final OtherFunctionJsAlertClient parent;
	final MessageDialog dialog;

	OtherFunctionAlertDialogListener(OtherFunctionJsAlertClient parent, MessageDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onConfirm() {
		dialog.dismiss();
	}

	@Override
	public void onCancel() {
	}
}
