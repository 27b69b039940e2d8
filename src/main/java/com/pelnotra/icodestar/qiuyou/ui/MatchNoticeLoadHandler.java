/*
 * Handles a load-more reply for the match notice list. On success it records ServiceTime and
 * appends the page's "data" items to commonList through appendToCommonList. It then notifies the
 * adapter and raises pageIndex. A page with no items sends message 300 instead. A failed reply
 * whose name is "1001" shows the login_at_other_device toast; other failures are silent.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.adapter.MatchBannerItem;
import com.pelnotra.icodestar.qiuyou.model.ExtendableBean;
import com.pelnotra.icodestar.qiuyou.model.MatchNoticeInfo;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.e.a.task.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class MatchNoticeLoadHandler implements ResultCallback {
	final MatchNotice matchNotice;

	MatchNoticeLoadHandler(MatchNotice matchNotice) {
		this.matchNotice = matchNotice;
	}

	@Override
	public Object call(Object data) {
		ExtendableBean serverResult = (ExtendableBean) data;
		// Collects this page only; commonList keeps the rows from earlier pages.
		ArrayList<MatchNoticeInfo> mCommonList = new ArrayList<MatchNoticeInfo>();
		if (serverResult != null) {
			if ("0".equals(serverResult.getVersion())) {
				matchNotice.resultMap = (Map<String, Object>) ((serverResult
						.getAttachment(MatchNoticeInfo.class)));
				if (matchNotice.resultMap != null) {
					// ServiceTime must be stored as a Long for this cast to succeed.
					matchNotice.serviceTime = (Long) matchNotice.resultMap.get("ServiceTime");
					List<MatchBannerItem> matchList = (ArrayList<MatchBannerItem>) matchNotice.resultMap
							.get("data");
					// Every "data" element is cast to MatchNoticeInfo, so the list must hold only
					// that type.
					for (MatchBannerItem matchBannerItem : matchList) {
						mCommonList.add((MatchNoticeInfo) matchBannerItem);
					}
					if (mCommonList != null && mCommonList.size() > 0) {
						matchNotice
								.appendToCommonList(mCommonList);
						Logger.log("Tobin:mCommonList=" + matchNotice.commonList);
						// The adapter is only notified, not handed a new list; before the first
						// load builds it, this step is skipped.
						if (matchNotice.adapter != null) {
							matchNotice.adapter
									.notifyDataSetChanged();
						}
					} else {
						matchNotice.handler.sendEmptyMessage(300);
					}
				}
				// Raised on every successful reply, even one without an attachment, so the next
				// message 200 asks for the following page.
				matchNotice.pageIndex++;
			} else {
				if (serverResult.getName().equals("1001")) {
					ToastUtil.showToast(matchNotice.context,
							matchNotice.context
									.getString(R.string.login_at_other_device),
							ToastUtil.durationShort);
				}
			}
		}
		// Reached on every path, so the pull-to-load indicator is always released.
		matchNotice.listView.onRefreshComplete();
		return null;
	}

}
