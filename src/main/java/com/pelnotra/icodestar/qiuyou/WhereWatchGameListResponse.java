/*
 * Handles the first-page reply for the game list. On success it stores and shows the games and
 * advances pageNum. On failure it keeps the old list when offline, or shows a null list otherwise.
 * In both cases the progress bar, loading dialog and loading state are cleared and the location
 * listener is detached.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.MatchDetail;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;
import com.e.a.ui.LoadingDialog;

import java.util.ArrayList;

class WhereWatchGameListResponse implements ResultCallback {

	WhereWatchGameListResponse(WhereWatchGameActivity activity) {
		super();
		this.activity = activity;
	}

	private final WhereWatchGameActivity activity;

	@Override
	public Object call(Object callbackParam) {
		ExtendableBean bean = (ExtendableBean) callbackParam;
		ArrayList<MatchDetail> games = null;
		if (bean != null && "0".equals(bean.getVersion())) {
			games = (ArrayList<MatchDetail>) bean.getAttachment(WhereWatchGameActivity.class);
			activity.games = games;
			activity.showResults(games);
			activity.pageNum = activity.pageNum + 1;
			// Clearing cityIdText means WhereWatchGameRefreshClickListener keeps the current
			// cityId instead of parsing an old value.
			activity.cityIdText = "";
		} else {
			// When offline, games is left as it was and only the refresh is completed.
			if (!HttpHelper.isNetworkAvailable(activity.context)) {// 没有网络给出资料
				ToastUtil.showToast(activity.context,
						activity.context.getString(R.string.connect_to_network), ToastUtil.durationShort);
				activity.gameList.onRefreshComplete();
			} else {
				games = null;
				activity.games = games;
				activity.showResults(games);
			}
		}
		activity.gameList.setCommonProgressbarVisibility(View.GONE);

		LoadingDialog.dismissLoading(activity);
		activity.gameList.setLoadingState(false, false, "");

		// 释放地图资源
		activity.locationService.removeLocationListener(activity.locationListener);
		return null;
	}
}
