/*
 * Listens for the club-created broadcast and asks PersonalMyClubActivity to request its clubs
 * again with requestClubs(true, false); other actions are ignored.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ClubCreatedReceiver extends BroadcastReceiver {
	final PersonalMyClubActivity activity;

	ClubCreatedReceiver(PersonalMyClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("com.pelnotra.icodestar.qiuyou.intent.action.create_club".equals(action)) {
			activity.requestClubs(true, false);
		}
	}
}
