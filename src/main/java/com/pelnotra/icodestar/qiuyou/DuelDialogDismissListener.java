/*
 * Click listener that only dismisses the duel screen's date dialog, leaving the time fields
 * unchanged.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

class DuelDialogDismissListener implements View.OnClickListener {

	final CreateDuelActivity activity;

	DuelDialogDismissListener(CreateDuelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dateDialog.dismiss();
	}
}
