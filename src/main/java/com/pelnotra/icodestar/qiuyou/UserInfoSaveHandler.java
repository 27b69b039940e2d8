/*
 * Handles the result of saving profile edits. On success it copies the on-screen field values into
 * the account's friend info, makes that account the app-wide one, saves it to disk, redraws the
 * screen and shows a toast. Otherwise it shows the server's label or a save-failed message.
 */
package com.pelnotra.icodestar.qiuyou;

import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.Sex;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.file.ObjectStore;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

class UserInfoSaveHandler implements ResultCallback {
	
	final UserBasicInfoActivity	activity;
	
	UserInfoSaveHandler(UserBasicInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public Object call(Object result) {
		if (result != null) {
			ExtendableBean bean = (ExtendableBean) result;
			if ("0".equals(bean.getVersion())) {
				// Values are read again from the same widgets that the save task sent, so the
				// stored profile matches what is on screen.
				activity.userInfo.getFriendInfo().setNickName(
						"" + activity.nicknameEdit.getText());
				// The gender layout's tag must be a Sex value, or this cast throws.
				activity.userInfo.getFriendInfo().setSex(
						(Sex) activity.genderLayout.getTag());
				activity.userInfo.getFriendInfo().setTeamLogo(
						"" + activity.phoneEdit.getText());
				activity.userInfo.getFriendInfo().setLocation(
						"" + activity.cityText.getText());
				activity.userInfo.getFriendInfo().setTeamName(
						"" + activity.signatureEdit.getText());
				
				AppInfo.setAccountInfo(activity.userInfo);
				ObjectStore.save(activity.userInfo,
						"/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/AccountInfo.ini");
				// Reapplies the current editing state and redraws the profile from the saved data.
				activity.setEditing(activity.editing);
				activity.showUserInfo(activity.userInfo);

				ToastUtil.showToast(activity,
						activity.getString(R.string.save_success),
						Toast.LENGTH_SHORT);
			} else {
				if (!bean.getLabel().equals("")) {
					ToastUtil.showToast(activity, "" + bean.getLabel(), Toast.LENGTH_SHORT);
				} else {
					ToastUtil.showToast(activity,
							activity.getString(R.string.save_failed),
							Toast.LENGTH_SHORT);
				}
			}
		} else {
			ToastUtil.showToast(activity,
					activity.getString(R.string.save_failed),
					Toast.LENGTH_SHORT);
		}
		// This runs on every path, so the loading indicator is dismissed after any response,
		// including null.
		LoadingDialog.dismissLoading(activity);
		return null;
	}
}
