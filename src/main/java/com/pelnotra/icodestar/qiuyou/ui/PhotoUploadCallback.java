/*
 * Handles the user photo upload result. For a non-null bean whose getVersion() is "0", it shows a
 * success toast and passes the path and file name to the PhotoCallback. A null bean or any other
 * version shows a failure toast. In every case it then dismisses the loading dialog and calls
 * onUploadFinished.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

class PhotoUploadCallback implements ResultCallback {
	final PhotoPickDialog dialog;

	PhotoUploadCallback(PhotoPickDialog dialog) {
		this.dialog = dialog;
	}

	public Object call(Object o) {

		if (o != null) {
			ExtendableBean result = (ExtendableBean) o;

			if ("0".equals(result.getVersion())) {
				ToastUtil
						.showToast(
								dialog.context,
								dialog.context
										.getString(R.string.toast_photo_upload_succeeded),
								0);
				// fileName was stored on the dialog by UploadUserPhotoTask before the second
				// action returned "0".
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
