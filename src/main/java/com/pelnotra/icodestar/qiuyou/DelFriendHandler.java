/*
 * Handles the response to a delete-friend request. On success it shows a toast, reports the result
 * and closes the details screen; otherwise it shows the server's label or a generic failure
 * message.
 */
package com.pelnotra.icodestar.qiuyou;

import android.app.Activity;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

class DelFriendHandler implements ResultCallback {
	
	final UserDetailsActivity	activity;
	
	DelFriendHandler(UserDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public Object call(Object result) {
		if (result != null) {
			ExtendableBean bean = (ExtendableBean) result;
			// Only a version of "0" counts as success, and any other value such as "1" goes to the
			// error branch.
			if ("0".equals(bean.getVersion())) {
				ToastUtil.showToast(activity,
						activity.getString(R.string.del_friend_success), Toast.LENGTH_SHORT);
				// RESULT_OK tells the caller the friend was removed before this screen closes.
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			} else {
				// A non-empty server label is shown as it is, and an empty one falls back to the
				// generic failure text.
				if (!bean.getLabel().equals("")) {
					ToastUtil.showToast(activity, "" + bean.getLabel(), Toast.LENGTH_SHORT);
				} else {
					ToastUtil.showToast(activity,
							activity.getString(R.string.del_friend_failed), Toast.LENGTH_SHORT);
				}
			}
		} else {
			ToastUtil.showToast(activity,
					activity.getString(R.string.del_friend_failed), Toast.LENGTH_SHORT);
		}
		// This runs on every path, so the loading indicator is dismissed after success, failure or
		// a null result.
		LoadingDialog.dismissLoading(this.activity);
		return null;
	}
	
}
