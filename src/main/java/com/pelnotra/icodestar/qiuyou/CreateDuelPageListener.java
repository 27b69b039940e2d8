/*
 * Keeps CreateDuelActivity's two picker tabs in step with the pager whenever a page is selected.
 * The selected tab's label turns headerColor and the other turns grayfont, and only the selected
 * tab's end marker stays visible.
 */
package com.pelnotra.icodestar.qiuyou;

import android.support.v4.view.ViewPager;
import android.view.View;

class CreateDuelPageListener implements ViewPager.OnPageChangeListener {
	final CreateDuelActivity activity;

	CreateDuelPageListener(CreateDuelActivity activity) {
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
		// Index 0 maps to tabDate and 1 to tabTime; other indexes leave both tabs unchanged.
		// CreateDuelTabClickListener repeats this styling, so change both together.
		if (index == 0) {
			activity.tabDate.setTextColor(activity.getResources().getColor(
					R.color.headerColor));
			activity.tabTime.setTextColor(activity.getResources().getColor(
					R.color.grayfont));
			activity.tabDateEnd.setVisibility(View.VISIBLE);
			activity.tabTimeEnd.setVisibility(View.INVISIBLE);

		} else if (index == 1) {
			activity.tabTime.setTextColor(activity.getResources().getColor(
					R.color.headerColor));
			activity.tabDate.setTextColor(activity.getResources().getColor(
					R.color.grayfont));
			activity.tabTimeEnd.setVisibility(View.VISIBLE);
			activity.tabDateEnd.setVisibility(View.INVISIBLE);
		}
	}
}
