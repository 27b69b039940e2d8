/*
 * Click listener for one of CreateDuelActivity's two tabs, fixed by the index given at
 * construction. It restyles the tabs the same way CreateDuelPageListener does, then moves
 * pickerPager to that index.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

public class CreateDuelTabClickListener implements View.OnClickListener {
	final CreateDuelActivity activity;
	int index;

	public CreateDuelTabClickListener(CreateDuelActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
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
		// The pager moves for any index, even one other than 0 or 1, where no restyling took
		// place.
		activity.pickerPager.setCurrentItem(index);
	}

}
