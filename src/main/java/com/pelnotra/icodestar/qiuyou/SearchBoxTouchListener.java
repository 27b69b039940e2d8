/*
 * Touch listener that hides the soft keyboard for the city search input on any touch. It returns
 * false so the touch still reaches the view.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.MotionEvent;
import android.view.View;

import com.pelnotra.icodestar.qiuyou.view.KeyboardHelper;

class SearchBoxTouchListener implements View.OnTouchListener {
	final ChooseCityActivity activity;

	SearchBoxTouchListener(ChooseCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 隐藏虚拟键盘
		KeyboardHelper.toggleKeyboard(false, activity.searchInput, activity);
		return false;
	}
}
