package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.uc.widget.OptionsDialog;

/**
 * The closing time picked for a new place.
 */
class AreaSelectCallback implements OptionsDialog.OnTimeSelectedListener {
	final AddPlaceActivity activity;

	AreaSelectCallback(AddPlaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSelected(String time) {
		activity.hoursEnd.setText(time);
	}
}
