package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.uc.widget.OptionsDialog;

/**
 * The opening time picked for a new place.
 */
class TypeSelectCallback implements OptionsDialog.OnTimeSelectedListener {
	final AddPlaceActivity activity;

	TypeSelectCallback(AddPlaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSelected(String time) {
		activity.hoursStart.setText(time);
	}
}
