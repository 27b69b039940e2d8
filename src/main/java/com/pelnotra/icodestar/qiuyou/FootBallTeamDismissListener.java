/*
 * Click listener that closes FootBallTeamActivity's picker dialog without applying the picked date
 * or time.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

class FootBallTeamDismissListener implements View.OnClickListener{

	final FootBallTeamActivity activity;

	FootBallTeamDismissListener(FootBallTeamActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.pickerDialog.dismiss();
	}

}
