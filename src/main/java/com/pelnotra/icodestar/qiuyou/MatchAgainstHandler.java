/*
 * Builds the head-to-head list for MatchNoticeDetailActivity from the attachment map. It adds a
 * history header and the history rows, then an R-change header, the home team name and the home R
 * values, then an empty-label header, the guest team name and the away R values. The assembled
 * againstInfos is bound to a new MatchNoticeAdapter. Failures show a hint instead, and the
 * progress bar is hidden on every path.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

import com.pelnotra.icodestar.qiuyou.adapter.CountedItem;
import com.pelnotra.icodestar.qiuyou.adapter.MatchNoticeAdapter;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.MatchAgainstInfo;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.e.a.task.ResultCallback;

import java.util.ArrayList;
import java.util.Map;

class MatchAgainstHandler implements ResultCallback {
	final MatchNoticeDetailActivity activity;
	MatchAgainstHandler(MatchNoticeDetailActivity activity) {
		this.activity = activity;
	}
	@SuppressWarnings("unchecked")
	@Override
	public Object call(Object result) {
		// A null result skips to hiding the progress bar without showing any hint.
		ExtendableBean detailData = (ExtendableBean) result;
		if (detailData != null) {
			if ("0".equals(detailData.getVersion())) {
				(activity).detailMap = (Map<String, ArrayList<MatchAgainstInfo>>) detailData
						.getAttachment(MatchAgainstInfo.class);

				// The map keys are "histroy", "rHome" and "rAway". A missing key leaves that list
				// null.
				if ((activity).detailMap != null) {
					(activity).historyList = (ArrayList<MatchAgainstInfo>) (activity).detailMap
							.get("histroy");
					(activity).homeRValueList = (ArrayList<MatchAgainstInfo>) (activity).detailMap
							.get("rHome");
					(activity).awayRValueList = (ArrayList<MatchAgainstInfo>) (activity).detailMap
							.get("rAway");

					// 拼接历史交锋数据
					CountedItem headItem1 = new CountedItem();
					// All three header rows share HEADER_COUNT as their count.
					headItem1.count = MatchNoticeDetailActivity.HEADER_COUNT;
					headItem1.label = (activity).getResources().getString(
							R.string.head_history);

					(activity).againstInfos.add(0, headItem1);

					// A null history list is replaced by a one-row list holding the hint text, so
					// historyList is non-null for the index arithmetic below.
					if ((activity).historyList != null) {
						(activity).againstInfos.addAll(1, (activity).historyList);
					} else {
						(activity).historyList = new ArrayList<MatchAgainstInfo>();
						MatchAgainstInfo notice = new MatchAgainstInfo();
						notice.label = (activity).getResources().getString(
								R.string.hint_history);
						(activity).historyList.add(notice);

						(activity).againstInfos.addAll(1, (activity).historyList);
					}

					// 拼接R值头和主队名
					CountedItem headItem2 = new CountedItem();
					headItem2.count = MatchNoticeDetailActivity.HEADER_COUNT;
					headItem2.label = (activity).getResources().getString(
							R.string.head_r_changes);

					(activity).againstInfos.add((activity).historyList.size() + 1, headItem2);

					// Positions follow the history size h: history occupies 1..h, the R header
					// sits at h+1, this name at h+2 and the home values from h+3. With 2 history
					// rows that gives header 0, history 1–2, R header 3, home name 4, home values
					// from 5.
					MatchAgainstInfo infoH = new MatchAgainstInfo();
					infoH.label = (activity).matchNotice.getHomeTeamName();

					(activity).againstInfos.add((activity).historyList.size() + 2, infoH);

					// 拼接主队R值变化
					if ((activity).homeRValueList != null) {
						(activity).againstInfos.addAll((activity).historyList.size() + 3, (activity).homeRValueList);
					}

					// 拼接客队R值头和客队名
					CountedItem headItem3 = new CountedItem();
					// This header, the guest name and the away values are appended at the end of
					// the list rather than at a computed index.
					headItem3.count = MatchNoticeDetailActivity.HEADER_COUNT;
					headItem3.label = "";

					(activity).againstInfos.add(headItem3);

					MatchAgainstInfo infoI = new MatchAgainstInfo();
					infoI.label = (activity).matchNotice.getGuestTeamName();

					(activity).againstInfos.add(infoI);

					// 拼接客队R值变化
					if ((activity).awayRValueList != null) {
						(activity).againstInfos.addAll((activity).awayRValueList);
					}

					Logger.log("Leivn:matchAgainstInfos= "
							+ (activity).againstInfos.size() + "  "
							+ String.valueOf((activity).againstInfos));

					(activity).noticeAdapter = new MatchNoticeAdapter(
							(activity).againstInfos);
					(activity).refreshListView.setCommonAdapter((activity).noticeAdapter);
					(activity).refreshListView.showHint(false, false, "");
				} else {
					(activity).refreshListView
							.showHint(true, true, (activity).getResources()
									.getString(R.string.no_data));
				}

			} else {
				// Versions other than "0" show the server label, or the localized advice text when
				// the label is empty.
				if (!detailData.getLabel().equals("")) {
					(activity).refreshListView.showHint(true, true,
							detailData.getLabel());
				} else {
					(activity).refreshListView.showHint(true, true, (activity)
							.getResources().getString(R.string.no_data_advice));
				}
			}
		}
		(activity).refreshListView.setCommonProgressbarVisibility(View.GONE);
		
		return null;
	}
}
