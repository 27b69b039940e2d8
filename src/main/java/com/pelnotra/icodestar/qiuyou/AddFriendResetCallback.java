/*
 * Restarts the empty-keyword listing from page 1, clearing the loading flag first so the response
 * handler hides the progress bar.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.ui.OnRefreshAllCallback;

class AddFriendResetCallback implements OnRefreshAllCallback {
	final AddFriendActivity activity;

	AddFriendResetCallback(AddFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshAll() {
		activity.pageSize = 1;
		activity.loading = false;
		activity.searchFriends(false, "", activity.pageSize);
	}
}
