/*
 * Entry screen that records the screen size in SettingsPrefs, then either shows the login view at
 * once or first runs a delayed start. The choice rests on AppFlags loaded by ObjectStore from a
 * fixed file path. A null result or a true enabled flag shows LoginView; otherwise LoginDelayTask
 * runs and LoginInitTask handles its result.
 */
package com.pelnotra.icodestar.qiuyou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.app.AppFlags;
import com.pelnotra.icodestar.qiuyou.ui.LoginView;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.SettingsPrefs;
import com.e.a.file.ObjectStore;
import com.e.a.task.TaskRunner;

/**
 * App登录界面入口类
 */
public class LoginActivity extends Activity {
	private int screenWidth; // 屏幕宽度
	private int screenHeight; // 屏幕高度

	/**
	 * 首先检查Apk信息
	 * 
	 */
	private void checkApkInfo() {
		AppFlags data = (AppFlags) ObjectStore
				.load("/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/ApkInfo.ini");// 加载Apk信息
		// The loading layout shows first and stays until one of the branches below replaces it.
		setContentView(R.layout.fragment_loading_dialog);

		// 判断是否成功加载到了Apk信息并且判断其Enbled值
		if ((data == null) || (data.enabled)) {
			showLoginView();
		} else if (!data.enabled) {
			LoginDelayTask task = new LoginDelayTask(this);
			LoginInitTask handler = new LoginInitTask(this);
			new TaskRunner(task, handler).start();
		}
	}

	/**
	 * 登录视图
	 */
	private void showLoginView() {// 显示登录界面
		LoginView view = new LoginView(this);
		view.setListener(new LoginStartListener(this));
		setContentView(view);
	}

	/**
	 * 跳转到主界面
	 */
	final void goToMain() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		// Finishing takes the login screen off the back stack, so Back from MainActivity does not
		// return here.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Extends Activity rather than BaseActivity, so super.onCreate runs first here, before the
		// layout is chosen in checkApkInfo.
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();

		SettingsPrefs.saveScreenWidth(this, screenWidth);
		SettingsPrefs.saveScreenHeight(this, screenHeight);

		checkApkInfo();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}
}
