/*
 * Passes its fixed row position to the adapter's ShowOnMapListener on click;
 * setOnShowOnMapListener must have been called first.
 */
package com.miridor.wigdet.baidumap.routeplan.adapter;

import android.view.View;

class ShowOnMapClickListener implements View.OnClickListener {

	  final RoutePlanAdapter adapter;
	  final int position;

	  ShowOnMapClickListener(RoutePlanAdapter adapter, int position) {
	    this.adapter = adapter;
	    this.position = position;
	  }

	  public void onClick(View v) {
		  adapter.listener.onShowOnMap(position);
	  }
	}
