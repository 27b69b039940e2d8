/*
 * Opens UserDetailsActivity for the tapped person, passing the FriendInfo item and an isFriend
 * flag that is true only when its relationship is "1".
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Intent;

import com.pelnotra.icodestar.qiuyou.model.FriendInfo;
import com.pelnotra.icodestar.qiuyou.ui.BallItemOpenListener;

import java.io.Serializable;

class NearByFansItemClickListener implements BallItemOpenListener {
	
	final NearByFansActivity activity;
	
	NearByFansItemClickListener(NearByFansActivity module) {
		this.activity = module;
	}

	@Override
	public void onBallItemOpen(int position) {
		Intent intent = new Intent(activity.context, UserDetailsActivity.class);
		// The list position is shifted by one against items, so position 1 reads items.get(0).
		intent.putExtra(FriendInfo.class.getName(), (Serializable) activity.items.get(position - 1));
		intent.putExtra("isFriend", ((FriendInfo) activity.items.get(position - 1)).getRelationship().equals("1"));
		activity.startActivity(intent);
	}

}
