/*
 * Starts a keyword search for friends when the search box is submitted. Empty text and a missing
 * network are each refused with a toast.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.ui.OnSearchSubmitListener;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

class FriendSearchListener implements OnSearchSubmitListener {
	final AddFriendActivity activity;

	FriendSearchListener(AddFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSearchSubmit(String text) {
		if (!"".equals(text)) {

			if (!HttpHelper.isNetworkAvailable(activity.context)) {
				ToastUtil.showToast(activity.context, activity
						.getString(R.string.msg_network_unvavailable),
						ToastUtil.durationShort);
			} else {

				// Cancels the request tracked by the activity's post id, if there is one, before
				// the new search is sent.
				String taskId = activity.getPostId();
				if (taskId != null) {
					HttpHelper.getInstance().cancelRequest(taskId);
				}
				activity.searchKeyword = text;
				// A new keyword always restarts at page 1, and loading marks the search as in
				// progress for the response handler.
				activity.currentPage = 1;
				activity.loading = true;
				activity.searchFriends(true, activity.searchKeyword,
						activity.currentPage);
			}
		} else {
			ToastUtil.showToast(activity.context, activity.getResources()
					.getString(R.string.msg_null_search_keyword),
					ToastUtil.durationShort);
		}
	}
}
