/*
 * Ties the club screen's search to a refresh animation: searchEnabled is false from the
 * animation's start until its end, and repeats change nothing.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.view.AnimationCallback;

class ClubRefreshStateListener implements AnimationCallback {
	final PersonalMyClubActivity activity;

	ClubRefreshStateListener(PersonalMyClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.searchEnabled = false;
	}

	@Override
	public void onRepeat() {

	}

	@Override
	public void onEnd() {
		activity.searchEnabled = true;

	}
}
