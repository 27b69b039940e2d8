package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views looked up once per inflated VoteCommentAdapter row.
 */
class ImageListViewHolder {
	TextView titleText = null;
	TextView subtitleText = null;
	TextView infoText = null;
	ImageView avatarView = null;
}
