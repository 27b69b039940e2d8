/*
 * Cancel handler for the photo preview: frees the rotated bitmap through recycleImage and closes
 * the preview without starting an upload.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.app.Dialog;
import android.view.View;

class RecycleClickListener implements View.OnClickListener {
	final PhotoPickDialog photoDialog;
	final Dialog previewDialog;

	RecycleClickListener(PhotoPickDialog photoDialog, Dialog previewDialog) {
		this.photoDialog = photoDialog;
		this.previewDialog = previewDialog;
	}

	public void onClick(View v) {
		photoDialog.recycleImage();
		previewDialog.dismiss();
	}
}
