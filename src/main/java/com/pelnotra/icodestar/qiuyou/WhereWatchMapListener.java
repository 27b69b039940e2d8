package com.pelnotra.icodestar.qiuyou;

import android.view.View;

import com.miridor.wigdet.baidumap.view.OnChangeRoutePlanViewListener;

class WhereWatchMapListener implements OnChangeRoutePlanViewListener {

	final WhereWatchBallMapActivity activity;

	WhereWatchMapListener(WhereWatchBallMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(boolean flag) {
		// The flag is ignored; the bottom bar is made visible on every change.
		activity.bottomBar.setVisibility(View.VISIBLE);
	}

}
