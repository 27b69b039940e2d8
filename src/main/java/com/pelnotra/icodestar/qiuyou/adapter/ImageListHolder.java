/*
 * Caches the subtitle, title and image views of one news row so ImageListAdapter can bind a
 * recycled row without calling findViewById.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageListHolder {
	final ImageListAdapter owner;
	TextView subtitle;//子标题
	TextView title;//标题
	ImageView image;
	ImageListHolder(ImageListAdapter listOfImageAdapter) {
		owner = listOfImageAdapter;
	}
}
