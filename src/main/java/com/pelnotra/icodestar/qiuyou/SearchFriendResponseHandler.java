/*
 * Applies a friend-search reply to the add-friend list. A "0" reply puts its FriendInfo rows into
 * searchResults when the flag is false, or recentResults when it is true. Page 1 replaces that
 * list and the rest append to it; the list then goes to the adapter, or an empty-state message is
 * shown. Other replies show a label or a fallback state.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.adapter.AddFriendAdapter;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.FriendInfo;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;

import java.util.ArrayList;

class SearchFriendResponseHandler implements ResultCallback {
	final AddFriendActivity activity;
	final boolean isRefresh;
	final int pageIndex;

	SearchFriendResponseHandler(AddFriendActivity activity,
			boolean isRefresh, int pageIndex) {
		this.activity = activity;
		this.isRefresh = isRefresh;
		this.pageIndex = pageIndex;
	}

	@Override
	public Object call(Object data) {
		ExtendableBean bean = (ExtendableBean) data;
		if (bean != null) {
			if ("0".equals(bean.getVersion())) {
				ArrayList<FriendInfo> mTmpInfos = (ArrayList<FriendInfo>) bean
						.getAttachment(FriendInfo.class);

				// Ends the pull-to-refresh animation before the lists are touched.
				activity.searchListView.onRefreshComplete();
				if (activity.searchResults != null) {
					for (Object friend : activity.searchResults) {
						System.out.println("dev t: " + friend.toString());
					}
				}
				ArrayList<FriendInfo> items = null;
				synchronized (AddFriendActivity.class) {
					if (!isRefresh) {
						if (mTmpInfos != null) {
							if (pageIndex == 1) {
								activity.searchResults = mTmpInfos;
								// Dropping the adapter makes the block below build a new one over
								// the replaced list; for example, page 1 with 20 rows yields a
								// fresh 20-row adapter.
								activity.searchAdapter = null;
							} else {
								if (mTmpInfos.size() == 0) {
									ToastUtil.showToast(activity.context,
											activity
													.getString(R.string.no_search_data_to_load),
											Toast.LENGTH_SHORT);
								}
								// A later page is appended, so page 2 with 5 rows on top of 20
								// gives 25; an empty page only adds a toast.
								activity.searchResults.addAll(mTmpInfos);
							}
						}
						items = activity.searchResults;
					} else {
						if (mTmpInfos != null) {
							if (pageIndex == 1) {
								activity.recentResults = mTmpInfos;
								activity.searchAdapter = null;
							} else {
								if (mTmpInfos.size() == 0) {
									ToastUtil.showToast(activity.context,
											activity
													.getString(R.string.no_search_data_to_load),
											Toast.LENGTH_SHORT);
								}
								activity.recentResults.addAll(mTmpInfos);
							}
						}
						// The recent-results branch also switches the list to pull mode 1.
						activity.searchListView.setPullMode(1, false, true);
						items = activity.recentResults;
					}
				}

				Logger.logWithClassName(activity.context, "mTmpInfos="
						+ items);
				if (items != null && items.size() > 0) {
					// An adapter kept from an earlier page is only notified; a new one is built
					// only after page 1 or when none exists.
					if (activity.searchAdapter == null) {
						activity.searchAdapter = new AddFriendAdapter();
						activity.searchAdapter.setItems(items);
						activity.searchListView
								.setCommonAdapter(activity.searchAdapter);
					}
					activity.searchAdapter.notifyDataSetChanged();

					activity.searchListView.setEmptyState(
							false, false, "");
				} else {
					// With no rows the adapter is detached, and the message depends on the flag:
					// refresh_empty when true, tips_no_data when false.
					activity.searchListView.setCommonAdapter(null);
					if (isRefresh) {
						activity.searchListView.setEmptyState(true, false, activity
								.getResources().getString(
										R.string.refresh_empty));
					} else {
						activity.searchListView.setEmptyState(true, true,
								activity.getResources().getString(
										R.string.tips_no_data));
					}
				}
				activity.searchListView
						.setCommonProgressbarVisibility(View.GONE);

			} else {
				// On a failed reply the server label wins. With no label, a search still marked
				// loading keeps the spinner; otherwise the network-empty text is shown.
				if (!bean.getLabel().equals("")) {
					activity.searchListView.setEmptyState(true, true, bean
							.getLabel());
				} else if (activity.loading) {
					activity.searchListView.setEmptyState(
							true, false, "");
					activity.searchListView
							.setCommonProgressbarVisibility(View.VISIBLE);
				} else {
					activity.searchListView.setEmptyState(true, true,
							activity.getResources().getString(
									R.string.network_empty));
				}
			}
		}
		// Runs even for a null reply.
		if (!activity.loading) {
			activity.searchListView.setCommonProgressbarVisibility(View.GONE);
		}

		return null;
	}
}
