/*
 * Opens UserDetailsActivity for a tapped row of MyFriendActivity's search results, passing the
 * FriendInfo under its class name and isFriend=true.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelnotra.icodestar.qiuyou.model.FriendInfo;

class FriendDetailClickListener	implements AdapterView.OnItemClickListener {
	
	final MyFriendActivity activity;
	
	FriendDetailClickListener(MyFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item comes from searchFriendAdapter, not from parent, so position must index that
		// adapter's items.
		FriendInfo info = (FriendInfo) this.activity.searchFriendAdapter.getItem(position);
		Intent intent = new Intent(this.activity,
				UserDetailsActivity.class);
		intent.putExtra("isFriend", true);
		intent.putExtra(FriendInfo.class.getName(), info);
		this.activity.startActivity(intent);
	}
}
