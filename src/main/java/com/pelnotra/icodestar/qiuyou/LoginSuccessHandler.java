package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.ui.OnLoginSuccessCallback;

/**
 * Rebinds the world cup activity's action bar after login succeeds.
 */
class LoginSuccessHandler implements OnLoginSuccessCallback {
	final WorldCupBottomBarListener handler;

	LoginSuccessHandler(WorldCupBottomBarListener handler) {
		this.handler = handler;
	}

	@Override
	public void onLoginSucceeded() {
		handler.activity.bindActionBar();
	}
}
