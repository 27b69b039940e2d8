package com.pelnotra.icodestar.qiuyou.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Makes slide animations; the callback set last hears of each one.
 */
public class AnimationHelper {
	private static AnimationCallback callback = null;

	public static void setCallback(AnimationCallback animationCallback) {
		callback = animationCallback;
	}

	/**
	 * A slide of the view by the given pixel offsets over duration ms, along the direction's axis;
	 * the view stays where the slide ends.
	 */
	public static Animation createSlideAnimation(View view, int fromX, int toX, int fromY, int toY,
			SlideDirection direction, int duration) {
		TranslateAnimation animation = direction == SlideDirection.Vertical
				? new TranslateAnimation(0, 0, fromY, toY)
				: new TranslateAnimation(fromX, toX, 0, 0);
		animation.setDuration(duration);
		animation.setFillAfter(true);
		animation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation a) {
				if (callback != null) callback.onStart();
			}

			public void onAnimationRepeat(Animation a) {
				if (callback != null) callback.onRepeat();
			}

			public void onAnimationEnd(Animation a) {
				if (callback != null) callback.onEnd();
			}
		});
		return animation;
	}
}
