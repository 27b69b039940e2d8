package com.pelnotra.icodestar.qiuyou.view;

/**
 * Told when a slide animation made by AnimationHelper starts, repeats and ends.
 */
public interface AnimationCallback {
	public void onStart();

	public void onRepeat();

	public void onEnd();
}
