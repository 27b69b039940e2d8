/*
 * Callback interface whose single method signals that work has finished.
 */
package com.miridor.wigdet.baidumap.view;

public interface DoneCallback {

	void onDone();
}
