/*
 * When the map popup is dismissed, the activity's right-edge icon is set to the map-mode drawable.
 */
package com.pelnotra.icodestar.qiuyou;

import com.miridor.wigdet.baidumap.popup.PopupDismissCallback;

class WhereWatchMapCallback implements PopupDismissCallback {

	final WhereWatchBallMapActivity activity;

	WhereWatchMapCallback(WhereWatchBallMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismissed() {
		activity.setRightEdgeIcon(R.drawable.map_mode);
	}

}
