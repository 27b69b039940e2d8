/*
 * Click listener that dismisses the dialog in FansClubDetailActivity's dialog field; that dialog
 * must exist before a click arrives.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

class FansClubDetailDismissListener implements View.OnClickListener {
	final FansClubDetailActivity activity;

	FansClubDetailDismissListener(FansClubDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}

}
