/*
 * Result callback for club creation. It closes the loading dialog first. On version "0" it shows
 * an updated notice, finishes this screen and opens the add-member screen. On any other version it
 * toasts the server's label.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Intent;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

class CreateClubResultTask implements ResultCallback {
	final CreateClubActivity activity;

	CreateClubResultTask(CreateClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object result) {
		LoadingDialog.dismissLoading(activity.context);
		// This assumes the result is a non-null ExtendableBean.
		ExtendableBean o = (ExtendableBean) result;
		if ("0".equals(o.getVersion())) {
			ToastUtil.showToast(activity.context, activity.context.getString(R.string.text_data_updated), Toast.LENGTH_SHORT);
			LoadingDialog.dismissLoading(activity.context);
			activity.finish();
			Intent i = new Intent(activity.context, AddClubMemberActivity.class);
			activity.startActivity(i);
		} else {
			ToastUtil.showToast(activity.context, o.getLabel(), Toast.LENGTH_SHORT);
		}

		return null;
	}
}
