/*
 * One click handler is shared by all of RoadSearchPopup's buttons and picks its action from the
 * clicked view's id. The mode tabs set modeIndex and repaint the tabs, and the swap button
 * exchanges the two text fields. The two option buttons open the address dialog titled for start
 * or for end, and the search button runs submitSearch.
 */
package com.miridor.wigdet.baidumap.popup;

import android.view.View;

import com.miridor.map.search.ViewIds;

class RoadSearchClickListener implements View.OnClickListener {

	final RoadSearchPopup owner;

	RoadSearchClickListener(RoadSearchPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.imagebtn_roadsearch_tab_transit) {// 公交
			// The old index is kept so that tapping the tab that is already selected repaints
			// nothing and does not call onModeChanged.
			int oldIndex = owner.modeIndex;
			owner.modeIndex = 0;
			if (oldIndex != owner.modeIndex) {
				owner.updateModeButtons(owner.modeIndex);
				if (owner.callback != null)
					owner.callback.onModeChanged(owner.modeIndex);
			}
		} else if (id == ViewIds.imagebtn_roadsearch_tab_driving_no_arrow) {// 自驾
			int oldIndex = owner.modeIndex;
			owner.modeIndex = 1;
			if (oldIndex != owner.modeIndex) {
				owner.updateModeButtons(owner.modeIndex);
				if (owner.callback != null)
					owner.callback.onModeChanged(owner.modeIndex);
			}
		} else if (id == ViewIds.imagebtn_roadsearch_tab_walk) {// 步行
			int oldIndex = owner.modeIndex;
			owner.modeIndex = 2;
			if (oldIndex != owner.modeIndex) {
				owner.updateModeButtons(owner.modeIndex);
				if (owner.callback != null)
					owner.callback.onModeChanged(owner.modeIndex);
			}
		} else if (id == ViewIds.imagebtn_roadsearch_exchange) {// 起点与终点互换
			// The end text is saved first because the end field is overwritten before the start
			// field receives it.
			String temp = owner.endEdit.getText().toString();
			owner.endEdit.setText(owner.startEdit.getText().toString());
			owner.startEdit.setText(temp);
			if (owner.callback != null)
				owner.callback.onExchange();
		} else if (id == ViewIds.imagebtn_roadsearch_startoption) {
			this.owner.showAddressDialog(owner.startText);
		} else if (id == ViewIds.imagebtn_roadsearch_goalsoption) {
			this.owner.showAddressDialog(owner.endText);
		
		} else if (id == ViewIds.imagebtn_roadsearch_search) {
			this.owner.submitSearch();
		}
	}
}
