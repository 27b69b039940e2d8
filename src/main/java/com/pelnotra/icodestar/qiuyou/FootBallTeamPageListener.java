/*
 * Restyles FootBallTeamActivity's start and end buttons when the pager settles on a page. The
 * selected date button takes headerColor and the other takes grayfont, and only the matching time
 * button stays visible. Scroll and scroll-state callbacks are ignored.
 */
package com.pelnotra.icodestar.qiuyou;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 滑动切换页面时同步tab状态的Listener
 */
class FootBallTeamPageListener implements ViewPager.OnPageChangeListener {
	final FootBallTeamActivity activity;

	FootBallTeamPageListener(FootBallTeamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageSelected(int index) {
		// Index 0 is the start pair and 1 the end pair; other indexes change nothing.
		// FootBallTeamTabClickListener repeats this styling, so keep both in step.
		if (index == 0) {
			this.activity.startDateButton.setTextColor(
					this.activity.getResources().getColor(R.color.headerColor));
			this.activity.endDateButton.setTextColor(
					this.activity.getResources().getColor(R.color.grayfont));
			
			this.activity.startTimeButton.setVisibility(View.VISIBLE);
			this.activity.endTimeButton.setVisibility(View.INVISIBLE);
		}else if (index == 1) {
			this.activity.endDateButton.setTextColor(
					this.activity.getResources().getColor(R.color.headerColor));
			this.activity.startDateButton.setTextColor(
					this.activity.getResources().getColor(R.color.grayfont));
			
			this.activity.endTimeButton.setVisibility(View.VISIBLE);
			this.activity.startTimeButton.setVisibility(View.INVISIBLE);
		}
	}

}
