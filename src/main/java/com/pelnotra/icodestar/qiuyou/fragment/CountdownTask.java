/*
 * Runs on the Timer thread, reads the countdown for the fragment's targetTime and posts the days,
 * hours and minutes in a Bundle to the handler, which applies them to the views on its own thread.
 */
package com.pelnotra.icodestar.qiuyou.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pelnotra.icodestar.qiuyou.util.DateUtils;

import java.util.Map;
import java.util.TimerTask;

class CountdownTask extends TimerTask {
	
	final WorldCupFragment fragment;
	final Handler handler;
		
	CountdownTask(WorldCupFragment fragment, Handler handler) {
		this.fragment = fragment;
		this.handler = handler;
	}
	
	@Override
	public void run() {
		Map<String, String> countdown = DateUtils.getCountdown(fragment.targetTime);
		Message message = new Message();
		Bundle bundle = new Bundle();
		// Minus signs are stripped from each value, so any sign from the countdown never reaches
		// the screen.
		String days = countdown.get("Days").replace("-", "");
		bundle.putString("Days", days);
		String hours = countdown.get("Hours").replace("-", "");
		bundle.putString("Hours", hours);
		String mins = countdown.get("Mins").replace("-", "");
		bundle.putString("Mins", mins);
		message.setData(bundle);
		handler.sendMessage(message);
	}

}
