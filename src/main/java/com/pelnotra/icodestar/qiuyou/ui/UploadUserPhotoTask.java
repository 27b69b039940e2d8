/*
 * Task body for user photo uploads, which runs two actions in order. First it uploads the local
 * file. If that returns version "0", it sends the server file name to the head photo setting
 * action. The setting action's bean is returned, or null when the upload fails, so
 * PhotoUploadCallback reports success only when both steps return "0".
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.action.ActionRouter;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.e.a.task.ResultCallback;

import java.util.Map;

class UploadUserPhotoTask implements ResultCallback {
	final PhotoPickDialog photoDialog;
	final UniqueIdHolder idHolder;
	final String photoPath;

	UploadUserPhotoTask(PhotoPickDialog photoDialog,
			UniqueIdHolder idHolder, String photoPath) {
		this.photoDialog = photoDialog;
		this.idHolder = idHolder;
		this.photoPath = photoPath;
	}

	// uploads the photo, then sets the uploaded file as the head photo
	public Object call(Object o) {
		Bundle data = new Bundle();
		data.putString("httpPostId", idHolder.getUuid());
		data.putString("UserId", AppInfo.getAccountInfo().getUserId() + "");
		data.putString("PhotoLocalPath", photoPath);

		ExtendableBean result = (ExtendableBean) ActionRouter.getInstance()
				.dispatch(photoDialog.context,
						"action_upload_head_photo", data);

		if (result != null) {
			if ("0".equals(result.getVersion())) {

				Map<String, String> extensionData = (Map<String, String>) result
						.getAttachment(Object.class);

				String fileName = extensionData.get("FileName");
				String ext = extensionData.get("Ext");
				// Stored on the dialog before the second action, so the success callback can
				// report it.
				photoDialog.fileName = fileName;

				Bundle nextData = new Bundle();
				nextData.putString("httpPostId", idHolder.getUuid());
				nextData.putString("UserId", AppInfo.getAccountInfo()
						.getUserId() + "");
				// The second request names the photo by its server file name, not by its local
				// path.
				nextData.putString("ServicePhotoName", fileName);

				result = (ExtendableBean) ActionRouter.getInstance().dispatch(
						photoDialog.context,
						"action_setting_head_photo", nextData);
				// The photo addresses end with the account's extension, so it follows the new photo.
				if (result != null && "0".equals(result.getVersion()))
					AppInfo.getAccountInfo().getFriendInfo().setSignature(ext);

			} else {
				// A non-"0" upload status becomes null, which the callback reports as a failure.
				result = null;
			}
		} else {
			result = null;
		}

		// Either null or the setting action's bean. A setting bean whose version is not "0" is
		// passed through, and the callback then shows a failure toast.
		return result;
	}
}
