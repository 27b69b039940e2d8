/*
 * Dispatches clicks on the route screen buttons by view id. The left button hides panels and the
 * right one toggles the route list. Policy buttons set transitPolicy, and except for least_time
 * also drivingPolicy, then search again. Mode radios change searchType and search again only when
 * the mode really changes. Each new search calls showRouteSearching before doRouteSearchNow.
 */
package com.miridor.wigdet.baidumap.view;

import android.view.View;

import com.miridor.map.search.ViewIds;

/**
 * 路径规划界面按钮点击监听
 * */
class RouteTabClickListener implements View.OnClickListener {
	
	final RouteSearchView view;
	
	RouteTabClickListener(RouteSearchView view) {
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.routeplan_left) {
			view.hidePanels();
		} else if (id == ViewIds.routeplan_right) {
			view.toggleRouteList(v);
		} else if (id == ViewIds.least_time) {
			// searchType 1 is driving; isSearching tells onGetDrivingRouteResult to show the plan
			// title instead of the mode radios.
			if (view.searchType == 1) {
				// 驾车搜索
				view.isSearching = true;
			}
			// Policy buttons set transitPolicy 3 to 6. least_time leaves drivingPolicy unchanged;
			// the others set it to 0, 1 or 2.
			view.transitPolicy = 3;
			view.showRouteSearching();
			view.doRouteSearchNow();
		} else if (id == ViewIds.least_change) {
			if (view.searchType == 1) {
				// 驾车搜索
				view.isSearching = true;
			}
			view.transitPolicy = 4;
			view.drivingPolicy = 0;
			view.showRouteSearching();
			view.doRouteSearchNow();
		} else if (id == ViewIds.least_walk) {
			if (view.searchType == 1) {
				// 驾车搜索
				view.isSearching = true;
			}
			view.transitPolicy = 5;
			view.drivingPolicy = 1;
			view.showRouteSearching();
			view.doRouteSearchNow();
		} else if (id == ViewIds.no_tube) {
			if (view.searchType == 1) {
				// 驾车搜索
				view.isSearching = true;
			}
			view.transitPolicy = 6;
			view.drivingPolicy = 2;
			view.showRouteSearching();
			view.doRouteSearchNow();
		} else if (id == ViewIds.RadioBtn_search_transit) {
			// A repeated tap on transit does not search again and only hides the right button,
			// just as onGetTransitRouteResult does.
			if (view.searchType != 0) {
				view.searchType = 0;
				view.setRadioBtnText(view.searchType);
				view.showRouteSearching();
				view.doRouteSearchNow();
			}
			
			view.rightButton.setVisibility(View.INVISIBLE);
		} else if (id == ViewIds.RadioBtn_search_driving) {
			if (view.searchType != 1) {
				view.searchType = 1;
				view.setRadioBtnText(view.searchType);
				view.showRouteSearching();
				view.doRouteSearchNow();
			}
			
			// Driving results offer a map and list toggle, so the right button is shown even when
			// no new search starts.
			view.rightButton.setVisibility(View.VISIBLE);
		} else if (id == ViewIds.RadioBtn_search_walk) {
			// Walking returns at once on a repeated tap and, unlike the other two modes, calls
			// neither setRadioBtnText nor changes the right button.
			if (view.searchType == 2) {
				return;
			}
			view.searchType = 2;
			view.showRouteSearching();
			view.doRouteSearchNow();
		}
	}
}
