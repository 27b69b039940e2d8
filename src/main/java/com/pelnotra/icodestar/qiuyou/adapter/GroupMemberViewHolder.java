/*
 * Caches the title, avatar and check views of a GroupMemberAdapter row; header rows fill only
 * titleText.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GroupMemberViewHolder {

	TextView titleText;
	ImageView avatarView;
	ImageView checkView;


	@SuppressWarnings("unused")
	final GroupMemberAdapter owner;


	GroupMemberViewHolder(GroupMemberAdapter owner) {
		this.owner = owner;
	}

}
