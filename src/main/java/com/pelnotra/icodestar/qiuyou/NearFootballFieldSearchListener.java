/*
 * Starts a field search when a non-empty query is submitted; an empty query only shows a tip
 * toast.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

import com.pelnotra.icodestar.qiuyou.ui.OnSearchSubmitListener;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;

/**
 * 搜索事件监听器
 */
class NearFootballFieldSearchListener implements OnSearchSubmitListener {
	final NearFootballFieldActivity activity;

	NearFootballFieldSearchListener(NearFootballFieldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSearchSubmit(String query) {
		if (!"".equals(query)) {
			// Without a network a toast is shown and keyword stays unchanged, so the same query
			// can be tried again later.
			if (!HttpHelper.isNetworkAvailable(activity.context)) {
				ToastUtil.showToast(activity.context,
						activity.getString(R.string.no_internet_connection),
						ToastUtil.durationShort);
				return;
			}
			// The search is dropped when cityId is 0 or the query equals the current keyword, e.g.
			// submitting "park" twice runs it once.
			if (activity.cityId != 0 && !activity.keyword.equals(query)) {
				activity.keyword = query;
			} else {
				return;
			}
			activity.handler.sendEmptyMessageDelayed(500, 0);
			activity.listView.setCommonProgressbarVisibility(View.VISIBLE);
			activity.listView.showEmptyTip(true, false, "");
		} else {
			ToastUtil.showToast(activity.context, activity.getResources()
					.getString(R.string.footballfield_searchtip),
					ToastUtil.durationShort);
		}
	}
}
