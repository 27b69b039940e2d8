/*
 * Declares one no-argument callback, onTabSwitchBack, for implementers to handle.
 */
package com.pelnotra.icodestar.qiuyou.ui;

public interface OnTabSwitchBack {
	public void onTabSwitchBack();
}
