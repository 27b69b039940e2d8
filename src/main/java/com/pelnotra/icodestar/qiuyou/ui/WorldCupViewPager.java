/*
 * A ViewPager whose swiping can be switched off. While slipping is false, both touch callbacks
 * return false without reaching ViewPager, so the pager neither intercepts nor consumes touches.
 * Swiping starts enabled.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class WorldCupViewPager extends ViewPager {

	private boolean slipping = true;

	public WorldCupViewPager(Context context) {
		super(context);
	}

	public WorldCupViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = slipping;
		if (result) {
			result = super.onInterceptTouchEvent(ev);
		}
		return result;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean result = slipping;
		if (result) {
			result = super.onTouchEvent(ev);
		}
		return result;
	}

	public void setSlipping(boolean slipping) {
		this.slipping = slipping;
	}

}
