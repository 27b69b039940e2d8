/*
 * Retries when the view is clicked, rerunning MatchNotice's load with its stored loadType.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.view.View;

class MatchNoticeRetryListener implements View.OnClickListener {
	final MatchNotice matchNotice;

	MatchNoticeRetryListener(MatchNotice matchNotice) {
		this.matchNotice = matchNotice;
	}

	@Override
	public void onClick(View v) {
		matchNotice.load(matchNotice.loadType);
	}
}
