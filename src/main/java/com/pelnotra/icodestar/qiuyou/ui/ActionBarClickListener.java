/*
 * Routes a click on any of the action bar's four views to the matching callback on its
 * clickListener. The clicked view is matched by identity against each stored view.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.view.View;

class ActionBarClickListener implements View.OnClickListener {
	final ActionBar actionBar;

	ActionBarClickListener(ActionBar actionBar) {
		this.actionBar = actionBar;
	}

	@Override
	public void onClick(View v) {
		// Clicks are dropped until a listener is set, and a view that is none of the four is
		// ignored.
		if (actionBar.clickListener == null) {
			return;
		}
		if (v == actionBar.thirdView) {
			actionBar.clickListener.onThirdViewClick(v);
		} else if (v == actionBar.secondView) {
			actionBar.clickListener.onSecondViewClick(v);
		} else if (v == actionBar.firstView) {
			actionBar.clickListener.onFirstViewClick(v);
		} else if (v == actionBar.fourthView) {
			actionBar.clickListener.onFourthViewClick(v);
		}
		
	}
}
