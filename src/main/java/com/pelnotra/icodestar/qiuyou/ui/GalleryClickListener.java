/*
 * Click handler for the gallery option: starts the image picker through the photo dialog, then
 * closes that dialog.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.view.View;

class GalleryClickListener implements View.OnClickListener {
	final PhotoPickDialog dialog;

	GalleryClickListener(PhotoPickDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.pickFromGallery();
		dialog.dismiss();
	}
}
