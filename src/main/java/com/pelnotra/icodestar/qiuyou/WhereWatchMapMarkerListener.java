/*
 * Receives location updates for the map screen, and onLocated ignores the reported location and
 * has no effect.
 */
package com.pelnotra.icodestar.qiuyou;

import com.miridor.wigdet.baidumap.location.LocationListener;
import com.miridor.wigdet.baidumap.model.LocationInfo;

class WhereWatchMapMarkerListener implements LocationListener {

	final WhereWatchBallMapActivity activity;

	WhereWatchMapMarkerListener(WhereWatchBallMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLocated(LocationInfo loc) {
	}

}
