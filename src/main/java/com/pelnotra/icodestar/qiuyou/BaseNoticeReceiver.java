/*
 * Broadcast receiver holding a MainActivity; its own onReceive ignores every broadcast, and
 * NoticeReceiver overrides it.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BaseNoticeReceiver extends BroadcastReceiver {
	
	final MainActivity activity;
	
	BaseNoticeReceiver(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
