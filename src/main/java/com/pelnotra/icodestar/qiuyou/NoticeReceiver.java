/*
 * Updates MainActivity's tab at index 2 from broadcasts. A notice or chat action switches it to
 * the red icon unless that tab is current. PAGE_SYNC_ACTION restores the plain icon.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Context;
import android.content.Intent;

import com.pelnotra.icodestar.qiuyou.fragment.PersonalCenterFragment;

class NoticeReceiver extends BaseNoticeReceiver {
	
	final MainActivity activity;
	
	NoticeReceiver(MainActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		if ("com.pelnotra.icodestar.qiuyou.intent.action.noticeMsg".equals(action) || "com.pelnotra.icodestar.qiuyouchatMsg".equals(action)) {
			// When tab 2 is already showing, the red marker is not set.
			if ((activity).tabManager.getCurrentItem() != 2) {
				(activity).tabManager.setTabBackground(2,
						R.drawable.personal_red_icon);
			}
		} else if (PersonalCenterFragment.PAGE_SYNC_ACTION.equals(action)) {
			(activity).tabManager.setTabBackground(2,
					R.drawable.personal_icon);
		}
	}

}
