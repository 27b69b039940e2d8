/*
 * Draws one walking plan when a row of the route-plan list asks for it. It uses the first route of
 * that plan from the view's stored walkingResult as the only overlay and lets the overlay centre
 * the map. It then switches from the list back to the map, with listShown set to true.
 */
package com.miridor.wigdet.baidumap.view;

import android.app.Activity;
import android.view.View;

import com.baidu.mapapi.map.RouteOverlay;
import com.miridor.map.search.DrawableIds;
import com.miridor.wigdet.baidumap.routeplan.adapter.ShowOnMapListener;

class WalkPlanListener implements ShowOnMapListener {
	final RouteResultListener resultListener;

	WalkPlanListener(RouteResultListener listener) {
		resultListener = listener;
	}

	@Override
	public void onShowOnMap(int position) {
		RouteOverlay routeOverlay = new RouteOverlay((Activity) resultListener.searchView.context,
                resultListener.searchView.mapView);
		// walkingResult is assigned in onGetWalkingRouteResult before this listener is attached,
		// so it holds a result whenever a row calls back.
		routeOverlay.setData(resultListener.searchView.walkingResult.getPlan(position).getRoute(0));
        resultListener.searchView.mapView.getOverlays().clear();
        resultListener.searchView.mapView.getOverlays().add(
						routeOverlay);
		// Like the driving listener, this centres through the overlay and invalidates the map,
		// rather than refreshing and zooming through the controller as the transit listener does.
		routeOverlay.animateTo();
        resultListener.searchView.mapView.invalidate();
        resultListener.searchView.searchTopLayout.setVisibility(View.VISIBLE);
        resultListener.searchView.searchResultLayout.setVisibility(View.GONE);
        resultListener.searchView.rightButton.setBackgroundResource(DrawableIds.btn_list_selector);
        resultListener.searchView.listShown = true;
        resultListener.searchView.rightButton.setVisibility(View.VISIBLE);
        resultListener.searchView.planTitle.setVisibility(View.GONE);
        resultListener.searchView.radioGroup.setVisibility(View.VISIBLE);

	}
}
