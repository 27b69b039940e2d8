package com.pelnotra.icodestar.qiuyou;

import com.handmark.pulltorefresh.library.e;

/**
 * Holds the fans-club activity. Its callback does nothing with the page number.
 */
class FansClubRefreshListener implements e {
	final FansClubActivity activity;

	FansClubRefreshListener(FansClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(int pageNumber) {
		
	}
}
