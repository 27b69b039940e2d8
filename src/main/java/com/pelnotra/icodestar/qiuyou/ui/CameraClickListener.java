/*
 * Click handler for the camera option: starts a camera capture through the photo dialog, then
 * closes that dialog.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.view.View;

class CameraClickListener implements View.OnClickListener {
	final PhotoPickDialog dialog;

	CameraClickListener(PhotoPickDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.takePhoto();
		dialog.dismiss();
	}
}
