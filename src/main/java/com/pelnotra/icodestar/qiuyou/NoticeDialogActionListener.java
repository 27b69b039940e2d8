/*
 * Confirm button of the notice dialog: it closes the dialog first, then passes its notice to
 * disposeNotice with the activity as context and 1 as the last argument.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

import com.pelnotra.icodestar.qiuyou.model.NoticeBean;

class NoticeDialogActionListener implements View.OnClickListener {
	final NoticeNetActivity activity;
	final NoticeBean notice;

	NoticeDialogActionListener(NoticeNetActivity activity, NoticeBean notice) {
		this.activity = activity;
		this.notice = notice;
	}

	/**
	 * 弹出对话框的确定按钮事件，进行删除操作
	 */
	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
		activity.disposeNotice(notice, activity, 1);
	}
}
