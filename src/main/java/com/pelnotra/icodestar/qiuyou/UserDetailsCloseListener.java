/*
 * Closes the details activity's current dialog when the button is clicked.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

class UserDetailsCloseListener implements View.OnClickListener {
	
	final UserDetailsActivity	activity;
	
	UserDetailsCloseListener(UserDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}
	
}
