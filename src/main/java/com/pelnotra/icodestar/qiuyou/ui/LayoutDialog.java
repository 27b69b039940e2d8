/*
 * Dialog that shows whichever layout resource id it was built with, using the given theme. The
 * layout is applied as the content view in onCreate.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class LayoutDialog extends Dialog {

	int layoutId;
	
	public LayoutDialog(Context context, int layoutId, int theme) {
		super(context,theme);
		
		this.layoutId =layoutId;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
	}

}
