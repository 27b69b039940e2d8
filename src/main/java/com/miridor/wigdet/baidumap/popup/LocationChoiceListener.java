/*
 * Applies the "my location" choice from RoadSearchPopup's address dialog: it puts the my-location
 * text into the start or end field and clears that text from the other field. It then closes the
 * dialog and reports type 0 to the callback.
 */
package com.miridor.wigdet.baidumap.popup;

import android.app.Dialog;
import android.view.View;

class LocationChoiceListener implements View.OnClickListener {

	final String address;
	final RoadSearchPopup owner;
	final Dialog dialog;

	LocationChoiceListener(RoadSearchPopup owner, String address, Dialog dialog) {
		this.owner = owner;
		this.address = address;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {

		int point;
		// Any address other than startText counts as the end point (1).
		if (address.equals(this.owner.startText)) {
			point = 0;

			if (this.owner.endEdit.getText().toString()
					.equals(this.owner.myLocationText)) {
				this.owner.endEdit.setText("");
			}
			this.owner.startEdit.setText(this.owner.myLocationText);

		} else {
			point = 1;
			if (this.owner.startEdit.getText().toString()
					.equals(this.owner.myLocationText)) {
				this.owner.startEdit.setText("");
			}
			this.owner.endEdit.setText(this.owner.myLocationText);
		}

		dialog.dismiss();
		if (this.owner.callback != null)
			this.owner.callback.onPointSelected(0, point);
	}
}
