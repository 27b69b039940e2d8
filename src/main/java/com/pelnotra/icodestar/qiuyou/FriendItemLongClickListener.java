/*
 * A long press on a friend row opens a delete-confirmation MessageDialog. Its confirm action runs
 * DeleteFriendCallback for that row's FriendInfo.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;
import android.widget.AdapterView;

import com.pelnotra.icodestar.qiuyou.model.FriendInfo;
import com.pelnotra.icodestar.qiuyou.ui.MessageDialog;

class FriendItemLongClickListener	implements AdapterView.OnItemLongClickListener {
	
	final MyFriendActivity activity;
	
	FriendItemLongClickListener(MyFriendActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		FriendInfo friend = (FriendInfo) parent.getItemAtPosition(position);

		MessageDialog deleteDialog = new MessageDialog(this.activity,
				R.style.MessageDialog_style, this.activity.getString(R.string.delete_friend_title), this.activity.getString(R.string.delete_friend), true);
		deleteDialog.show();
		// The listener is set after show(). DeleteFriendCallback gets this listener to reach the
		// activity, and the dialog so it can dismiss it.
		deleteDialog.setListener(new DeleteFriendCallback(this, friend, deleteDialog));

		// Returning true marks the long press as handled, so no ordinary item click follows.
		return true;
	}
}
