/*
 * On a bottom load-more of the game list, this warns when offline and calls refreshList either
 * way; the toast does not stop the request.
 */
package com.pelnotra.icodestar.qiuyou;

import android.widget.Toast;

import com.handmark.pulltorefresh.library.OnBottomLoadMoreListener;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

class WhereWatchGameLoadMoreListener implements OnBottomLoadMoreListener {

	WhereWatchGameLoadMoreListener(WhereWatchGameActivity activity) {
		super();
		this.activity = activity;
	}

	private final WhereWatchGameActivity activity;

	@Override
	public void onLoadMore(int position) {
		if (!activity.isNetworkAvailable(activity)) {
			ToastUtil.showToast(activity,
					activity.getResources().getString(R.string.check_net), Toast.LENGTH_SHORT);
		}
		activity.refreshList();
	}
}
