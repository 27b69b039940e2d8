/*
 * Caches a row's title and subtitle text views for TitleSubtitleAdapter.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.TextView;

class TitleSubtitleHolder{
	
	TextView title=null;
	TextView subtitle=null;
}
