/*
 * Holds one TextView, plus the MatchNotice that owns it, for a list row.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.widget.TextView;

class MatchNoticeTitleHolder {
	TextView titleView;
	final MatchNotice matchNotice;

	MatchNoticeTitleHolder(MatchNotice matchNotice) {
		this.matchNotice = matchNotice;
	}
}
