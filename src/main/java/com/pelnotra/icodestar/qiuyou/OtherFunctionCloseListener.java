/*
 * Closes OtherFunctionActivity when the bound view is clicked.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

class OtherFunctionCloseListener implements View.OnClickListener {
	final OtherFunctionActivity activity;

	OtherFunctionCloseListener(OtherFunctionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
