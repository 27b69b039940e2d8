/*
 * Click listener for one of FootBallTeamActivity's two tabs, chosen by the constructor's index. It
 * applies the same start and end button styling as FootBallTeamPageListener, then shows that page
 * in pickerPager.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

public class FootBallTeamTabClickListener implements View.OnClickListener {
	final FootBallTeamActivity activity;
	int index;

	public FootBallTeamTabClickListener(FootBallTeamActivity activity,
			int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		if (index == 0) {
			activity.startDateButton.setTextColor(activity.getResources()
					.getColor(R.color.headerColor));

			activity.endDateButton.setTextColor(activity.getResources()
					.getColor(R.color.grayfont));
			
			activity.startTimeButton.setVisibility(View.VISIBLE);
			activity.endTimeButton.setVisibility(View.INVISIBLE);
		} else if (index == 1) {
			activity.endDateButton.setTextColor(activity.getResources()
					.getColor(R.color.headerColor));

			activity.startDateButton.setTextColor(activity.getResources()
					.getColor(R.color.grayfont));

			activity.endTimeButton.setVisibility(View.VISIBLE);
			activity.startTimeButton.setVisibility(View.INVISIBLE);

		}
		// The page changes for any index, even one other than 0 or 1, where no restyling happened.
		activity.pickerPager.setCurrentItem(index);
	}

}
