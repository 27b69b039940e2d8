/*
 * Redraws a transit plan tapped in the route list and brings the map back in front of the list.
 * The plan data comes from the shared static result, and the widgets come through the view of the
 * RouteSearchListener.
 */
package com.miridor.wigdet.baidumap.view;

import android.app.Activity;
import android.view.View;

import com.baidu.mapapi.map.TransitOverlay;
import com.miridor.map.search.DrawableIds;
import com.miridor.wigdet.baidumap.routeplan.adapter.ShowOnMapListener;

/**
 * Redraws the tapped plan from the static transitRouteResult and uses the position as the plan index.
 */
class TransitPlanSelectListener implements ShowOnMapListener {

	final RouteSearchListener listener;

	TransitPlanSelectListener(RouteSearchListener listener) {
		this.listener = listener;
	}

	@Override
	public void onShowOnMap(int position) {
		// 此处仅展示一个方案作为示例
		TransitOverlay transitOverlay = new TransitOverlay((Activity) listener.view.context,
				listener.view.mapView);
		// setData takes the whole transit plan here, not a single route as in the driving and
		// walking listeners.
		transitOverlay.setData(RouteSearchView.transitRouteResult.getPlan(position));
		// 清除其他图层
		listener.view.mapView.getOverlays().clear();
		// 添加路线图层
		listener.view.mapView.getOverlays().add(transitOverlay);
		// 执行刷新使生效
		listener.view.mapView.refresh();

		// 使用zoomToSpan()绽放地图，使路线能完全显示在地图上
		listener.view.mapView.getController().zoomToSpan(transitOverlay.getLatSpanE6(),
				transitOverlay.getLonSpanE6());
		// 移动地图到起点
		listener.view.mapView.getController().animateTo(RouteSearchView.transitRouteResult.getStart().pt);

		// Storing the overlay and setting lastState to 0 leaves the view in the same state as a
		// freshly arrived transit result.
		listener.view.transitOverlay = transitOverlay;
		listener.view.lastState = 0;
		listener.view.searchTopLayout.setVisibility(View.VISIBLE);

		listener.view.searchResultLayout.setVisibility(View.GONE);
		// With the list hidden, isListMode true and btn_list_click make the right button offer the
		// list again; unlike onGetTransitRouteResult, the button is made visible here.
		listener.view.isListMode = true;
		listener.view.rightButton.setBackgroundResource(DrawableIds.btn_list_click);
		listener.view.rightButton.setVisibility(View.VISIBLE);
		listener.view.planTitle.setVisibility(View.GONE);
		// The mode radios take the place of the plan title.
		listener.view.modeRadioGroup.setVisibility(View.VISIBLE);
	}
}
