/*
 * Callback with four click slots, one for each view, each receiving the clicked View.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.view.View;

public interface ViewActionListener {
	public void onFirstViewClick(View v);
	public void onSecondViewClick(View v);
	public void onThirdViewClick(View v);
	public void onFourthViewClick(View v);
}
