/*
 * Returns the vote screen's tab host to tab 0, animating the old view out to the right and the new
 * one in.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.animation.AnimationUtils;

import com.pelnotra.icodestar.qiuyou.ui.OnTabSwitchBack;

class TabSwitchBackCallback implements OnTabSwitchBack {
	final WorldCupVoteActivity activity;

	TabSwitchBackCallback(WorldCupVoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabSwitchBack() {
		activity.tabHost.getCurrentView().startAnimation(
				AnimationUtils
						.loadAnimation(activity, R.anim.fade_out_to_right));
		// getCurrentView follows the current tab, so the outgoing animation must start before this
		// switch and the incoming one after it.
		activity.tabHost.setCurrentTab(0);
		activity.tabHost.getCurrentView().startAnimation(
				AnimationUtils.loadAnimation(activity,
						R.anim.come_in_from_right));
	}
}
