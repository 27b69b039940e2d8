/*
 * Selection listener that returns the picked city's id and name to the caller with RESULT_OK and
 * closes the chooser. It uses the same city and cityid extras as a search-result click.
 */
package com.pelnotra.icodestar.qiuyou;

import android.app.Activity;
import android.content.Intent;

import com.pelnotra.icodestar.qiuyou.ui.StringSelectListener;

class CitySelectListener implements StringSelectListener {
	final ChooseCityActivity activity;

	CitySelectListener(ChooseCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(int id, String value) {
		Intent intent = new Intent();
		intent.putExtra("city", value);
		intent.putExtra("cityid", id);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
