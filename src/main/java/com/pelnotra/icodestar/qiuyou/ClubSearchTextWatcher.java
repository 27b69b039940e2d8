/*
 * Filters the user's club list as the search text changes. Each change rebuilds filteredClubs from
 * the current input, wraps it in a new TeamListAdapter set on the list, and reattaches the adapter
 * callbacks. The before and after hooks do nothing.
 */
package com.pelnotra.icodestar.qiuyou;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelnotra.icodestar.qiuyou.adapter.TeamListAdapter;

class ClubSearchTextWatcher implements TextWatcher {
	final PersonalMyClubActivity activity;

	ClubSearchTextWatcher(PersonalMyClubActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		/*
		 * 搜索栏输入字符后动态变更俱乐部列表
		 */
		activity.filteredClubs.clear();
		// filteredClubs is reassigned from filterClubs, so a new adapter is built over it, and
		// initAdapterCallbacks runs after each adapter swap.
		if (activity.searchInput.getText() != null) {
			String filterContent = activity.searchInput.getText().toString();
			activity.filteredClubs = activity.filterClubs(filterContent);
			activity.clubAdapter = new TeamListAdapter(
					activity.filteredClubs, activity);
			activity.clubListView
					.setCommonAdapter(activity.clubAdapter);
			activity.initAdapterCallbacks();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
