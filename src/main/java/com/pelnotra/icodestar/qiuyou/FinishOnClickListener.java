/*
 * Click handler that closes its activity; the clicked view is ignored.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
	final WinnerOnMyMindActivity activity;

	FinishOnClickListener(WinnerOnMyMindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
