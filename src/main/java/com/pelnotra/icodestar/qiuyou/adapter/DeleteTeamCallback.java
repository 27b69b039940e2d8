/*
 * Reports the result of deleting a team. On version "0" it calls the team adapter's listener with
 * null and shows a success toast. Otherwise it shows the server's label, or the default failure
 * text when that label is empty or the result itself is null. The loading dialog is dismissed on
 * every path, after the toast.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

class DeleteTeamCallback implements com.e.a.task.ResultCallback {

	final DeleteTeamConfirmListener parent;

	DeleteTeamCallback(DeleteTeamConfirmListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public Object call(Object result) {
		if (result != null) {
			ExtendableBean bean = (ExtendableBean) result;
			if ("0".equals(bean.getVersion())) {
				parent.parent.adapter.listener.onResult(null);
				ToastUtil
						.showToast(
								parent.parent.adapter.context,
								parent.parent.adapter.context
										.getString(R.string.team_toast_delete_success),
								ToastUtil.durationShort);
			} else {
				String des = bean.getLabel();
				ToastUtil
						.showToast(
								parent.parent.adapter.context,
								des.equals("") ? parent.parent.adapter.context
										.getString(R.string.team_toast_delete_faile)
										: des, ToastUtil.durationShort);
			}
		} else {
			ToastUtil.showToast(parent.parent.adapter.context, parent.parent.adapter.context
					.getString(R.string.team_toast_delete_faile),
					ToastUtil.durationShort);
		}
		com.e.a.ui.LoadingDialog.dismissLoading(parent.parent.adapter.context);
		return null;
	}

}
