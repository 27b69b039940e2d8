/*
 * Handles the map-point choice in RoadSearchPopup's address dialog. It takes start (0) or end (1)
 * from the dialog title, closes the dialog, reports type 1 to the callback and then closes the
 * whole search popup.
 */
package com.miridor.wigdet.baidumap.popup;

import android.app.Dialog;
import android.view.View;

class MapPointChoiceListener implements View.OnClickListener {
	final String address;
	final RoadSearchPopup owner;
	final Dialog dialog;

	MapPointChoiceListener(RoadSearchPopup owner, String address, Dialog dialog) {
		this.owner = owner;
		this.address = address;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		int point = (address.equals(this.owner.startText)) ? 0 : 1;
		dialog.dismiss();
		if (this.owner.callback != null)
			this.owner.callback.onPointSelected(1, point);
		this.owner.dismiss();
	}
}
