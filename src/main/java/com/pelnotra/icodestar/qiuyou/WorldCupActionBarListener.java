package com.pelnotra.icodestar.qiuyou;

import android.view.View;

import com.pelnotra.icodestar.qiuyou.ui.ViewActionListener;

/**
 * Action bar of the World Cup screen: only its left (back) button is shown, and it closes the
 * screen.
 */
class WorldCupActionBarListener implements ViewActionListener {
	final WorldCupActivity activity;

	WorldCupActionBarListener(WorldCupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFirstViewClick(View v) {
	}

	@Override
	public void onSecondViewClick(View v) {
	}

	@Override
	public void onThirdViewClick(View v) {
		activity.finish();
	}

	@Override
	public void onFourthViewClick(View v) {
	}
}
