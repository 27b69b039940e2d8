/*
 * Applies one page of the all-team search result to PersonalSearchClubActivity. Page 1 replaces
 * the result list and builds a new PlaceAdapter, while later pages append to the list and notify
 * the adapter in place. A null result or a version other than "0" shows the search empty tip
 * instead, and a failed later page also steps the activity's page counter back. In every case the
 * spinner is hidden and the pull-to-refresh state is reset.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

import com.pelnotra.icodestar.qiuyou.adapter.PlaceAdapter;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.Team;
import com.e.a.task.ResultCallback;

import java.util.List;

class AllTeamResponseHandler implements ResultCallback {
	final PersonalSearchClubActivity activity;
	final int page;

	AllTeamResponseHandler(PersonalSearchClubActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public Object call(Object result) {
		if (result != null) {
			ExtendableBean eb = (ExtendableBean) result;
			if ("0".equals(eb.getVersion())) {
				List<Team> teams = (List<Team>) eb.getAttachment(Team.class);
				// Page 1 needs a fresh adapter because results is swapped for the new list object.
				if (page == 1) {
					activity.results.clear();
					activity.results = teams;
					activity.searchAdapter = new PlaceAdapter(
							this.activity, activity.results,
							activity.imageLoader,
							activity.displayOptions);
					activity.resultList
							.setCommonAdapter(activity.searchAdapter);
				} else if (page > 1) {
					activity.results.addAll(teams);
					activity.searchAdapter.notifyDataSetChanged();
				}
			} else {
				activity.resultList
						.showEmptyTip(true, true, activity
								.getResources().getString(
										R.string.search_emptytip));
			}
		} else {
			activity.resultList
					.showEmptyTip(true, true, activity
							.getResources().getString(
									R.string.search_emptytip));
		}

		// A later page that failed is stepped back, so the next load-more asks for it again.
		if ((result == null || !"0".equals(((ExtendableBean) result).getVersion())) && page > 1) {
			activity.page--;
		}
		// 隐藏滚轮
		activity.resultList
				.setCommonProgressbarVisibility(View.GONE);
		// 复位列表UI，正常填充数据后，headerview消失
		activity.resultList
				.onRefreshComplete();
		return null;
	}
}
