/*
 * Handles a load-more reply for the game list. New games are appended to games and the adapter is
 * notified; pageNum advances only when at least one game arrived. Every path completes the
 * pull-to-refresh.
 */
package com.pelnotra.icodestar.qiuyou;

import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.MatchDetail;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;

import java.util.ArrayList;

class WhereWatchGameMoreListResponse implements ResultCallback {

	WhereWatchGameMoreListResponse(WhereWatchGameActivity activity) {
		super();
		this.activity = activity;
	}

	private final WhereWatchGameActivity activity;

	@Override
	public Object call(Object callbackParam) {
		ExtendableBean bean = (ExtendableBean) callbackParam;
		ArrayList<MatchDetail> lists = null;
		// A null reply only completes the refresh.
		if (bean != null) {
			if ("0".equals(bean.getVersion())) {
				lists = (ArrayList<MatchDetail>) bean
						.getAttachment(WhereWatchGameActivity.class);
				// A success with a null or empty list shows nothing_more and leaves pageNum
				// unchanged.
				if (lists != null && lists.size() > 0) {
					activity.games.addAll(lists);
					activity.gameAdapter.notifyDataSetChanged();
					activity.gameList.onRefreshComplete();
					activity.pageNum = activity.pageNum + 1;
				} else {
					activity.gameList.onRefreshComplete();
					ToastUtil.showToast(activity, activity.getResources()
							.getString(R.string.nothing_more),
							Toast.LENGTH_SHORT);
				}
			} else {
				activity.gameList.onRefreshComplete();
				// An error label from the server is shown as is. With an empty label, a toast
				// appears only when the network is down, so an online failure shows nothing.
				if (!bean.getLabel().equals("")) {
					ToastUtil.showToast(activity, bean.getLabel(),
							Toast.LENGTH_SHORT);
				} else {
					if (!HttpHelper.isNetworkAvailable(activity.context)) {// 没有网络给出资料
						ToastUtil.showToast(activity, activity.context.getString(
								R.string.connect_to_network), Toast.LENGTH_SHORT);
					}
				}

			}

		} else {
			activity.gameList.onRefreshComplete();
		}

		return null;
	}
}
