/*
 * Listens for map events on NearbyPoiView; only animation-finish does work, re-centring the map
 * once after an animation ends.
 */
package com.miridor.wigdet.baidumap.view;

import android.graphics.Bitmap;

import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapPoi;

class MapViewListener implements MKMapViewListener {

	final NearbyPoiView view;

	MapViewListener(NearbyPoiView view) {
		super();
		this.view = view;
	}

	@Override
	public void onClickMapPoi(MapPoi poi) {
	}

	@Override
	public void onGetCurrentMap(Bitmap bitmap) {
	}

	@Override
	public void onMapAnimationFinish() {
		System.out.println("vk onMapAnimationFinish");
		// If initialized is set the map re-centres on searchLocation, otherwise on selectedPoint
		// when poiSelected is set; clearing both flags keeps the second animation's finish from
		// starting another.
		if (!view.flagT) {
			if (view.initialized) {
				view.mapView.getController().animateTo(
						view.searchLocation.getGeoPoint());
			} else if (view.poiSelected && view.selectedPoint != null) {
				view.mapView.getController().animateTo(view.selectedPoint);
			}
			view.initialized = false;
			view.poiSelected = false;
		}

	}

	@Override
	public void onMapLoadFinish() {
	}

	@Override
	public void onMapMoveFinish() {
		System.out.println("vk ===============onMapMoveFinish");
	}

}
