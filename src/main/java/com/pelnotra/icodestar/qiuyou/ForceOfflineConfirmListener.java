/*
 * Confirms a forced logout: the stored account file is deleted, the in-memory account is cleared,
 * three app notifications are cancelled, and every activity tracked by AppManager is finished
 * before this dialog closes.
 */
package com.pelnotra.icodestar.qiuyou;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.AccountInfo;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.e.a.file.ObjectStore;

class ForceOfflineConfirmListener implements View.OnClickListener {
	final OffLineForceDialogActivity activity;

	ForceOfflineConfirmListener(OffLineForceDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ObjectStore.delete("/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/AccountInfo.ini");
		AppInfo.setAccountInfo((AccountInfo) null);
		NotificationManager manager = (NotificationManager) activity
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Notifications with ids 1, 2 and 4 are cancelled; any other ids are left alone.
		manager.cancel(1);
		manager.cancel(2);
		manager.cancel(4);
		AppManager.getInstance().finishAll();
		activity.finish();
	}
}
