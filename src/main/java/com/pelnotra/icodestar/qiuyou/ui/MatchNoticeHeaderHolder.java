/*
 * Holds the banner header row's title, pager and page views. MatchNoticeAutoScroller and
 * MatchNoticeHandler read its viewPager.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

class MatchNoticeHeaderHolder {
	TextView titleView;
	ViewPager viewPager;
	ArrayList<View> items;
	final MatchNotice matchNotice;

	MatchNoticeHeaderHolder(MatchNotice matchNotice) {
		this.matchNotice = matchNotice;
	}
}
