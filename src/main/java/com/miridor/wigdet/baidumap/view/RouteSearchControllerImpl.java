/*
 * Forwards route-input events to a RouteSearchView by writing its fields directly. It swaps start
 * and end, sets searchType, enters point-picking mode and starts a search through searchRoute.
 */
package com.miridor.wigdet.baidumap.view;

import android.view.View;

import com.baidu.mapapi.search.MKPlanNode;
import com.miridor.wigdet.baidumap.popup.RoadSearchCallback;

class RouteSearchControllerImpl implements RoadSearchCallback {
	final RouteSearchView routeView;
    RouteSearchControllerImpl(RouteSearchView	view){
    	this.routeView =view;
	}
	@Override
	public void onExchange() {
		// Both the node pair and the name pair are swapped while holding routeView.lock, so other
		// code that synchronizes on it sees either the old pairing or the new one, never a mix.
		synchronized (routeView.lock) {
			MKPlanNode temp = routeView.startNode;
			routeView.startNode = routeView.endNode;
			routeView.endNode = temp;
			String tempName = routeView.startName;
			routeView.startName = routeView.endName;
			routeView.endName = tempName;
		}

	}

	@Override
	public void onModeChanged(int flag) {
		routeView. searchType = flag;
	}

	@Override
	public void onPointSelected(int action, int flag) {
		this.routeView.pickTarget = flag;
		// pickTarget is stored for every action, but only action 1 switches to the point-selection
		// layout and sets mapTouched.
		if (action == 1) {
			this.routeView.topLayout.setVisibility(View.INVISIBLE);
			this.routeView.selectPointLayout.setVisibility(View.VISIBLE);
			this.routeView.searchResultLayout.setVisibility(View.GONE);
			this.routeView.mapTouched = true;
		}

	}

	@Override
	public void onSearch(int startType, String startKey, int endType, String endKey) {
		this.routeView.searchRoute(startType, startKey, endType, endKey);

	}
	

}
