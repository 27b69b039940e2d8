/*
 * Caches a SectionedListAdapter row's label and icon. The icon stays null for header rows, whose
 * layout has no icon view.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SectionHeaderHolder {

	final SectionedListAdapter owner;
	TextView label;
	ImageView icon;
	SectionHeaderHolder(SectionedListAdapter adapter) {
		owner = adapter;
	}
}
