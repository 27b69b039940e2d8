package com.miridor.wigdet.baidumap.view;

/**
 * Callback reporting one boolean change.
 */
public interface BooleanCallback2 {

	void onChanged(boolean flag);
}
