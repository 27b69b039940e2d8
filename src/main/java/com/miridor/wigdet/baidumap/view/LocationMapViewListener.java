/*
 * Listens to map view events for the location picker and, when a map animation finishes, moves the
 * map to the cached POI or to the selected point. It reads and resets flags that it shares with
 * SelectLocationView.
 */
package com.miridor.wigdet.baidumap.view;

import android.graphics.Bitmap;

import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapPoi;

/**
 * 定位地图监听器
 * */
class LocationMapViewListener implements MKMapViewListener {
	
	final SelectLocationView view;
	
	LocationMapViewListener(SelectLocationView view) {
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
		System.out.println("vk onMapAnimationFinish  isMovingToMyLocation"
				+ view.isCenterMode);
		// The flag is copied and then cleared before the destroyed check, so even an early return
		// leaves centre mode off.
		boolean centerMode = view.isCenterMode;
		view.isCenterMode = false;

		if (view.isDestroyed) {
			return;
		}

		// Centre mode wins over a selected point: when both flags are set, only the cached POI is
		// animated to, and both flags end up false either way.
		if (centerMode && view.poiCache != null) {
			view.mapView.getController().animateTo(view.poiCache.getGeoPoint());
		} else if (view.pointSelected && view.selectedPoint != null) {
			view.mapView.getController().animateTo(view.selectedPoint);
		}
		view.isCenterMode = false;
		view.pointSelected = false;
	}

	@Override
	public void onMapLoadFinish() {
	}

	@Override
	public void onMapMoveFinish() {
		System.out.println("vk ===============onMapMoveFinish");
	}

}
