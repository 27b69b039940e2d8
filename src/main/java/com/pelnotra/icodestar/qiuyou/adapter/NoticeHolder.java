/*
 * Caches the avatar, time, content and two button views of one notice row, so a recycled row is
 * rebound without calling findViewById again.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NoticeHolder {

	ImageView avatar;
	TextView acceptButton;
	TextView refuseButton;
	TextView timeText;
	TextView contentText;

	final NoticeAdapter adapter;

	NoticeHolder(NoticeAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
