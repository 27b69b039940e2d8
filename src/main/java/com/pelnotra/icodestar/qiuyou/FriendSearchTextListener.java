/*
 * When the search text is cleared, shows the last keyword results again. It creates an adapter if
 * none exists and sets the list's empty state and pull mode to match.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.adapter.AddFriendAdapter;
import com.pelnotra.icodestar.qiuyou.ui.OnSearchTextListener;

class FriendSearchTextListener implements OnSearchTextListener {
	final AddFriendActivity activity;

	FriendSearchTextListener(AddFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSearchText(String text) {
		if ("".equals(text)) {
			// There is nothing to restore until a search has stored results.
			if (activity.searchResults == null) {
				return;
			}
			if (activity.searchAdapter != null) {
				activity.searchAdapter.setItems(activity.searchResults);
			} else {
				activity.searchAdapter = new AddFriendAdapter();
				activity.searchAdapter.setItems(activity.searchResults);
			}
			activity.searchAdapter.notifyDataSetChanged();

			// An empty result list shows the network-empty message instead of rows.
			if (activity.searchResults.size() > 0) {
				activity.searchListView.setEmptyState(false, false, "");
			} else {
				activity.searchListView.setEmptyState(true, true, activity
						.getString(R.string.network_empty));
			}
			activity.searchListView.setSelection(0);
			activity.searchListView.setPullMode(0, true, true);
		}
	}
}
