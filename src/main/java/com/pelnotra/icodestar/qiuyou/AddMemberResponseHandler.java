/*
 * Handles the server reply to adding a club member. A version of "0" counts as success: it shows a
 * toast and closes the screen. Any other reply shows a toast with the server's label or a generic
 * failure text.
 */
package com.pelnotra.icodestar.qiuyou;

import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

class AddMemberResponseHandler implements ResultCallback {
	final AddClubMemberActivity activity;

	AddMemberResponseHandler(AddClubMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object data) {
		if (data != null) {
			ExtendableBean bean = (ExtendableBean) data;
			if ("0".equals(bean.getVersion())) {
				ToastUtil.showToast(activity, activity
						.getString(R.string.add_ball_club_member_success), Toast.LENGTH_SHORT);
				activity.finish();
			} else {
				// A non-empty server label is shown as is; an empty label falls back to the stored
				// failure text, as a null reply does below.
				if (!bean.getLabel().equals("")) {
					ToastUtil.showToast(activity, "" + bean.getLabel(), Toast.LENGTH_SHORT);
				} else {
					ToastUtil.showToast(activity, activity
							.getString(R.string.add_ball_club_member_fail), Toast.LENGTH_SHORT);
				}
			}
		} else {
			ToastUtil.showToast(activity, activity
					.getString(R.string.add_ball_club_member_fail), Toast.LENGTH_SHORT);
		}
		// Reached on every path, so the loading dialog closes whatever the outcome.
		LoadingDialog.dismissLoading(activity);
		return null;
	}
}
