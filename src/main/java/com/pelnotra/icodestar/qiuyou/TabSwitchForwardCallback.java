/*
 * Moves the tab host to tab 1, animating the old view out to the left and the new one in from the
 * left.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.animation.AnimationUtils;

import com.pelnotra.icodestar.qiuyou.ui.OnNextPageListener;

class TabSwitchForwardCallback implements OnNextPageListener {
	final WorldCupVoteActivity activity;

	TabSwitchForwardCallback(WorldCupVoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNextPage() {
		activity.tabHost.getCurrentView().startAnimation(
				AnimationUtils.loadAnimation(activity,
						R.anim.fade_out_to_left));
		// The call order matters: the first animation targets the old tab and the second the new
		// one, since getCurrentView follows setCurrentTab.
		activity.tabHost.setCurrentTab(1);
		activity.tabHost.getCurrentView().startAnimation(
				AnimationUtils
						.loadAnimation(activity, R.anim.come_in_from_left));
	}
}
