package com.pelnotra.icodestar.qiuyou;

import android.content.Context;
import android.content.Intent;

import com.pelnotra.icodestar.qiuyou.receiver.SelfUnregisteringReceiver;
import com.e.a.ui.LoadingDialog;

/**
 * 收到登录成功或失败后作为反应的广播接收器。
 */
class LoginReceiver extends SelfUnregisteringReceiver {

	final AccountLoginActivity loginActivity;

	LoginReceiver(AccountLoginActivity activity) {
		this.loginActivity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Both outcomes dismiss the activity's loading dialog; only success also hides the keyboard and
		// finishes it. A null or any other action is ignored.
		if ("com.pelnotra.icodestar.qiuyou.intent.action.login_ok".equals(action)) {
			LoadingDialog.dismissLoading(this.loginActivity);
			this.loginActivity.hideKeyboardAndFinish();
		} else if ("com.pelnotra.icodestar.qiuyou.intent.action.login_fail".equals(action)) {
			LoadingDialog.dismissLoading(this.loginActivity);
		}

	}

}
