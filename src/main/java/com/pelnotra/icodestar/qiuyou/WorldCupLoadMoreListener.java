package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.handmark.pulltorefresh.library.OnBottomLoadMoreListener;

class WorldCupLoadMoreListener implements OnBottomLoadMoreListener {
	final WorldCupVoteActivity activity;

	WorldCupLoadMoreListener(WorldCupVoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore(int index) {
		// The toast does not stop the request; VoteCommentResponseHandler steps the page counter
		// back if the request fails.
		if (!HttpHelper.isNetworkAvailable(activity)) {
			ToastUtil.showToast(activity,
					activity.getString(R.string.msg_network_unvavailable),
					ToastUtil.durationShort);
		}
		// Shared with the refresh listener, which resets it to 1.
		activity.page++;
		activity.loadPage(activity.page);
	}
}
