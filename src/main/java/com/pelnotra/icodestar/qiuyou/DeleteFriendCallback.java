/*
 * Confirm and cancel handler for the delete-friend dialog opened by FriendItemLongClickListener.
 * Confirming reaches MyFriendActivity through the listener, deletes the captured friend and then
 * dismisses the dialog. Cancelling does nothing.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.model.FriendInfo;
import com.pelnotra.icodestar.qiuyou.ui.MessageDialog;
import com.pelnotra.icodestar.qiuyou.ui.MessageDialogListener;

class DeleteFriendCallback	implements MessageDialogListener{

	final FriendItemLongClickListener listener;
	final FriendInfo friend;
	final MessageDialog dialog;
	
	DeleteFriendCallback(FriendItemLongClickListener listener, FriendInfo friend, MessageDialog dialog) {
		this.listener = listener;
		this.friend = friend;
		this.dialog = dialog;
	}
	
	@Override
	public void onConfirm() {
		(this.listener).activity.deleteFriend(this.friend);
		(this.dialog).dismiss();
	}

	@Override
	public void onCancel() {
		
	}

}
