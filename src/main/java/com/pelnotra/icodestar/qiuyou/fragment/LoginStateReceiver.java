/*
 * Relays login broadcasts to SettingsFragment. login_ok shows the logged-in-only controls. Any
 * other action hides them; with the filter SettingsFragment registers, that other action can only
 * be logout_ok.
 */
package com.pelnotra.icodestar.qiuyou.fragment;

import android.content.Context;
import android.content.Intent;

import com.pelnotra.icodestar.qiuyou.receiver.SelfUnregisteringReceiver;

/**
 * 处理账号已登录/账号注销 广播
 * 
 */
/*Fragment 处理登录状态的广播接收器*/
class LoginStateReceiver extends SelfUnregisteringReceiver {

	final SettingsFragment settingsFragment;
	
	LoginStateReceiver(SettingsFragment settingsFragment) {
		this.settingsFragment = settingsFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.pelnotra.icodestar.qiuyou.intent.action.login_ok".equals(intent.getAction())) {
			/*登录返回*/
			settingsFragment.updateLoginState(true);
		} else {
			/*注销返回*/
			settingsFragment.updateLoginState(false);
		}
	}
	
}
