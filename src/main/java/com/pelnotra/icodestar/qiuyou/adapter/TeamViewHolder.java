/*
 * Caches one team row's views, plus the id of the team the row was inflated for, so
 * TeamListAdapter can rebind a recycled row without new lookups.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class TeamViewHolder {
	String teamId;
	TextView nameText;
	TextView extraText;
	TextView manageMark;
	TextView descText;
	ImageView avatar;
	RelativeLayout container;
	final TeamListAdapter adapter;

	TeamViewHolder(TeamListAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
