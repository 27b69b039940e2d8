/*
 * Reacts to map touches for the location picker. Single and double taps are only logged, while a
 * long press converts the pressed geographic point to screen pixels and shows the tips popup
 * there.
 */
package com.miridor.wigdet.baidumap.view;

import android.graphics.Point;

import com.baidu.mapapi.map.MKMapTouchListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 标注地图地图点击监听
 * */
class LocationMapTouchListener implements MKMapTouchListener {
	final SelectLocationView view;
	
	LocationMapTouchListener(SelectLocationView view) {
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
		
		Point p = new Point();
		
		// toPixels fills p with the on-screen position of the point under the current projection,
		// so the popup appears where the finger was held.
		view.mapView.getProjection().toPixels(point, p);
		view.showTipsAt(p.x, p.y);
	}
}
