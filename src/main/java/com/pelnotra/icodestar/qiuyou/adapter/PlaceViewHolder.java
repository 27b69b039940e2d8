package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one row's title and icon views, tied to its SearchFriendAdapter.
 */
class PlaceViewHolder {

	final SearchFriendAdapter owner;
	TextView title;
	ImageView icon;

	PlaceViewHolder(SearchFriendAdapter searchfriendadapter) {
		owner = searchfriendadapter;
	}
}
