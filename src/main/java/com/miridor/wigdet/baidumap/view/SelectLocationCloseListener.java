/*
 * Click listener that asks the SelectLocationView to show its selected point on any click.
 */
package com.miridor.wigdet.baidumap.view;

import android.view.View;

class SelectLocationCloseListener implements View.OnClickListener {

	final SelectLocationView view;

	SelectLocationCloseListener(SelectLocationView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.showSelectedPoint();
	}
}
