/*
 * When its dialog is cancelled, stops NearbyPoiView's location request through the shared
 * LocationManager instance, so locating does not continue after the user backs out.
 */
package com.miridor.wigdet.baidumap.view;

import android.content.DialogInterface;

import com.miridor.wigdet.baidumap.location.LocationManager;

class MapSearchCancelListener implements DialogInterface.OnCancelListener {

	final NearbyPoiView view;

	MapSearchCancelListener(NearbyPoiView view) {
		super();
		this.view = view;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		System.out.println("vk poi mDialog cancel");
		LocationManager.getInstance(view.getContext()).stopLocating();
	}

}
