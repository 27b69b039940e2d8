/*
 * Cancels the activity's pending HTTP request, showing a short toast first. With no post id it
 * does nothing, and it always returns null.
 */
package com.pelnotra.icodestar.qiuyou;

import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;

class StopRequestListener implements ResultCallback {
	
	final UserDetailsActivity	activity;
	
	StopRequestListener(UserDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public Object call(Object arg) {
		String tempId = activity.getPostId();
		if (tempId != null) {
			ToastUtil.showToast(activity, "停止", Toast.LENGTH_SHORT);
			HttpHelper.getInstance().cancelRequest(tempId);
		}
		return null;
	}
	
}
