/*
 * Runs after the user acts on a club in the list: it hides the search bar, then requests the club
 * list again with requestClubs(false, false).
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.adapter.ResultCallback;

class ClubDataChangedListener implements ResultCallback {
	final PersonalMyClubActivity activity;

	ClubDataChangedListener(PersonalMyClubActivity activity) {
		this.activity = activity;
	}

	/**
	 * 用户对俱乐部可进行的操作回调
	 */
	@Override
	public void onResult(Object notifyChange) {
		activity.hideSearchBar();
		activity.requestClubs(false, false);
	}
}
