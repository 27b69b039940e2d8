/*
 * Confirming the dialog asks the details activity to delete the shown user as a friend, then
 * closes the dialog. Cancelling does nothing.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.ui.MessageDialog;
import com.pelnotra.icodestar.qiuyou.ui.MessageDialogListener;

class UserDeleteConfirmListener implements MessageDialogListener {
	
	final UserDetailsActivity	activity;
	
	final MessageDialog			dialog;
	
	UserDeleteConfirmListener(UserDetailsActivity activity,
			MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onCancel() {
	}
	
	@Override
	public void onConfirm() {
		
		activity.delFriend(activity.userInfo);
		
		dialog.dismiss();
	}
	
}
