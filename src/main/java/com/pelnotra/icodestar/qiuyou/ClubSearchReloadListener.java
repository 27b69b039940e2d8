/*
 * Submitting a search reloads from page 1 through loadSearchPage; the keyword argument is not used
 * here.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.ui.OnSearchSubmitListener;

class ClubSearchReloadListener implements OnSearchSubmitListener {
	final PersonalSearchClubActivity activity;

	ClubSearchReloadListener(PersonalSearchClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSearchSubmit(String keyword) {
		activity.page = 1;
		activity.loadSearchPage(activity.page);
	}
}
