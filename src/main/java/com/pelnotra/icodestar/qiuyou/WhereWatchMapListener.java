package com.pelnotra.icodestar.qiuyou;

import android.view.View;

import com.miridor.wigdet.baidumap.view.OnChangeRoutePlanViewListener;

class WhereWatchMapListener implements OnChangeRoutePlanViewListener {

	final WhereWatchBallMapActivity activity;

	WhereWatchMapListener(WhereWatchBallMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(boolean isActionBar2Show) {
		// The flag is ignored; the second action bar is made visible on every change.
		activity.actionBar2.setVisibility(View.VISIBLE);
	}

}
