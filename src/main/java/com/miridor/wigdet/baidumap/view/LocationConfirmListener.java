/*
 * Handles the confirm tap for a chosen map point: it hides the tips popup and asks the
 * SelectLocationView to reverse-geocode that point.
 */
package com.miridor.wigdet.baidumap.view;

import android.view.View;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 标注地图，确认选择的位置
 * */
class LocationConfirmListener implements View.OnClickListener {
	final SelectLocationView view;
	final GeoPoint point;
	
	LocationConfirmListener(SelectLocationView view, GeoPoint point) {
		this.view = view;
		this.point = point;
	}
	
	@Override
	public void onClick(View v) {
		// Coordinates are kept in microdegrees, so dividing by 1E6 gives degrees, e.g. 39915000
		// becomes 39.915.
		System.out.println("Tobin:点击了确定  X=" + point.getLatitudeE6() / 1E6
				+ " Y=" + point.getLongitudeE6() / 1E6);
		view.tipsView.setVisibility(View.GONE);
		view.reverseGeocodePoint(point, true);
	}
}
