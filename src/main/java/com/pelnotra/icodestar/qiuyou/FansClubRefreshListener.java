/*
 * Top pull-to-refresh listener for FansClubActivity; onRefresh receives the page number and takes
 * no action.
 */
package com.pelnotra.icodestar.qiuyou;

import com.handmark.pulltorefresh.library.OnTopRefreshListener;

class FansClubRefreshListener implements OnTopRefreshListener {
	final FansClubActivity activity;

	FansClubRefreshListener(FansClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(int pageNumber) {
		
	}
}
