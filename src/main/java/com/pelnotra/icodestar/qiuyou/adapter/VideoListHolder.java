/*
 * Caches the title and date views of one video row, together with its owning adapter.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.TextView;

class VideoListHolder {
	final VideoListAdapter owner;
	TextView title;//标题
	TextView date;//日期
	VideoListHolder(VideoListAdapter videoListAdapter){
		owner = videoListAdapter;
	}
}
