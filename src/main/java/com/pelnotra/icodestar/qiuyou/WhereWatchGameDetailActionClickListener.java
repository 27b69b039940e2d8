/*
 * Handles the two action views on the detail screen. The address view opens the map screen, and
 * the phone view starts a call or warns when no number is shown.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

public class WhereWatchGameDetailActionClickListener implements
		OnClickListener {

	public WhereWatchGameDetailActionClickListener(
			WhereWatchGameDetailActivity activity) {
		super();
		this.activity = activity;
	}

	private final WhereWatchGameDetailActivity activity;

	@Override
	public void onClick(View v) {
		// Any other view id falls through the switch and does nothing.
		switch (v.getId()) {
		case R.id.where_watch_game_detail_fragment_address:// 地图
			Intent intent = new Intent();
			intent.setClass(activity, WhereWatchBallMapActivity.class);
			// The map screen receives placeExtras exactly as it stands now.
			intent.putExtras(activity.placeExtras);
			activity.startActivity(intent);
			break;
			
		case R.id.where_watch_game_detail_fragment_phone:// 电话
			// Whitespace-only text counts as no number. Otherwise the first listed number is dialled.
			if (activity.phoneView.getText().toString().trim().length() != 0) {
				// Example: phone text " 12345 67890 " is trimmed, split on whitespace and called
				// as tel:12345.
				Intent callIntent = new Intent("android.intent.action.CALL",
						Uri.parse("tel:"
								+ activity.phoneView.getText()
										.toString().trim().split("\\s+")[0]));
				activity.startActivity(callIntent);
			} else {
				// No call is started on this path; only the null_phone toast is shown.
				ToastUtil.showToast(activity,
						activity.getResources().getString(R.string.null_phone), Toast.LENGTH_SHORT);
			}
			break;
		}
	}
}
