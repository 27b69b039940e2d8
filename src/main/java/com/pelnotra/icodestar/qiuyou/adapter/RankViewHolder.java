/*
 * Caches the name, count, bar and percent views of a RankAdapter row.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

class RankViewHolder {
	TextView nameText;
	TextView countText;
	FrameLayout barLayout;
	TextView filledBar;
	TextView emptyBar;
	TextView percentText;
}
