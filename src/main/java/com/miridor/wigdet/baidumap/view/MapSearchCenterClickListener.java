/*
 * On a click, puts NearbyPoiView into its loading state and reverse geocodes the map point under
 * the centre pixel.
 */
package com.miridor.wigdet.baidumap.view;

import android.graphics.Point;
import android.view.View;

import com.baidu.platform.comapi.basestruct.GeoPoint;

class MapSearchCenterClickListener implements View.OnClickListener {

	final NearbyPoiView view;

	MapSearchCenterClickListener(NearbyPoiView view) {
		super();
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		System.out.println("vk 点击中心图片------");
		view.showResultLoading();
		Point pt = view.mapView.getCenterPixel();
		// The projection maps screen pixels to coordinates at the current pan and zoom.
		GeoPoint gp = view.mapView.getProjection().fromPixels(pt.x, pt.y);
		view.reverseGeocode(gp, false);
	}

}
