/*
 * Task body for team photo uploads. It builds a bundle holding the post id, the current account's
 * user id and the local photo path, and dispatches the head photo upload action through
 * ActionRouter. The result goes back unchanged for UploadResultCallback.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.e.a.task.ResultCallback;

class UploadTeamPhotoTask implements ResultCallback {
	final PhotoPickDialog photoDialog;
	final UniqueIdHolder idHolder;
	final String photoPath;

	UploadTeamPhotoTask(PhotoPickDialog photoDialog,
			UniqueIdHolder idHolder, String photoPath) {
		this.photoDialog = photoDialog;
		this.idHolder = idHolder;
		this.photoPath = photoPath;
	}

	public Object call(Object o) {
		Bundle data = new Bundle();
		data.putString("httpPostId", idHolder.getUuid());
		// The user id is turned into a string by concatenation, so 42 becomes "42".
		data.putString("UserId", AppInfo.getAccountInfo().getUserId() + "");
		data.putString("PhotoLocalPath", photoPath);

		return ActionRouter.getInstance().dispatch(photoDialog.context,
				"action_upload_head_photo", data);
	}
}
