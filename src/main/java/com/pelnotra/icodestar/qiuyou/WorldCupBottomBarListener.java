/*
 * Handles the vote screen's bottom bar. The first button opens login or the vote dialog, depending
 * on the app's pending-sync flag. The third button closes the screen, and the other two do
 * nothing.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Intent;
import android.view.View;

import com.pelnotra.icodestar.qiuyou.ui.ViewActionListener;
import com.pelnotra.icodestar.qiuyou.ui.WorldCupVoteDialog;

class WorldCupBottomBarListener implements ViewActionListener {
	final WorldCupVoteActivity activity;

	WorldCupBottomBarListener(WorldCupVoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFirstViewClick(View v) {
		// With the flag false the user goes to the login screen; with it true the vote dialog
		// opens, and a callback reloads the ranking afterwards.
		if (!activity.appInfo.getPendingSync()) {
			Intent intent = new Intent(activity, AccountLoginActivity.class);
			activity.startActivity(intent);
		} else {
			WorldCupVoteDialog.showDialog(activity, true,
					activity.starItems);
			WorldCupVoteDialog
					.setListener(new LoginSuccessHandler(this));
		}
	}

	@Override
	public void onSecondViewClick(View v) {
	}

	@Override
	public void onThirdViewClick(View v) {
		activity.chatBar.resetInput();
		activity.finish();
		// Called right after finish so that closing uses these animations.
		activity.overridePendingTransition(R.anim.come_in_from_left, R.anim.fade_out_to_left);
	}

	@Override
	public void onFourthViewClick(View v) {
	}
}
