/*
 * Waits for the login-ok broadcast after registration; only login-ok finishes RegActivity and
 * opens UserBasicInfoActivity with FromRegActivity set to true.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.receiver.SelfUnregisteringReceiver;
import com.e.a.ui.LoadingDialog;

class LoginOkReceiver extends SelfUnregisteringReceiver {
	final RegActivity activity;

	LoginOkReceiver(RegActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// The dialog is dismissed before the action check, so any action received still closes it.
		LoadingDialog.dismissLoading(this.activity);
		if ("com.pelnotra.icodestar.qiuyou.intent.action.login_ok".equals(action)) {
			// 销毁当前Activity
			activity.finish();
			Intent intentUserInfo = new Intent(activity,
					UserBasicInfoActivity.class);
			Bundle bundleUser = new Bundle();
			bundleUser.putBoolean("FromRegActivity", true);
			intentUserInfo.putExtras(bundleUser);
			activity.startActivity(intentUserInfo);
		}
	}
}
