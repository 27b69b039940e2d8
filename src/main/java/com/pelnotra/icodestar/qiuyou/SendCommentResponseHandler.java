package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.file.ObjectStore;
import com.e.a.task.ResultCallback;

class SendCommentResponseHandler implements ResultCallback {
	final SendCommentHandler handler;

	SendCommentResponseHandler(SendCommentHandler handler) {
		this.handler = handler;
	}

	@Override
	public Object call(Object data) {
		if (data != null) {
			final ExtendableBean bean = (ExtendableBean) data;
			// On success: clear the input, record the send time for the one-minute limit, then
			// reload page 1 with progress shown.
			if ("0".equals(bean.getVersion())) {
				handler.activity.chatBar.resetInput();

				ToastUtil.showToast(handler.activity,
						handler.activity.getString(R.string.comment_success), 0);
				ObjectStore.save(System.currentTimeMillis(),
						"/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/SendVoteCommentTime.ini");
				handler.activity.showProgress = true;
				handler.activity.page = 1;
				handler.activity.loadPage(1);
			} else {
				// Prefer the server's label as the error text; fall back to the generic failure
				// message.
				if (!bean.getLabel().equals("")) {
					ToastUtil.showToast(handler.activity, "" + bean.getLabel(),
							0);
				} else {
					ToastUtil.showToast(handler.activity, handler.activity
							.getString(R.string.comment_fail), 0);
				}
			}
		} else {
			ToastUtil.showToast(handler.activity,
					handler.activity.getString(R.string.comment_fail), 0);
		}
		// Re-enabled on every outcome, matching the disable in SendCommentHandler.
		handler.activity.chatBar.setSendBtnEnable(true);
		return null;
	}
}
