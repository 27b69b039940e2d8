/*
 * Reloads the vote comments from page 1 on pull-to-refresh.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.handmark.pulltorefresh.library.OnTopRefreshListener;

class WorldCupRefreshListener implements OnTopRefreshListener {
	final WorldCupVoteActivity activity;

	WorldCupRefreshListener(WorldCupVoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(int index) {
		// The offline toast is only a notice; the reload below still runs.
		if (!HttpHelper.isNetworkAvailable(activity)) {
			ToastUtil.showToast(activity,
					activity.getString(R.string.msg_network_unvavailable),
					ToastUtil.durationShort);
		}
		// Resetting page makes later load-more calls count on from 1.
		activity.page = 1;
		activity.loadPage(activity.page);
	}
}
