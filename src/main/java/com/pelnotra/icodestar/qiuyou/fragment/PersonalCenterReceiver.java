package com.pelnotra.icodestar.qiuyou.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Keeps the "Mine" page in step with sign-in, sign-out, a new head photo and new chat messages.
 */
class PersonalCenterReceiver extends BroadcastReceiver {

	final PersonalCenterFragment fragment;

	PersonalCenterReceiver(PersonalCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.pelnotra.icodestar.qiuyouchatMsg".equals(intent.getAction())) {
			fragment.chatNewcome.setVisibility(View.VISIBLE);
		} else if (fragment.getActivity() != null) {
			fragment.updateLoginState();
		}
	}
}
