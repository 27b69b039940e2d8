/*
 * On pull-to-refresh, resets pageSize to 1 and reloads the first page of the empty-keyword query,
 * holding the activity's monitor while doing so.
 */
package com.pelnotra.icodestar.qiuyou;

import com.handmark.pulltorefresh.library.OnTopRefreshListener;

class AddFriendRefreshListener implements OnTopRefreshListener {
	final AddFriendActivity activity;

	AddFriendRefreshListener(AddFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(int index) {
		synchronized (activity) {
			activity.pageSize = 1;
			activity.searchFriends(false, "", activity.pageSize);
		}
	}

}
