/*
 * Reports the outcome of accepting a friend request from a notice row. It closes the loading
 * dialog first. On success it shows a toast, records the notice as accepted, greys the accept
 * button and sends the requester a default chat message. On failure it shows a failure toast and
 * logs the server's label.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.NoticeBean;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.pelnotra.icodestar.qiuyou.util.MessageBroadcaster;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

class AcceptFriendResultCallback implements com.e.a.task.ResultCallback {

	final NoticeAdapter adapter;
	final Context context;
	final NoticeBean notice;
	final TextView statusView;

	AcceptFriendResultCallback(NoticeAdapter adapter, Context context,
			NoticeBean notice, TextView statusView) {
		super();
		this.adapter = adapter;
		this.context = context;
		this.notice = notice;
		this.statusView = statusView;
	}

	@Override
	public Object call(Object result) {

		com.e.a.ui.LoadingDialog.dismissLoading(context);
		ExtendableBean bean = (ExtendableBean) result;
		// A version of "0" counts as success. Setting dispose to 1 matters beyond this row,
		// because getView reads getDispose, so a redrawn or recycled row keeps its accepted state.
		if ("0".equals(bean.getVersion())) {
			ToastUtil.showToast(context.getApplicationContext(), context.getString(R.string.toast_noti_accept_success), Toast.LENGTH_SHORT);	
			notice.setDispose(1);
			notice.setIsDone(1);
			adapter.markHandled(statusView, true);
			MessageBroadcaster.sendTypedMessage(context,
					notice.getFUserName(), 0,
					context.getString(R.string.chat_default_dispose_common), -1);
		}else{
			ToastUtil.showToast(context.getApplicationContext(), context.getString(R.string.toast_fail), Toast.LENGTH_SHORT);	
			Logger.log("vk notice log: "+bean.getLabel());
		}
		return null;
	}

}
