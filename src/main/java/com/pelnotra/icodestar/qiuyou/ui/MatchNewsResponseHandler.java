/*
 * Handles the first match news load. On success it builds a new ImageListAdapter over the fetched
 * list and attaches it to newsListLayout. Otherwise it shows a progress message: the no-data text,
 * the server label, or the network-error text. The common progress bar is hidden on every path,
 * even when the reply is null.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.view.View;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.adapter.ImageListAdapter;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.MatchNewsInfo;
import com.e.a.task.ResultCallback;

import java.util.ArrayList;

class MatchNewsResponseHandler implements ResultCallback {
	final MatchNews matchNews;

	MatchNewsResponseHandler(MatchNews matchNews) {
		this.matchNews = matchNews;
	}

	@Override
	public Object call(Object data) {
		ExtendableBean serverResult = (ExtendableBean) data;
		if (serverResult != null) {
			if ("0".equals(serverResult.getVersion())) {
				matchNews.newsList = (ArrayList<MatchNewsInfo>) (serverResult
						.getAttachment(MatchNewsInfo.class));
				if (matchNews.newsList != null) {
					matchNews.newsListLayout
							.setCommonProgressbarVisibility(View.GONE);
					// A fresh adapter replaces any earlier one; MatchNewsRefreshHandler later
					// feeds new lists into this same instance through setItems.
					matchNews.newsAdapter = new ImageListAdapter(
							matchNews.newsList);
					matchNews.newsListLayout
							.setCommonAdapter(matchNews.newsAdapter);
					matchNews.newsListLayout.showProgress(false,
							false, "");
				} else {
					// A successful reply that carries no attachment is shown as the no-data
					// message rather than as an error.
					matchNews.newsListLayout.showProgress(
							true,
							true,
							matchNews.getResources().getString(
									R.string.progress_current_no_data));
				}
			} else {
				if (!serverResult.getLabel().equals("")) {
					matchNews.newsListLayout.showProgress(true, true,
							serverResult.getLabel());
				} else {
					// An empty server label falls back to the generic network-error text.
					matchNews.newsListLayout.showProgress(true, true, matchNews
							.getResources().getString(
									R.string.progress_current_network_error));
				}
				// Only a failed reply resets pageCursor; a successful one leaves it as it was.
				matchNews.pageCursor = "";
			}
		}
		matchNews.newsListLayout.setCommonProgressbarVisibility(View.GONE);
		return null;
	}

}
