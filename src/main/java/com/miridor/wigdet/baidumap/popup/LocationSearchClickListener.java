/*
 * When search is pressed, stores the city and address text in LocationPopup's fields and passes
 * both to the confirm callback, even if they are empty.
 */
package com.miridor.wigdet.baidumap.popup;

import android.view.View;

class LocationSearchClickListener implements View.OnClickListener {

	final LocationPopup owner;

	LocationSearchClickListener(LocationPopup context) {
		this.owner = context;
	}

	@Override
	public final void onClick(View v) {
		owner.city = owner.cityEdit.getText().toString();
		owner.address = owner.addressEdit.getText().toString();
		owner.confirmCallback.onConfirm(owner.city,owner.address);
	}
}
