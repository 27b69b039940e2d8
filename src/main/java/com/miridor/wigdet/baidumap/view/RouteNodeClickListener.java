/*
 * Confirms a point picked on the map for QiuYouSearchView: hides the tip and hints, turns picking
 * off, stores the point as start or end node and reopens the menu.
 */
package com.miridor.wigdet.baidumap.view;

import android.view.View;

import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.platform.comapi.basestruct.GeoPoint;

class RouteNodeClickListener implements View.OnClickListener {

	final QiuYouSearchView view;

	final GeoPoint point;

	RouteNodeClickListener(QiuYouSearchView view, GeoPoint geoPoint) {
		super();
		this.view = view;
		point = geoPoint;
	}

	@Override
	public void onClick(View v) {
		view.tipView.setVisibility(View.GONE);
		if (view.selectPointTips != null) {
			view.selectPointTips.setVisibility(View.INVISIBLE);
		}
		view.touchEnabled = false;
		// Any other selectingIndex stores nothing but still hides the tip and shows the menu.
		if (view.selectingIndex == 0) {
			view.onCreate();
			view.startNode = new MKPlanNode();
			view.startNode.pt = point;
		} else if (view.selectingIndex == 1) {
			view.onResume();
			view.endNode = new MKPlanNode();
			view.endNode.pt = point;
		}
		view.showSelectPointMenu();
	}

}
