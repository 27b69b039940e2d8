/*
 * Handles a pull-to-refresh reply for the match notice list. On success it records ServiceTime and
 * rebuilds bannerList from "highlight" followed by "Advertisement". It then replaces
 * matchNoticeList and commonList with the "data" items. When banners exist, an empty
 * MatchNoticeInfo goes in at index 0. The list is handed to the existing adapter, the view scrolls
 * to the top, and banner auto-scroll starts if idle. A failed reply leaves the list untouched;
 * either way the refresh indicator is released.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import com.pelnotra.icodestar.qiuyou.adapter.MatchBannerItem;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.MatchNoticeInfo;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.e.a.task.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class MatchNoticeRefreshResponseHandler implements ResultCallback {
	final MatchNotice matchNotice;

	MatchNoticeRefreshResponseHandler(MatchNotice matchNotice) {
		this.matchNotice = matchNotice;
	}

	@Override
	public Object call(Object data) {
		ExtendableBean serverResult = (ExtendableBean) data;
		if (serverResult != null) {
			if ("0".equals(serverResult.getVersion())) {
				matchNotice.resultMap = (Map<String, Object>) ((serverResult
						.getAttachment(MatchNoticeInfo.class)));
                Logger.log("Tobin:mMatchNewsList="+ matchNotice.resultMap);
				if (matchNotice.resultMap != null) {
					matchNotice.serviceTime = (Long) matchNotice.resultMap.get("ServiceTime");
					if (matchNotice.bannerList != null) {
						matchNotice.bannerList.clear();
					}
					// The banner order here is "highlight" then "Advertisement", the reverse of
					// the first load in MatchNoticeResponseHandler.
					matchNotice.bannerList = (ArrayList<MatchBannerItem>) matchNotice.resultMap
							.get("highlight");
					List<MatchBannerItem> hightlight = (ArrayList<MatchBannerItem>) matchNotice.resultMap
							.get("Advertisement");
					// A reply without "highlight" still gets an empty list, so the addAll and the
					// size check below have a list to work on.
					if (matchNotice.bannerList == null) {
						matchNotice.bannerList = new ArrayList<MatchBannerItem>();
					}
					if (hightlight != null) {
						matchNotice.bannerList.addAll(hightlight);
					}
					List<MatchBannerItem> list = (ArrayList<MatchBannerItem>) matchNotice.resultMap
							.get("data");
					// matchNoticeList must already exist; MatchNoticeResponseHandler creates it on
					// the first successful load.
					matchNotice.matchNoticeList.clear();
					for (MatchBannerItem matchBannerItem : list) {
						matchNotice.matchNoticeList.add((MatchNoticeInfo) matchBannerItem);
					}
					// Clearing commonList and lastGroupDate first makes appendToCommonList rebuild
					// from an empty state instead of adding to the previous pages.
					matchNotice.commonList.clear();
					matchNotice.lastGroupDate = "";
					if (matchNotice.matchNoticeList != null) {
						matchNotice.appendToCommonList(matchNotice.matchNoticeList);
						// placeholder item for the banner header
						if (matchNotice.bannerList != null
								&& matchNotice.bannerList.size() > 0) {
							// The placeholder goes in after the append, so it lands at index 0 and
							// pushes every appended entry down by one.
							MatchNoticeInfo matchNoticeInfo = new MatchNoticeInfo();
							matchNotice.commonList.add(0, matchNoticeInfo);
						}
						Logger.log("Tobin:mCommonList=" + matchNotice.commonList.size() + "   "
								+ matchNotice.commonList);
						if (matchNotice.commonList != null) {
							// Uses the adapter created by the first load; this handler never
							// creates one, so a refresh must follow a successful first load.
							matchNotice.adapter.setItems(matchNotice.commonList);
							matchNotice.showProgress(false, false, "");
							matchNotice.listView.setSelection(0);
						}
						if (matchNotice.bannerList != null) {
							// bannerList is always set above, so only isAutoScrolling decides
							// whether auto-scroll starts.
							if (!matchNotice.isAutoScrolling) {
								matchNotice.startAutoScroll();
							}
						}
					}
				}
			}
		}
		matchNotice.listView.onRefreshComplete();
		return null;
	}
}
