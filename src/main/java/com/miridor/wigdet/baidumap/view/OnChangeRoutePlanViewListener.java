/*
 * Callback interface that reports a route-plan view change with one boolean flag.
 */
package com.miridor.wigdet.baidumap.view;

public interface OnChangeRoutePlanViewListener {

	void onChanged(boolean flag);
}
