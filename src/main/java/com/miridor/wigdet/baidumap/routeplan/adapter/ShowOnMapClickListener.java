package com.miridor.wigdet.baidumap.routeplan.adapter;

import android.view.View;

class ShowOnMapClickListener implements View.OnClickListener {

	  final RoutePlanAdapter adapter;
	  final int position;

	  ShowOnMapClickListener(RoutePlanAdapter paramRoutePlanAdapter, int paramInt) {
	    adapter = paramRoutePlanAdapter;
	    position = paramInt;
	  }

	  /**
	   * listener is called without a null check, so setOnShowOnMapListener must run before any
	   * button can be clicked.
	   */
	  public void onClick(View paramView) {
		  adapter.listener.onShowOnMap(position);
	  }
	}
