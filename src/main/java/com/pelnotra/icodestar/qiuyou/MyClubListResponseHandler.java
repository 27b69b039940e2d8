/*
 * Applies the user's club-list reply to PersonalMyClubActivity. In append mode a successful reply
 * adds its teams to clubs and notifies any existing adapter. Otherwise it replaces clubs and
 * either builds a new TeamListAdapter and reattaches callbacks when the list is non-empty, or
 * shows an empty tip. quiet suppresses every empty tip, and a null response only resets the list
 * UI.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

import com.pelnotra.icodestar.qiuyou.adapter.TeamListAdapter;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.Team;
import com.e.a.task.ResultCallback;

import java.util.ArrayList;

class MyClubListResponseHandler implements ResultCallback {
	final PersonalMyClubActivity activity;
	/**
	 * When true, teams are added to the current list; when false, the list is replaced.
	 */
	final boolean append;
	/**
	 * When true, no empty tip is shown on an empty or failed reply.
	 */
	final boolean quiet;

	MyClubListResponseHandler(PersonalMyClubActivity activity, boolean append,
			boolean quiet) {
		this.activity = activity;
		this.append = append;
		this.quiet = quiet;
	}

	@Override
	public Object call(Object result) {
		ExtendableBean response = (ExtendableBean) result;
		if (response != null) {
			// A failed append leaves clubs and the list unchanged.
			if (append) {
				if ("0".equals(response.getVersion())) {
					ArrayList<Team> teams = (ArrayList<Team>) response
							.getAttachment(Team.class);
					if (teams != null) {
						activity.clubs.addAll(teams);
						if (activity.clubAdapter != null) {
							activity.clubAdapter.notifyDataSetChanged();
						}
					}
				}
			} else {
				if ("0".equals(response.getVersion())) {
					activity.clubs = (ArrayList<Team>) response
							.getAttachment(Team.class);
					if ((activity.clubs == null)
							|| (activity.clubs.size() <= 0)) {
						if (!quiet) {
							activity.clubListView.showEmptyTip(true, true,
									activity.getResources().getString(
											R.string.team_not_exist_tip));
						}
					} else {

						activity.clubAdapter = new TeamListAdapter(
								activity.clubs, activity.context);
						activity.clubListView
								.setCommonAdapter(activity.clubAdapter);

						activity.clubListView.showEmptyTip(false, false, "");

						activity.initAdapterCallbacks();
					}
				} else {
					if (!quiet) {
						// The server's label is shown when it is non-empty; otherwise the default
						// not-exist tip is used.
						if (!response.getLabel().equals("")) {
							activity.clubListView
									.showEmptyTip(true, true, response.getLabel());
						} else {
							activity.clubListView.showEmptyTip(
									true,
									true,
									activity.getResources().getString(
											R.string.team_not_exist_tip));
						}
					}
				}
			}
		}
		// 隐藏滚轮
		activity.clubListView.setCommonProgressbarVisibility(View.GONE);
		// 复位列表UI，正常填充数据后，headerview消失
		activity.clubListView.onRefreshComplete();
		return null;
	}
}
