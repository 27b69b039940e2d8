/*
 * Sends a vote comment at most once per minute. It disables the send button and checks the time of
 * the last sent comment stored on disk. It then either re-enables the button with a toast, or
 * starts a task that posts the comment and handles the reply.
 */
package com.pelnotra.icodestar.qiuyou;

import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.ui.StringListener;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.e.a.file.ObjectStore;
import com.e.a.task.TaskRunner;

class SendCommentHandler implements StringListener {
	final WorldCupVoteActivity activity;

	SendCommentHandler(WorldCupVoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void sendComment(String text) {
		try {
			activity.chatBar.setSendBtnEnable(false);

			Object obj = ObjectStore.load("/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/SendVoteCommentTime.ini");
			if (obj != null) {
				long startTime = Long.parseLong(obj.toString());
				long endTime = System.currentTimeMillis();
				// Elapsed time is counted in whole minutes, truncated: 59 seconds gives 0 and is
				// refused, while 90 seconds gives 1 and is allowed.
				int intervalTime = (int) ((endTime - startTime) / 1000L) / 60;
				// only one comment per minute
				if (intervalTime < 1) {
					ToastUtil.showToast(activity,
							activity.getString(R.string.send_comment_text_tips), Toast.LENGTH_SHORT);
					activity.chatBar.setSendBtnEnable(true);
					return;
				}
			}
			UniqueIdHolder uuid = new UniqueIdHolder();
			SendCommentRequest request = new SendCommentRequest(this, uuid,
					text);
			SendCommentResponseHandler handler = new SendCommentResponseHandler(
					this);
			new TaskRunner(request, handler).start();

		}catch (Exception e){
		}
	}
}
