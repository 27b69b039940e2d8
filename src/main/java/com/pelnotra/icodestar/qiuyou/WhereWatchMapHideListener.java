/*
 * When the map view reports it is done, the activity's bottom bar is hidden but keeps its layout
 * space.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

import com.miridor.wigdet.baidumap.view.DoneCallback;

class WhereWatchMapHideListener implements DoneCallback {

	final WhereWatchBallMapActivity activity;

	WhereWatchMapHideListener(WhereWatchBallMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDone() {
		activity.bottomBar.setVisibility(View.INVISIBLE);
	}

}
