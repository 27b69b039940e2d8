package com.pelnotra.icodestar.qiuyou;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelnotra.icodestar.qiuyou.model.NoticeBean;

class NoticeMessageReceiver extends BroadcastReceiver {
	final NoticeNetActivity activity;

	NoticeMessageReceiver(NoticeNetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Other broadcast actions are ignored.
		if ("com.pelnotra.icodestar.qiuyou.intent.action.noticeMsg".equals(action)) {
			Bundle bundle = intent.getExtras();
			if (bundle == null) {
				return;
			}
			// The notice is read from the "data" extra and passed on only if it is a NoticeBean.
			Object data = bundle.get("data");
			if (!(data instanceof NoticeBean)) {
				return;
			}
			NoticeBean notice = (NoticeBean) data;
			activity.handleNotice(notice);
		}
	}
}
