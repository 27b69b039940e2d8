/*
 * Caches the title, empty-text and row layout views of one StringArrayAdapter row, with a
 * reference back to that adapter.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class StringArrayViewHolder {
	TextView titleText;
	TextView emptyText;
	LinearLayout rowLayout;
	final StringArrayAdapter owner;

	StringArrayViewHolder(StringArrayAdapter owner) {
		this.owner = owner;
	}
}
