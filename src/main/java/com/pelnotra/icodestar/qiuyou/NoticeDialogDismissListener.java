/*
 * Closes the notice dialog held by the activity without any other action.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

class NoticeDialogDismissListener implements View.OnClickListener {
	final NoticeNetActivity activity;

	NoticeDialogDismissListener(NoticeNetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}
}
