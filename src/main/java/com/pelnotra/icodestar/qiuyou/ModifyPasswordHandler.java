/*
 * Handles the change-password reply. On version "0" it shows a success toast and clears the three
 * password fields. It then deletes the serialized account file, nulls the in-memory account and
 * sets pending sync to false. Finally it broadcasts the logout action, opens AccountLoginActivity
 * and finishes. Any other version, or a null result, shows only the failure toast. The loading
 * dialog is dismissed on every path.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Intent;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.AccountInfo;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.file.ObjectStore;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

class ModifyPasswordHandler	implements ResultCallback {
	
	final ModifyUserPasswordAcitivty activity;
	
	ModifyPasswordHandler(ModifyUserPasswordAcitivty activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object result) {
		if (result != null) {
			ExtendableBean extendBean = (ExtendableBean) result;

			if ("0".equals(extendBean.getVersion())) {
				ToastUtil.showToast((this.activity),
						(this.activity).getString(R.string.text_modifypwd_succ),
						Toast.LENGTH_SHORT);

				(this.activity).oldPasswordEdit.setText("");
				(this.activity).newPasswordEdit.setText("");
				(this.activity).confirmPasswordEdit.setText("");

				// Deleting the stored account and nulling the in-memory one together remove the
				// old login both on disk and in the running app, so the user signs in again from
				// the login screen started below.
				ObjectStore.delete("/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/AccountInfo.ini");
				AppInfo.setAccountInfo((AccountInfo) null);

				((AppInfo) this.activity.getApplication()).setPendingSync(false);

				// 广播账户退出登录
				Intent logoutIntent = new Intent("com.pelnotra.icodestar.qiuyou.intent.action.logout_ok");
				
				(this.activity).sendBroadcast(logoutIntent);

				(this.activity).startActivity(new Intent(
						(this.activity), AccountLoginActivity.class));
				(this.activity).finish();
			} else {
				// The server label is not used here. Any version other than "0" gets the generic
				// failure text.
				ToastUtil.showToast((this.activity),
						(this.activity).getString(R.string.text_modifypwd_failed),
						Toast.LENGTH_SHORT);
			}
		} else {
			ToastUtil.showToast(this.activity,
					this.activity.getString(R.string.text_modifypwd_failed),
					Toast.LENGTH_SHORT);
		}
		
		// This runs on every path, including after finish() on success.
		LoadingDialog.dismissLoading((this.activity));
		
		return null;
	}

}
