/*
 * Applies route panel events to QiuYouSearchView: swapping start and end, recording the tab as
 * searchType, entering map point picking, or passing search input to setRouteSources.
 */
package com.miridor.wigdet.baidumap.view;

import android.view.View;

import com.baidu.mapapi.search.MKPlanNode;
import com.miridor.wigdet.baidumap.popup.RouteSearchCallback;

class RouteCallbackImpl implements RouteSearchCallback {

	final QiuYouSearchView view;

	RouteCallbackImpl(QiuYouSearchView view) {
		super();
		this.view = view;
	}

	@Override
	public void onExchange() {
		// Node and city swap together under searchLock, so code holding that lock never sees a
		// half-swapped pair.
		synchronized (view.searchLock) {
			MKPlanNode tNode = view.startNode;
			view.startNode = view.endNode;
			view.endNode = tNode;
			String tCity = view.startCity;
			view.startCity = view.endCity;
			view.endCity = tCity;
		}
	}

	@Override
	public void onTabChanged(int index) {
		view.searchType = index;
	}

	@Override
	public void onOptionSelected(int type, int index) {
		view.selectingIndex = index;
		// pick the point on the map
		if (type == 1) {
			view.topLayout.setVisibility(View.INVISIBLE);
			view.selectPointTips.setVisibility(View.VISIBLE);
			view.searchResultLayout.setVisibility(View.GONE);
			view.touchEnabled = true;
		}
	}

	@Override
	public void onSearch(int changedFlags, String stCity, int stType,
			String enCity) {
		view.setRouteSources(changedFlags, stCity, stType, enCity);
	}

}
