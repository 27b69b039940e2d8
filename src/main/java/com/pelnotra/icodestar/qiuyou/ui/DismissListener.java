/*
 * Click handler that closes the photo dialog; displayOptions attaches it to the options layout.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.view.View;

class DismissListener implements View.OnClickListener {
	final PhotoPickDialog dialog;

	DismissListener(PhotoPickDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
	}
}
