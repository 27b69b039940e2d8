/*
 * Restores the unfiltered field list once the search text is emptied; non-empty text is ignored.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.ui.OnSearchTextListener;

class NearFootballFieldClearListener implements OnSearchTextListener {
	final NearFootballFieldActivity activity;

	NearFootballFieldClearListener(NearFootballFieldActivity activity) {
		this.activity = activity;
	}

	/**
	 * 清空输入框的内容，列表仍然还是之前未过滤的内容
	 */
	@Override
	public void onSearchText(String query) {
		if ("".equals(query)) {
			if (activity.fieldList != null) {
				activity.adapter.setItems(activity.fieldList);
				activity.listView.showEmptyTip(false, false, "");
				activity.listView.setSelection(0);
				activity.listView.updateListState(0, true, true);
			}
			// keyword is cleared even when fieldList is null, so a later search for the same word
			// runs again.
			activity.keyword = "";
		}
	}
}
