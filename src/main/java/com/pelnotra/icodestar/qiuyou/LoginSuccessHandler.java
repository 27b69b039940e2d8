package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.ui.OnLoginSuccessCallback;

/**
 * Reloads the vote ranking once a vote has been counted.
 */
class LoginSuccessHandler implements OnLoginSuccessCallback {
	final WorldCupBottomBarListener handler;

	LoginSuccessHandler(WorldCupBottomBarListener handler) {
		this.handler = handler;
	}

	@Override
	public void onLoginSuccess() {
		handler.activity.loadVoteRank();
	}
}
