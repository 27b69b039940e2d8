/*
 * Click callback for the city chooser whose onClick does nothing, so clicks routed through it have
 * no effect.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

import com.pelnotra.icodestar.qiuyou.ui.ClickCallback;

class EmptyClickListener implements ClickCallback {
	final ChooseCityActivity activity;

	EmptyClickListener(ChooseCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
