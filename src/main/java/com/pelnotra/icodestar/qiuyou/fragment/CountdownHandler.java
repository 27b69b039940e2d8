/*
 * Applies each countdown message to the WorldCupFragment's day, hour and minute texts, then sets
 * the status line by whether targetTime is still ahead of the current clock.
 */
package com.pelnotra.icodestar.qiuyou.fragment;

import android.os.Handler;
import android.os.Message;

import com.pelnotra.icodestar.qiuyou.R;

class CountdownHandler extends Handler {
	
	final WorldCupFragment fragment;

	CountdownHandler(WorldCupFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override public void handleMessage(Message msg) {
		fragment.daysText.setText(msg.getData().getString("Days"));
		fragment.hoursText.setText(msg.getData().getString("Hours"));
		fragment.minsText.setText(msg.getData().getString("Mins"));
		
		// Zero or more milliseconds left counts as before the target; once the difference goes
		// negative the status switches to the end wording.
		if(fragment.targetTime.getTimeInMillis() - System.currentTimeMillis() >= 0) {
			fragment.countdownStatus.setText(fragment.context.getString(R.string.worldcup_schedule_counting_down_to_start));
		} else {
			fragment.countdownStatus.setText(fragment.context.getString(R.string.worldcup_schedule_counting_down_to_end));
		}
		super.handleMessage(msg);
	}
}
