/*
 * Bottom load-more listener for FansClubActivity; onLoadMore receives the page number and takes no
 * action.
 */
package com.pelnotra.icodestar.qiuyou;

import com.handmark.pulltorefresh.library.OnBottomLoadMoreListener;

class FansClubLoadMoreListener implements OnBottomLoadMoreListener {
	final FansClubActivity activity;

	FansClubLoadMoreListener(FansClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore(int pageNumber) {

	}

}
