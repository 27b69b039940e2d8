/*
 * Applies a refreshed match news reply to the list that is already on screen. On success it passes
 * the new list to the existing adapter and hides the progress message. On failure it shows the
 * server's label as a short toast, unless that label is empty.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import com.pelnotra.icodestar.qiuyou.adapter.ImageListAdapter;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.MatchNewsInfo;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;

import java.util.ArrayList;

class MatchNewsRefreshHandler implements ResultCallback {
	final MatchNews matchNews;

	MatchNewsRefreshHandler(MatchNews matchNews) {
		this.matchNews = matchNews;
	}

	@Override
	public Object call(Object data) {
		ExtendableBean serverResult = (ExtendableBean) data;
		if (serverResult != null) {
			// A version of "0" is the success case; a null attachment keeps the old rows on
			// screen.
			if ("0".equals(serverResult.getVersion())) {
				matchNews.newsList = (ArrayList<MatchNewsInfo>) (serverResult.getAttachment(MatchNewsInfo.class));
				if (matchNews.newsList != null) {
					// Reuses the adapter built by MatchNewsResponseHandler, so a first load must
					// have succeeded before this runs.
					matchNews.newsAdapter
							.setItems(matchNews.newsList);
					matchNews.newsListLayout.showProgress(false,
							false, "");

				}
			} else {
				if (!serverResult.getLabel().equals("")) {
					ToastUtil.showToast(matchNews.context,
							serverResult.getLabel(),
							ToastUtil.durationShort);
				}
			}
		}
		// Reached on every path, including a null reply, so the refresh indicator is always
		// released.
		matchNews.newsListLayout.onRefreshComplete();
		return null;
	}

}
