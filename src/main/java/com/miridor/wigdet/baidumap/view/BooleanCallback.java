/*
 * Callback interface that reports one boolean change, passed as isVisible.
 */
package com.miridor.wigdet.baidumap.view;

public interface BooleanCallback {
	public void onChanged(boolean isVisible);
}
