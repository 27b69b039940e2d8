/*
 * Save handler for the preview. It closes the preview, keeps the rotated copy if there is one, and
 * writes the bitmap to the file chosen in handleCropResult. It then starts the user or team upload
 * according to the photo type.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.app.Dialog;
import android.view.View;

import com.framework.core.file.FileUtil;

import java.io.File;

class SaveClickListener implements View.OnClickListener {
	final PhotoPickDialog photoDialog;
	final Dialog previewDialog;
	final File file;

	SaveClickListener(PhotoPickDialog photoDialog, Dialog previewDialog,
			File file) {
		this.photoDialog = photoDialog;
		this.previewDialog = previewDialog;
		this.file = file;
	}

	public void onClick(View v) {
		previewDialog.dismiss();

		// With no rotation applied, the cropped bitmap is saved as it is.
		if (photoDialog.rotatedBitmap != null) {
			photoDialog.photoBitmap = photoDialog.rotatedBitmap;
		}

		FileUtil.saveBitmap(file, photoDialog.photoBitmap);

		// When no photo type is set, the file is saved but no upload starts.
		if (photoDialog.photoType == PhotoType.UserPhoto) {
			photoDialog.uploadUserPhoto(photoDialog.filePath);
		} else if (photoDialog.photoType == PhotoType.TeamPhoto) {
			photoDialog.uploadTeamPhoto(photoDialog.filePath);
		}

	}
}
