/*
 * Closes the owning LocationPopup when its map text view is tapped; dismiss does nothing if the
 * window is hidden.
 */
package com.miridor.wigdet.baidumap.popup;

import android.view.View;

class LocationMapClickListener implements View.OnClickListener {

	final LocationPopup owner;

	LocationMapClickListener(LocationPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.dismiss();
	}
}
