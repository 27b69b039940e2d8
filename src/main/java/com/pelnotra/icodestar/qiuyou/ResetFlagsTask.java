/*
 * Timer task that clears MainActivity's exitPending flag and sets exitTimerStarted to true.
 */
package com.pelnotra.icodestar.qiuyou;

import java.util.TimerTask;

class ResetFlagsTask extends	TimerTask {

	final MainActivity activity;
	
	ResetFlagsTask(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		(activity).exitPending = false;
		(activity).exitTimerStarted = true;
	}
}
