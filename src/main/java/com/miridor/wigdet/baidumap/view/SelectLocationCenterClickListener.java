/*
 * On a click, reverse geocodes the map point under SelectLocationView's centre pixel, without
 * showing a loading state.
 */
package com.miridor.wigdet.baidumap.view;

import android.graphics.Point;
import android.view.View;

import com.baidu.platform.comapi.basestruct.GeoPoint;

class SelectLocationCenterClickListener implements View.OnClickListener {

	final SelectLocationView view;

	SelectLocationCenterClickListener(SelectLocationView view) {
		super();
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		System.out.println("vk 点击中心图片------");
		Point pt = view.mapView.getCenterPixel();
		// Pixels become coordinates through the projection at the current pan and zoom.
		GeoPoint gp = view.mapView.getProjection().fromPixels(pt.x, pt.y);

		view.reverseGeocodePoint(gp, false);

	}

}
