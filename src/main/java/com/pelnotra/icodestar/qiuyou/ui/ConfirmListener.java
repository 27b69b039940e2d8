/*
 * Callback that ConfirmDialog invokes when its confirm button is pressed, just before it
 * dismisses.
 */
package com.pelnotra.icodestar.qiuyou.ui;

public interface ConfirmListener {
	
	public void onConfirm();

}
