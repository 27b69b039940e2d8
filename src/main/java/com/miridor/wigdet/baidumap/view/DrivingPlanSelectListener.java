/*
 * Draws the driving plan the user taps in the route list onto the map and puts the route screen
 * back into map mode. It reaches the widgets and the stored driving result through the
 * RouteSearchListener it was built with.
 */
package com.miridor.wigdet.baidumap.view;

import android.app.Activity;
import android.view.View;

import com.baidu.mapapi.map.RouteOverlay;
import com.miridor.map.search.DrawableIds;
import com.miridor.wigdet.baidumap.routeplan.adapter.ShowOnMapListener;

class DrivingPlanSelectListener implements ShowOnMapListener {

	final RouteSearchListener listener;

	DrivingPlanSelectListener(RouteSearchListener listener) {
		this.listener = listener;
	}

	@Override
	public void onShowOnMap(int position) {
		// 此处仅展示一个方案作为示例
		RouteOverlay routeOverlay = new RouteOverlay((Activity) listener.view.context,
				listener.view.mapView);
		// Only route 0 of the tapped plan is drawn, and position must be a valid plan index in the
		// drivingResult kept by onGetDrivingRouteResult.
		routeOverlay.setData(listener.view.drivingResult.getPlan(position).getRoute(0));

		listener.view.mapView.getOverlays().clear();
		listener.view.mapView.getOverlays().add(routeOverlay);

		// 切换到地图
		routeOverlay.animateTo();
		listener.view.mapView.invalidate();

		listener.view.searchTopLayout.setVisibility(View.VISIBLE);
		listener.view.searchResultLayout.setVisibility(View.GONE);

		listener.view.rightButton.setBackgroundResource(DrawableIds.btn_list_click);
		// The list is now hidden, so isListMode is set to true together with the btn_list_click
		// background, the same pairing RouteSearchListener uses when the map is in front.
		listener.view.isListMode = true;

		listener.view.rightButton.setVisibility(View.VISIBLE);

		listener.view.planTitle.setVisibility(View.GONE);
		listener.view.modeRadioGroup.setVisibility(View.VISIBLE);
	}
}
