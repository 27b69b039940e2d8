/*
 * Handles the reply to a notice delete by first closing the loading dialog. On version "0" it
 * toasts success, removes the given notice or clears all notices when none was given, shows the
 * empty view if nothing is left, and refreshes the adapter. Any other version only toasts the
 * failure tip.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.NoticeBean;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

class NoticeDeleteResponseHandler implements ResultCallback {
	final NoticeNetActivity activity;
	final Context context;
	final NoticeBean notice;

	NoticeDeleteResponseHandler(NoticeNetActivity activity, Context context,
			NoticeBean notice) {
		this.activity = activity;
		this.context = context;
		this.notice = notice;
	}

	@Override
	public Object call(Object result) {
		LoadingDialog.dismissLoading(context);
		ExtendableBean response = (ExtendableBean) result;
		String version = response.getVersion();
		if ("0".equals(version)) {
			ToastUtil.showToast(context.getApplicationContext(),
					context.getString(R.string.notice_deletehandletip), Toast.LENGTH_SHORT);
			// A null notice clears every local notice rather than a single item.
			if (notice != null) {
				activity.notices.remove(notice);
			} else {
				activity.notices.clear();
			}
			// The empty view is only shown here, never hidden.
			if (activity.notices.size() == 0) {
				activity.emptyView.setVisibility(View.VISIBLE);
			}
			activity.noticeAdapter.notifyDataSetChanged();
		} else {
			ToastUtil.showToast(context.getApplicationContext(),
					context.getString(R.string.notice_deletetip), Toast.LENGTH_SHORT);
		}
		return null;
	}
}
