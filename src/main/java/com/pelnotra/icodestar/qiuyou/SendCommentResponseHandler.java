/*
 * Handles the reply to a posted vote comment. Success clears the input, records the send time and
 * reloads the comment list from page 1. Failure shows the server label or a generic text.
 */
package com.pelnotra.icodestar.qiuyou;

import android.widget.Toast;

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
			if ("0".equals(bean.getVersion())) {
				handler.activity.chatBar.resetInput();

				ToastUtil.showToast(handler.activity,
						handler.activity.getString(R.string.comment_success), Toast.LENGTH_SHORT);
				// SendCommentHandler reads this timestamp to hold back a second comment within a
				// minute.
				ObjectStore.save(System.currentTimeMillis(),
						"/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/SendVoteCommentTime.ini");
				// showProgress lets the comment response handler hide the progress bar and clear
				// the empty state once page 1 arrives.
				handler.activity.showProgress = true;
				handler.activity.page = 1;
				handler.activity.loadPage(1);
			} else {
				if (!bean.getLabel().equals("")) {
					ToastUtil.showToast(handler.activity, "" + bean.getLabel(),
							Toast.LENGTH_SHORT);
				} else {
					ToastUtil.showToast(handler.activity, handler.activity
							.getString(R.string.comment_fail), Toast.LENGTH_SHORT);
				}
			}
		} else {
			ToastUtil.showToast(handler.activity,
					handler.activity.getString(R.string.comment_fail), Toast.LENGTH_SHORT);
		}
		// Re-enabled on every path, undoing the disable done before sending.
		handler.activity.chatBar.setSendBtnEnable(true);
		return null;
	}
}
