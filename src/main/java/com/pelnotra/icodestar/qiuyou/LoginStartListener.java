/*
 * On login, saves an AppFlags object with enabled false and visible true, and switches
 * LoginActivity to the splash layout. It then starts a TaskRunner built from LoginSplashDelayTask
 * and LoginCompleteTask.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.app.AppFlags;
import com.pelnotra.icodestar.qiuyou.ui.LoginCallback;
import com.e.a.file.ObjectStore;
import com.e.a.task.TaskRunner;

class LoginStartListener implements LoginCallback {
	final LoginActivity activity;

	LoginStartListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLogin() {
		AppFlags appFlags = new AppFlags();
		appFlags.enabled = false;
		appFlags.visible = true;
		ObjectStore.save(appFlags, "/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/ApkInfo.ini");
		
		this.activity.setContentView(R.layout.login_splash);
		
		LoginSplashDelayTask delayTask = new LoginSplashDelayTask(this);
		LoginCompleteTask handler = new LoginCompleteTask(this);
		TaskRunner runner = new TaskRunner(delayTask, handler);
		runner.start();
	}
}
