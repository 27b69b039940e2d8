/*
 * Handles the team photo upload result. When the bean's getVersion() is "0", it copies FileName
 * from the attachment map into the dialog, shows a success toast and reports the path and name to
 * the PhotoCallback. A null bean or any other version shows a failure toast. Afterwards it always
 * dismisses the loading dialog and calls onUploadFinished.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

import java.util.Map;

class UploadResultCallback implements ResultCallback {
	final PhotoPickDialog dialog;

	UploadResultCallback(PhotoPickDialog dialog) {
		this.dialog = dialog;
	}

	public Object call(Object o) {

		if (o != null) {
			ExtendableBean result = (ExtendableBean) o;

			if ("0".equals(result.getVersion())) {

				// The attachment is read as a string map; its FileName entry becomes the dialog's
				// fileName for the success call.
				Map<String, String> extensionData = (Map<String, String>) result
						.getAttachment(Object.class);

				String fileName = extensionData.get("FileName");
				String ext = extensionData.get("Ext");
				dialog.fileName = fileName;

				ToastUtil
						.showToast(
								dialog.context,
								dialog.context
										.getString(R.string.toast_photo_upload_succeeded),
								0);

				dialog.callback.onUploadSuccess(dialog.filePath, dialog.fileName);
			} else {
				ToastUtil.showToast(dialog.context, dialog.context
						.getString(R.string.toast_photo_upload_failed),
						Toast.LENGTH_SHORT);
			}
		} else {
			ToastUtil.showToast(dialog.context, dialog.context
					.getString(R.string.toast_photo_upload_failed),
					Toast.LENGTH_SHORT);
		}

		LoadingDialog.dismissLoading(dialog.context);

		dialog.callback.onUploadFinished();

		return null;
	}
}
