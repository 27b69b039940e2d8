/*
 * Handles a login response for the details screen. On success it shows a toast and sends a text
 * message built from the key and value given at construction. On failure it only logs the server's
 * label.
 */
package com.pelnotra.icodestar.qiuyou;

import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.pelnotra.icodestar.qiuyou.util.MessageBroadcaster;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

class VkLoginHandler implements ResultCallback {

	final UserDetailsActivity activity;

	final String key;

	final String value;

	VkLoginHandler(UserDetailsActivity activity, String key, String value) {
		this.activity = activity;
		this.key = key;
		this.value = value;
	}

	@Override
	public Object call(Object result) {
		LoadingDialog.dismissLoading(activity);
		ExtendableBean bean = (ExtendableBean) result;
		// Only a version of "0" counts as success, and the indicator was already dismissed before
		// this check on either path.
		if ("0".equals(bean.getVersion())) {
			ToastUtil.showToast(activity.getApplicationContext(), activity
					.getString(R.string.vk_login_success), Toast.LENGTH_SHORT);
			MessageBroadcaster.sendTextMessage(activity
					.getApplicationContext(), key, value);
		} else {
			Logger.log("vk login log: " + bean.getLabel());
		}
		return null;
	}

}
