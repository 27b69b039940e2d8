/*
 * Opens FansClubDetailActivity from FansClubActivity when a ball item is opened. The item index is
 * not passed on, so the detail screen receives no extras.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Intent;

import com.pelnotra.icodestar.qiuyou.ui.BallItemOpenListener;

class FansClubOpenDetailListener implements BallItemOpenListener {
	final FansClubActivity activity;

	FansClubOpenDetailListener(FansClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBallItemOpen(int index) {
		Intent intent = new Intent(activity.context, FansClubDetailActivity.class);
		activity.startActivity(intent);
	}

}
