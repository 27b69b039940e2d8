/*
 * Opens the user details screen for a tapped row of the add-friend search list. The row's
 * FriendInfo goes along as a serializable extra, keyed by the FriendInfo class name.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Intent;

import com.pelnotra.icodestar.qiuyou.model.FriendInfo;
import com.pelnotra.icodestar.qiuyou.ui.BallItemOpenListener;
import com.pelnotra.icodestar.qiuyou.util.Logger;

class AddFriendItemOpenListener implements BallItemOpenListener {
	final AddFriendActivity activity;

	AddFriendItemOpenListener(AddFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBallItemOpen(int pos) {
		Logger.log("dev 点击pos: " + pos);
		// List positions run one ahead of adapter indexes here, so tapping position 1 reads
		// adapter item 0.
		FriendInfo friendInfo = (FriendInfo) activity.searchAdapter
				.getItem(pos - 1);
		Intent intent = new Intent(activity, UserDetailsActivity.class);
		intent.putExtra(FriendInfo.class.getName(), friendInfo);
		activity.startActivity(intent);
	}
}
