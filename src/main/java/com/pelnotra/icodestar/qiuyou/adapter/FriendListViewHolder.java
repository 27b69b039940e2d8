/*
 * Caches the avatar, badge and name views of one FriendListAdapter row so getView skips repeated
 * lookups.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FriendListViewHolder {

	@SuppressWarnings("unused")
	final FriendListAdapter owner;

	ImageView avatarView;
	ImageView badgeView;
	TextView nameText;

	FriendListViewHolder(FriendListAdapter owner) {
		this.owner = owner;
	}
}
