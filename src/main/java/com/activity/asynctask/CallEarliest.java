/*
 * Hook that AsyncTaskUtils runs on the UI thread before background work.
 */
package com.activity.asynctask;

public interface CallEarliest {
	void onCallEarliest();
}
