/*
 * Draws the walking plan the user taps in the route list and puts the route screen back into map
 * mode, in the same order as the driving plan listener but reading walkingResult.
 */
package com.miridor.wigdet.baidumap.view;

import android.app.Activity;
import android.view.View;

import com.baidu.mapapi.map.RouteOverlay;
import com.miridor.map.search.DrawableIds;
import com.miridor.wigdet.baidumap.routeplan.adapter.ShowOnMapListener;

class WalkingPlanSelectListener implements ShowOnMapListener{
	final RouteSearchListener searchListener;
	
	WalkingPlanSelectListener(RouteSearchListener listener) {
		searchListener = listener;
	}
	
	@Override
	public void onShowOnMap(int position) {
		// 此处仅展示一个方案作为示例
		RouteOverlay routeOverlay = new RouteOverlay((Activity)searchListener.view.context, searchListener.view.mapView);
		// Only route 0 of the tapped plan is shown, and position must index a plan in the
		// walkingResult kept by onGetWalkingRouteResult.
		routeOverlay.setData(searchListener.view.walkingResult.getPlan(position).getRoute(0));
		
		searchListener.view.mapView.getOverlays().clear();
		searchListener.view.mapView.getOverlays().add(routeOverlay);
		// Here the overlay's own animateTo and a view invalidate are used, instead of the
		// zoomToSpan and refresh used when a result first arrives.
		routeOverlay.animateTo();
		searchListener.view.mapView.invalidate();
		
		searchListener.view.searchTopLayout.setVisibility(View.VISIBLE);
		searchListener.view.searchResultLayout.setVisibility(View.GONE);
		searchListener.view.rightButton.setBackgroundResource(DrawableIds.btn_list_click);
		
		searchListener.view.isListMode = true;
		searchListener.view.rightButton.setVisibility(View.VISIBLE);
		searchListener.view.planTitle.setVisibility(View.GONE);
		searchListener.view.modeRadioGroup.setVisibility(View.VISIBLE);
	}
}
