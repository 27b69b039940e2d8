package com.pelnotra.icodestar.qiuyou;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the cities as the name is typed; an emptied box shows the whole list again.
 */
class CitySearchTextWatcher implements TextWatcher {
	final ChooseCityActivity activity;

	CitySearchTextWatcher(ChooseCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			new Thread(new CitySearchTask(new CitySearchClickListener(activity))).start();
		} else {
			activity.setViewVisibility(false, false, false, true);
		}
	}
}
