/*
 * Opens UserDetailsActivity for a tapped friend row of MyFriendActivity, passing the FriendInfo
 * and isFriend=true.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelnotra.icodestar.qiuyou.model.FriendInfo;

class FriendItemClickListener	implements AdapterView.OnItemClickListener {
	
	final MyFriendActivity activity;
	
	FriendItemClickListener(MyFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows of view type 0 are skipped. Any other type is cast to FriendInfo.
		int type = activity.friendAdapter.getItemViewType(position);
		if (type != 0) {
			FriendInfo info = (FriendInfo) this.activity.friendAdapter.getItem(position);
			Intent intent = new Intent(this.activity,
					UserDetailsActivity.class);
			intent.putExtra("isFriend", true);
			intent.putExtra(FriendInfo.class.getName(), info);
			// Started for a result with request code 1001, so the result comes back to
			// MyFriendActivity under that code.
			this.activity.startActivityForResult(intent, 1001);
		}
	}
}
