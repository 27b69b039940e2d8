/*
 * Holds a title text view and an icon view, plus the owning SearchFriendAdapter set at
 * construction.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SearchFriendViewHolder {

	final SearchFriendAdapter owner;
	TextView title;
	ImageView icon;

	SearchFriendViewHolder(SearchFriendAdapter adapter) {
		owner = adapter;
	}
}
