/*
 * Click listener that sets the given RelativeLayout to GONE, so the layout is hidden and stops
 * taking space.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;
import android.widget.RelativeLayout;

class HideLayoutClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	final RelativeLayout layout;
	
	HideLayoutClickListener(MainActivity activity, RelativeLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	 @Override
     public void onClick(View v) {
      (this.layout).setVisibility(View.GONE);
     }
}
