/*
 * Photo callback for the club logo. It dismisses the picker when an upload finishes. On success,
 * it shows the local file as the logo and keeps the returned url for later use.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.ui.PhotoCallback;

class CreateClubUploadListener implements PhotoCallback {
	final CreateClubActivity activity;

	CreateClubUploadListener(CreateClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUploadFinished() {
		if (activity.photoPicker != null) {
			activity.photoPicker.dismiss();
		}
	}

	@Override
	public void onUploadSuccess(String imagePath, String url) {
		// Both image caches are cleared first so the loader cannot serve an older cached logo.
		activity.imageLoader.clearMemoryCache();
		activity.imageLoader.clearDiskCache();

		activity.imageLoader.displayImage("file://" + imagePath, activity.logoView,
				activity.displayOptions, null);
		activity.logoUrl = url;
	}

}
