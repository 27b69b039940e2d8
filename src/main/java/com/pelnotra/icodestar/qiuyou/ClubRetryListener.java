/*
 * When the list asks to refresh everything, the club list is requested again with the same
 * arguments used after a club change.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.ui.OnRefreshAllCallback;

class ClubRetryListener implements OnRefreshAllCallback {
	final PersonalMyClubActivity activity;

	ClubRetryListener(PersonalMyClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshAll() {
		activity.requestClubs(false, false);
	}
}
