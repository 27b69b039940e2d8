/*
 * Search-text listener held by FansClubActivity; onSearchText receives each text and takes no
 * action.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.ui.OnSearchTextListener;

class FansClubNoopTextCallback implements OnSearchTextListener {
	final FansClubActivity activity;

	FansClubNoopTextCallback(FansClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSearchText(String text) {

	}

}
