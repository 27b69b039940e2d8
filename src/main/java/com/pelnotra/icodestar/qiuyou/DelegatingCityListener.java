/*
 * Forwards the four view clicks to the owning activity: the first to doRightEdgeAction, the second
 * to doRightAction, the third to doLeftAction and the fourth to doCityAction.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

import com.pelnotra.icodestar.qiuyou.ui.ViewActionListener;

class DelegatingCityListener implements ViewActionListener {
	final BaseActivity owner;

	DelegatingCityListener(BaseActivity activity) {
		owner = activity;
	}

	@Override
	public void onFirstViewClick(View v) {
		owner.doRightEdgeAction(v);
	}

	@Override
	public void onSecondViewClick(View v) {
		owner.doRightAction(v);
	}

	@Override
	public void onThirdViewClick(View v) {
		owner.doLeftAction(v);
	}

	@Override
	public void onFourthViewClick(View v) {
		owner.doCityAction(v);
	}
}
