/*
 * Listens to the delete-conversation dialog. Confirming deletes the stored talk items for the
 * chosen friend's user id, reloads the list if that worked, and closes the dialog.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.db.QiuYouDbHelper;
import com.pelnotra.icodestar.qiuyou.db.TalkListDao;
import com.pelnotra.icodestar.qiuyou.model.TalkListBean;
import com.pelnotra.icodestar.qiuyou.ui.MessageDialog;
import com.pelnotra.icodestar.qiuyou.ui.MessageDialogListener;

class DeleteTalkConfirmListener implements MessageDialogListener {
	
	final TalkListItemLongClickListener	parent;
	
	final TalkListBean					talkItem;
	
	final MessageDialog					dialog;
	
	DeleteTalkConfirmListener(TalkListItemLongClickListener parent,
			TalkListBean talkItem, MessageDialog dialog) {
		this.parent = parent;
		this.talkItem = talkItem;
		this.dialog = dialog;
	}
	
	@Override
	public void onCancel() {
	}
	
	@Override
	public void onConfirm() {
		boolean flag = TalkListDao.deleteTalkItemsByFriend(
				QiuYouDbHelper.getInstance(parent.activity),
				talkItem.getFUserId());
		// The list is refetched for the logged-in account only when the delete reports success, so
		// a failed delete leaves the shown list as it was.
		if(flag) {
			parent.activity.fetchMessages(
					QiuYouDbHelper.getInstance(parent.activity),
					AppInfo.getAccountInfo().getUserId());
		}
		// The dialog is closed whether or not the delete succeeded.
		dialog.dismiss();
	}
	
}
