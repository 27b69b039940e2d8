/*
 * Handles the first-load reply for the match notice list and sets up the screen from it. On
 * success it stores ServiceTime and builds bannerList from "Advertisement" followed by
 * "highlight". It then refills matchNoticeList and commonList from "data" and puts a banner
 * placeholder at index 0. Next it creates or reuses MatchNoticeAdapter, starts banner auto-scroll,
 * and clears the progress message. A failed reply shows the server label or the network-error text
 * and resets pageCursor. The common progress bar is hidden on every path, including a null reply.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.view.View;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.adapter.MatchBannerItem;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.MatchNoticeInfo;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.e.a.task.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class MatchNoticeResponseHandler implements ResultCallback {
	final MatchNotice matchNotice;

	MatchNoticeResponseHandler(MatchNotice matchNotice) {
		this.matchNotice = matchNotice;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object call(Object data) {
		ExtendableBean serverResult = (ExtendableBean) data;
		if (serverResult != null) {
			if ("0".equals(serverResult.getVersion())) {
				matchNotice.resultMap = (Map<String, Object>) ((serverResult
						.getAttachment(MatchNoticeInfo.class)));
				if (matchNotice.resultMap != null) {
					// ServiceTime must be stored as a Long for this cast to succeed.
					matchNotice.serviceTime = (Long) matchNotice.resultMap.get("ServiceTime");
					Logger.log("Tobin:currentSystemTime=" + matchNotice.serviceTime);
					if (matchNotice.bannerList != null) {
						matchNotice.bannerList.clear();
					}
					matchNotice.bannerList = (ArrayList<MatchBannerItem>) matchNotice.resultMap
							.get("Advertisement");
					List<MatchBannerItem> hightlight = (ArrayList<MatchBannerItem>) matchNotice.resultMap
							.get("highlight");
					// A reply without "Advertisement" still yields an empty list, so the highlight
					// items can be appended and the size check below works.
					if (matchNotice.bannerList == null) {
						matchNotice.bannerList = new ArrayList<MatchBannerItem>();
					}
					if (hightlight != null) {
						matchNotice.bannerList.addAll(hightlight);
					}
					List<MatchBannerItem> list = (ArrayList<MatchBannerItem>) matchNotice.resultMap
							.get("data");
					// Creates matchNoticeList on first use; MatchNoticeRefreshResponseHandler
					// clears it without a null check and relies on it existing.
					if (matchNotice.matchNoticeList == null) {
						matchNotice.matchNoticeList = new ArrayList<MatchNoticeInfo>();
					} else {
						matchNotice.matchNoticeList.clear();
					}
					// Each "data" element is cast to MatchNoticeInfo, so the list must hold only
					// that type.
					for (MatchBannerItem matchBannerItem : list) {
						matchNotice.matchNoticeList.add((MatchNoticeInfo) matchBannerItem);
					}
					if (matchNotice.matchNoticeList != null) {
						Logger.log("Tobin:mMatchNoticeList="
								+ matchNotice.matchNoticeList.size() + "   "
								+ matchNotice.matchNoticeList);
						// commonList and lastGroupDate are reset before appending, so
						// appendToCommonList starts from an empty list rather than adding to rows
						// from a previous load.
						matchNotice.commonList.clear();
						matchNotice.lastGroupDate = "";
						matchNotice.appendToCommonList(matchNotice.matchNoticeList);
						// placeholder item for the banner header
						if (matchNotice.bannerList != null
								&& matchNotice.bannerList.size() > 0) {
							// With banners present, the empty item sits at index 0 and the
							// appended entries follow from 1. MatchNoticeAdapter and the item
							// click lookup index into this same commonList.
							MatchNoticeInfo matchNoticeInfo = new MatchNoticeInfo();
							matchNotice.commonList.add(0, matchNoticeInfo);
						}
						Logger.log("Tobin:mCommonList=" + matchNotice.commonList.size() + "   "
								+ matchNotice.commonList);
						if (matchNotice.commonList != null) {
							// The adapter is built once, on the first successful load, and
							// attached to listView. Later loads only hand it the rebuilt list and
							// jump back to the top.
							if (matchNotice.adapter != null) {
								matchNotice.adapter.setItems(matchNotice.commonList);
								matchNotice.listView.setSelection(0);
							} else {
								matchNotice.adapter = new MatchNoticeAdapter(matchNotice,
										matchNotice.context, matchNotice.commonList);
								matchNotice.listView.setAdapter(matchNotice.adapter);
							}
						}
						if (matchNotice.bannerList != null) {
							// bannerList is never null here, so only isAutoScrolling decides
							// whether auto-scroll starts; this keeps a second load from starting
							// it twice.
							if (!matchNotice.isAutoScrolling) {
								matchNotice.startAutoScroll();
							}
						}
						// The progress message is cleared only after the list, adapter and banners
						// are in place.
						matchNotice.showProgress(false, false, "");
					}
				} else {
					// A successful reply with no attachment shows the no-data text rather than an
					// error.
					matchNotice.showProgress(true, true,
							matchNotice.getResources().getString(
									R.string.progress_current_no_data));
				}
			} else {
				if (!serverResult.getLabel().equals("")) {
					matchNotice.showProgress(true, true,
							serverResult.getLabel());
				} else {
					// An empty server label falls back to the generic network-error text.
					matchNotice.showProgress(true, true, matchNotice
							.getResources().getString(
									R.string.progress_current_network_error));
				}
				// Only failed replies reset pageCursor; a successful one leaves it unchanged.
				matchNotice.pageCursor = "";
			}
		}
		matchNotice.setCommonProgressbarVisibility(View.GONE);
		return null;
	}

}
