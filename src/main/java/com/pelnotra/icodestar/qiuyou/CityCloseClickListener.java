/*
 * Click listener that closes the city chooser without setting a result, so the caller receives the
 * default canceled result.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

class CityCloseClickListener implements View.OnClickListener {
	final ChooseCityActivity activity;

	CityCloseClickListener(ChooseCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
