/*
 * Handles the reply to a submitted review. Success shows success_add_review, returns RESULT_OK
 * with an empty Intent and closes the screen. Failure shows the server's label when there is one,
 * or fail_add_review otherwise, and leaves the screen open.
 */
package com.pelnotra.icodestar.qiuyou;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

class WhereWatchGameRemarkResponse implements ResultCallback {

	WhereWatchGameRemarkResponse(WhereWatchGameRemarkActivity activity) {
		super();
		this.activity = activity;
	}

	private final WhereWatchGameRemarkActivity activity;

	@Override
	public Object call(Object callbackParam) {
		// The loading dialog is dismissed before any toast, and again at the end.
		LoadingDialog.dismissLoading(activity);
		ExtendableBean bean = (ExtendableBean) callbackParam;
		if (bean != null && "0".equals(bean.getVersion())) {
			ToastUtil.showToast(activity,
					activity.getResources().getString(R.string.success_add_review), Toast.LENGTH_SHORT);
			Intent data = new Intent();
			// 返回一个result
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
		} else {
			// 服务器返回的错误标签label
			if (bean != null && !"".equals(bean.getLabel())) {
				// A server label is shown long; the fallback message is shown short.
				ToastUtil.showToast(activity, bean.getLabel(),
						Toast.LENGTH_LONG);
			} else {
				ToastUtil.showToast(activity, activity.getResources().getString(R.string.fail_add_review),
						Toast.LENGTH_SHORT);
			}
		}
		LoadingDialog.dismissLoading(activity);
		return null;
	}
}
