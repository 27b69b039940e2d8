/*
 * Confirm listener for FansClubDetailActivity's input dialog. It dismisses the dialog first, then
 * reads the text of the EditText given at construction.
 */
package com.pelnotra.icodestar.qiuyou;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

class FansClubDetailInputConfirmListener implements View.OnClickListener{
	final FansClubDetailActivity activity;
	final EditText input;
	
	FansClubDetailInputConfirmListener(FansClubDetailActivity activity,EditText input){
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		this.activity.dialog.dismiss();
		
		String inputs = this.input.getText().toString();
		// TextUtils.isEmpty also covers null, so inputs is non-null before length() is called.
		if (TextUtils.isEmpty(inputs)) {
			inputs = "";
		}

		if (inputs.length() > 15) {
		} else {
			
		}
	}
}
