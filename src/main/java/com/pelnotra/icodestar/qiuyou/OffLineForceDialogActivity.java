/*
 * Shows a dialog-styled window 90% of the screen width. On creation it cancels every notification
 * whose id is stored in NotificationUtils.notificationIds. Pressing Back finishes all activities
 * tracked by AppManager as well as this one, and ForceOfflineConfirmListener handles the confirm
 * button.
 */
package com.pelnotra.icodestar.qiuyou;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.DisplayUtil;
import com.pelnotra.icodestar.qiuyou.util.NotificationUtils;


public class OffLineForceDialogActivity extends Activity {

	TextView confirmButton;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AppManager.getInstance().finishAll();
		finish();
	}

	private void cancelNotifications() {
		// The "notification" string is the value of Context.NOTIFICATION_SERVICE.
		NotificationManager manager = (NotificationManager) getSystemService("notification");
		for (Integer notificationId : NotificationUtils.notificationIds)
			manager.cancel(notificationId.intValue());
		// Clearing the list after cancelling stops the same ids from being cancelled again later.
		NotificationUtils.notificationIds.clear();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_off_line_dialog);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = ((int) (0.9D * DisplayUtil
				.getScreenWidth(this)));
		window.setAttributes(params);
		getWindow().setBackgroundDrawableResource(R.drawable.empty_shape);
		confirmButton = (TextView) findViewById(R.id.common_confirm_btn);
		confirmButton.setOnClickListener(new ForceOfflineConfirmListener(this));
		cancelNotifications();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
