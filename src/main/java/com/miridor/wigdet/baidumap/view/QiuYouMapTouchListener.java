/*
 * Handles map touches for QiuYouSearchView: clicks and double clicks only log, while a long press,
 * when touchEnabled is set, opens the map tip at the pressed spot.
 */
package com.miridor.wigdet.baidumap.view;

import android.graphics.Point;

import com.baidu.mapapi.map.MKMapTouchListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

class QiuYouMapTouchListener implements MKMapTouchListener {

	final QiuYouSearchView view;

	QiuYouMapTouchListener(QiuYouSearchView view) {
		super();
		this.view = view;
	}

	@Override
	public void onMapClick(GeoPoint point) {
		System.out.println("vk  onMapClick");
	}

	@Override
	public void onMapDoubleClick(GeoPoint point) {
		System.out.println("vk onMapDoubleClick");
	}

	@Override
	public void onMapLongClick(GeoPoint point) {
		System.out.println("vk onMapLongClick");
		if (view.touchEnabled) {
			Point pt = new Point();
			// toPixels fills pt with the screen position of the geographic point under the current
			// projection.
			view.mapView.getProjection().toPixels(point, pt);
			view.showMapTip(pt.x, pt.y);
		}
	}

}
