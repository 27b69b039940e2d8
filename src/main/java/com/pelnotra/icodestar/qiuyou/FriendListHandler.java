/*
 * Result callback for a friend-list request in MyFriendActivity. A reply whose version is "0"
 * shows a success toast, clears the loaded flag and reruns initData. Any other version toasts the
 * server label, or the generic failure text when that label is empty. The loading dialog is
 * dismissed on every path.
 */
package com.pelnotra.icodestar.qiuyou;

import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

class FriendListHandler	implements ResultCallback {
	
	final MyFriendActivity activity;
	
	FriendListHandler(MyFriendActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public Object call(Object result) {
		if (result != null) {
			ExtendableBean message = (ExtendableBean) result;
			if ("0".equals(message.getVersion())) {
				ToastUtil.showToast((this.activity),
						(this.activity).getString(R.string.toast_friend_success_get),
						Toast.LENGTH_SHORT);
				(this.activity).loaded = false;
				(this.activity).initData();
			} else {
				if (!message.getLabel().equals("")) {
					ToastUtil.showToast(
							(this.activity), "" + message.getLabel(),
							Toast.LENGTH_SHORT);
				} else {
					ToastUtil.showToast((this.activity),
							(this.activity).getString(R.string.toast_friend_failed_get),
							Toast.LENGTH_SHORT);
				}
			}
		} else {
			// A null result is treated as a failed request and gets the same generic failure
			// toast.
			ToastUtil.showToast((this.activity),
					(this.activity).getString(R.string.toast_friend_failed_get),
					Toast.LENGTH_SHORT);
		}

		LoadingDialog.dismissLoading((this.activity));
		
		return null;
	}

}
