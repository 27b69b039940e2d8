/*
 * Keeps the club-member picker in step with broadcasts about friend rows. A broadcast carrying a
 * friend record clears the verified mark on the adapter row named by "pos". Otherwise the
 * "isHide", "selected" and "position" extras hide the selected-members strip, add a row to it, or
 * remove one. The selection lives in selectedMembers and is shown through selectedAdapter.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelnotra.icodestar.qiuyou.model.FriendEntry;
import com.pelnotra.icodestar.qiuyou.model.FriendInfo;

import java.util.ArrayList;

class FriendChangeReceiver extends BroadcastReceiver {
	final AddClubMemberActivity activity;

	FriendChangeReceiver(AddClubMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Missing extras default to position 0 and false flags.
		int position = intent.getIntExtra("position", 0);
		boolean selected = intent.getBooleanExtra("selected", false);
		boolean isHide = intent.getBooleanExtra("isHide", false);
		FriendInfo friend = (FriendInfo) intent
				.getSerializableExtra("friendInfo");
		if (friend != null) {
			int pos = intent.getIntExtra("pos", 0);
			((FriendInfo) activity.memberAdapter.getItem(pos))
					.setVerified(false);
			activity.memberAdapter.notifyDataSetChanged();
		} else {
			// isHide is checked first, so a broadcast that sets both flags only hides the strip.
			if (isHide) {
				activity.selectedListView.setVisibility(View.GONE);
				return;
			}
			if (selected) {
				FriendInfo item = (FriendInfo) activity.memberAdapter
						.getItem(position);
				FriendEntry entry = new FriendEntry(position, item);
				// Each selection adds a new entry, and the whole list is passed to the adapter
				// again.
				activity.selectedMembers.add(entry);
				activity.selectedAdapter.setItems(activity.selectedMembers);
				activity.selectedListView.setVisibility(View.VISIBLE);
			} else {
				FriendInfo friendInfo = (FriendInfo) activity.memberAdapter
						.getItem(position);
				ArrayList<FriendEntry> tmpEntries = new ArrayList<FriendEntry>();
				// Matches by user id; removal happens after the loop to avoid changing the list
				// while iterating it.
				for (FriendEntry entry : activity.selectedMembers) {
					// Every entry with the same user id is dropped, so duplicates left by repeated
					// selections all go at once.
					if (entry.getFriend().getUserId() == friendInfo.getUserId()) {
						tmpEntries.add(entry);
					}
				}
				for (FriendEntry entry : tmpEntries) {
					activity.selectedMembers.remove(entry);
				}
				activity.selectedAdapter.notifyDataSetChanged();

				if (activity.selectedMembers.size() == 0) {
					activity.selectedListView.setVisibility(View.GONE);
				}
			}
		}
	}
}
