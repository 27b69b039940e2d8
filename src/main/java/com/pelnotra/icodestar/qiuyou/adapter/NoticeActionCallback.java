/*
 * Applies the server's answer to a notice action after closing the loading dialog. On version "0"
 * it marks the notice done, then acts on actionType. For acceptance it records the choice, greys
 * the accept button and, for style 1, sends the requester a default chat message. For refusal it
 * records the choice and greys the refuse button. On failure it only shows a toast, leaving the
 * notice and buttons as they were.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.NoticeBean;
import com.pelnotra.icodestar.qiuyou.util.MessageBroadcaster;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

class NoticeActionCallback implements com.e.a.task.ResultCallback {

	final NoticeAdapter adapter;
	final Context context;
	final NoticeBean notice;
	final int actionType;
	final TextView statusView;
	final int style;

	NoticeActionCallback(NoticeAdapter adapter, Context context,
			NoticeBean notice, int actionType, TextView statusView, int style) {
		super();
		this.adapter = adapter;
		this.context = context;
		this.notice = notice;
		this.actionType = actionType;
		this.statusView = statusView;
		this.style = style;
	}

	@Override
	public Object call(Object result) {
		com.e.a.ui.LoadingDialog.dismissLoading(context);
		ExtendableBean bean = (ExtendableBean) result;
		if ("0".equals(bean.getVersion())) {
			// Only acceptance gets a success toast. Any actionType other than 1 or 3 still sets
			// isDone but leaves dispose and the buttons unchanged.
			if (actionType == 1) {
				ToastUtil.showToast(context.getApplicationContext(), context.getString(R.string.toast_noti_accept_success), Toast.LENGTH_SHORT);
			}
			// 1 for accept, 3 for refuse
			notice.setIsDone(1);
			if (actionType == 1) {
				notice.setDispose(1);
				adapter.markHandled(statusView, true);
				if (style == 1) {
					MessageBroadcaster.sendTypedMessage(context,
							notice.getFUserName(),
							0,
							context
									.getString(R.string.chat_default_dispose_common),
							-1);
				}
			} else if (actionType == 3) {
				notice.setDispose(3);
				adapter.markHandled(statusView, false);
			}
		}
		else{
			ToastUtil.showToast(context.getApplicationContext(), context.getString(R.string.toast_fail), Toast.LENGTH_SHORT);	
		}
		return null;
	}

}
