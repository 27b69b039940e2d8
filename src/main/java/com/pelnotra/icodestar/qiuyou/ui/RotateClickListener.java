/*
 * Rotate handler for the preview. It steps the rotation counter through 0, 1, 2, 3 and back to 0,
 * then shows photoBitmap rotated by that many quarter turns. Each rotation starts from the
 * original bitmap, so four taps bring it back.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.view.View;
import android.widget.ImageView;

class RotateClickListener implements View.OnClickListener {
	final PhotoPickDialog photoDialog;
	final ImageView previewImage;

	RotateClickListener(PhotoPickDialog photoDialog, ImageView previewImage) {
		this.photoDialog = photoDialog;
		this.previewImage = previewImage;
	}

	public void onClick(View v) {
		if (photoDialog.rotation != 3) {
			photoDialog.rotation++;
		} else {
			photoDialog.rotation = 0;
		}

		previewImage.setImageBitmap(photoDialog.rotateBitmap(
				photoDialog.photoBitmap, photoDialog.rotation));
	}
}
