/*
 * Receives avatar upload events. When an upload finishes, the photo dialog is closed. On success,
 * the local file is shown in the avatar view, the new URL is stored in the account info and saved
 * to disk, and a broadcast announces the head-icon change.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Intent;

import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.ui.PhotoCallback;
import com.e.a.file.ObjectStore;

class HeadIconChangeListener implements PhotoCallback {
	
	final UserBasicInfoActivity	activity;
	
	HeadIconChangeListener(UserBasicInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onUploadFinished() {
		if (activity.photoDialog != null)
			activity.photoDialog.dismiss();
	}
	
	@Override
	public void onUploadSuccess(String path, String url) {
		// Both caches are cleared first so the avatar view does not show a previously cached
		// picture.
		activity.imageLoader.clearMemoryCache();
		activity.imageLoader.clearDiskCache();
		activity.imageLoader.displayImage("file://" + path, activity.avatarView,
				activity.imageOptions, null);
		
		AppInfo.getAccountInfo().getFriendInfo().setHeadIconUrl(url);
		ObjectStore.save(AppInfo.getAccountInfo(),
				"/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/AccountInfo.ini");
		
		Intent intent = new Intent();
		intent.setAction("com.pelnotra.icodestar.qiuyou.receiver.headiconchangereceiver");
		activity.sendBroadcast(intent);
	}
	
}
