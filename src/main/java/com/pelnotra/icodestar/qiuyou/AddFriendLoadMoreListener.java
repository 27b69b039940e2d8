/*
 * Loads the next page when the add-friend list reaches its bottom. Index 0 advances pageSize for
 * an empty-keyword query, and any other index advances currentPage for the stored keyword; each
 * counter is incremented before the call, so page 1 becomes 2.
 */
package com.pelnotra.icodestar.qiuyou;

import com.handmark.pulltorefresh.library.OnBottomLoadMoreListener;

class AddFriendLoadMoreListener implements OnBottomLoadMoreListener {
	final AddFriendActivity activity;

	AddFriendLoadMoreListener(AddFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore(int index) {
		if (index == 0) {
			activity.searchFriends(false, "", ++activity.pageSize);
		} else {
			activity.searchFriends(true, activity.searchKeyword,
					++activity.currentPage);
		}
	}
}
