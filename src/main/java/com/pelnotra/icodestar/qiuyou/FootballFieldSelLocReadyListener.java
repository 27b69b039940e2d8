/*
 * Location popup dismiss callback that resets FootballFieldSelLocMapActivity's right edge icon to
 * the ic_local drawable whenever the popup closes.
 */
package com.pelnotra.icodestar.qiuyou;

import com.miridor.wigdet.baidumap.popup.LocationDismissCallback;

class FootballFieldSelLocReadyListener implements LocationDismissCallback {
	final FootballFieldSelLocMapActivity activity;

	FootballFieldSelLocReadyListener(FootballFieldSelLocMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		this.activity.setRightEdgeIcon(R.drawable.ic_local);
	}

}
