/*
 * Result callback for the team-info request. Version "0" means success, and the attached Team is
 * bound to the activity. Otherwise it toasts the server's label, or a generic failure message when
 * the label is empty.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.Team;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

class ClubDetailResultTask implements ResultCallback {
	final ClubDetailActivity activity;

	ClubDetailResultTask(ClubDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object result) {
		if (result != null) {
			ExtendableBean b = (ExtendableBean) result;
			if ("0".equals(b.getVersion())) {
				activity.bindTeam((Team) b.getAttachment(Team.class));
			} else {
				if (!b.getLabel().equals("")) {
					ToastUtil.showToast(activity.context, b.getLabel(),
							ToastUtil.durationShort);
				} else {
					ToastUtil.showToast(activity.context,
							activity.getString(R.string.get_user_info_failed),
							ToastUtil.durationShort);
				}
			}
		} else {
			// A null result is handled like a failure without a label.
			ToastUtil.showToast(activity.context,
					activity.getString(R.string.get_user_info_failed),
					ToastUtil.durationShort);
		}

		// The loading dialog is dismissed on every path, success or failure.
		LoadingDialog.dismissLoading(activity.context);
		return null;
	}
}
