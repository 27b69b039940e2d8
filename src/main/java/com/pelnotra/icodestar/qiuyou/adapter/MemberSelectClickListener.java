/*
 * Toggles a member's check view and stores the new state in that row's FriendInfo verified flag.
 * It then broadcasts the position and selected state to the select-member receiver.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.model.FriendInfo;

class MemberSelectClickListener implements View.OnClickListener {

	final GroupMemberAdapter owner;
	final int position;


	MemberSelectClickListener(GroupMemberAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}


	@Override
	public void onClick(View v) {
		// The check view is found again through v's parent, not through the adapter's holder
		// field, which the last bind overwrites.
		View layout = (View) v.getParent();
		ImageView checkView = (ImageView) layout.findViewById(R.id.listitem_check);
		if (checkView.isSelected()) {
			checkView.setSelected(false);
			((FriendInfo) owner.displayItems.get(position)).setVerified(false);
		} else {
			checkView.setSelected(true);
			((FriendInfo) owner.displayItems.get(position)).setVerified(true);

		}

		Intent intent = new Intent("com.pelnotra.icodestar.qiuyou.receiver.selectclubmemberreceiver");
		intent.putExtra("position", position);
		// Read after the toggle, so it carries the new state.
		intent.putExtra("selected", checkView.isSelected());
		layout.getContext().sendBroadcast(intent);
	}
}
