/*
 * Runs when the user confirms logging out. It deletes the serialized account file, clears the
 * in-memory account and the application's pending-sync flag, broadcasts logout_ok, and cancels the
 * notifications with ids 1, 2 and 4.
 */
package com.pelnotra.icodestar.qiuyou.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.ui.ConfirmListener;

class LogoutCallback implements ConfirmListener{
	final SettingsFragment fragment;
	
	LogoutCallback(SettingsFragment fragment){
		this.fragment = fragment;
	}
	
	/**
	 * The pending-sync flag is cleared because SettingsFragment reads it to choose the initial
	 * login state whenever its view is created.
	 */
	@Override
	public void onConfirm() {
		/*删除登陆信息*/
		com.e.a.file.ObjectStore.delete("/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/AccountInfo.ini");
		
		/*修改登陆状态*/
		AppInfo.setAccountInfo(null);
		((AppInfo) fragment.getActivity().getApplication()).setPendingSync(false);
		
		/*注销广播*/
		Intent intent = new Intent("com.pelnotra.icodestar.qiuyou.intent.action.logout_ok");
		// LoginStateReceiver turns this action into hiding SettingsFragment's logged-in controls.
		fragment.getActivity().sendBroadcast(intent);
		
		/*退出清除推送通知*/
		NotificationManager nm = (NotificationManager) fragment.getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(1);
		nm.cancel(2);
		nm.cancel(4);
	}
}
