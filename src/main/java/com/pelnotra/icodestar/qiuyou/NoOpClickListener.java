/*
 * Click handler whose onClick has no body, so clicks routed to it have no effect.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	final WinnerOnMyMindActivity activity;

	NoOpClickListener(WinnerOnMyMindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
