/*
 * Handles a tap on a friend row's badge. It broadcasts the removed friend and its stored position,
 * drops the entry from the adapter's list and refreshes the rows. Once the list is empty it also
 * broadcasts a hide flag.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.pelnotra.icodestar.qiuyou.model.FriendEntry;
import com.pelnotra.icodestar.qiuyou.model.FriendInfo;

class FriendRemoveClickListener implements View.OnClickListener {
	final FriendListAdapter owner;
	final int position;
	final FriendInfo member;
	final ViewGroup group;

	FriendRemoveClickListener(FriendListAdapter owner, int position, FriendInfo member, ViewGroup group) {
		this.owner = owner;

		this.position = position;
		this.member = member;
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		// Read before the removal below, after which position may point at another entry or past
		// the end of the list.
		int pos = ((FriendEntry) owner.items.get(position)).getPosition();
		Intent intent = new Intent("com.pelnotra.icodestar.qiuyou.receiver.selectclubmemberreceiver");
		intent.putExtra("friendInfo", member);
		intent.putExtra("pos", pos);
		group.getContext().sendBroadcast(intent);

		owner.items.remove(owner.items.get(position));
		// Tell the receiver to hide the list once the last friend is removed
		if (owner.items.size() == 0) {
			Intent hideIntent = new Intent("com.pelnotra.icodestar.qiuyou.receiver.selectclubmemberreceiver");
			hideIntent.putExtra("isHide", true);
			group.getContext().sendBroadcast(hideIntent);
		}
		// Refreshes after the empty-list broadcast, so the receiver hears of the empty list before
		// the rows are redrawn.
		owner.setItems(owner.items);
	}

}
