/*
 * Toggles a row's position in the adapter's expandedPositions set on each click, then calls
 * notifyDataSetChanged so RoutePlanAdapter redraws that row expanded or collapsed.
 */
package com.miridor.wigdet.baidumap.routeplan.adapter;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {

	  final RoutePlanAdapter adapter;
	  final int position;

	  ExpandClickListener(RoutePlanAdapter adapter, int position) {
	    this.adapter = adapter;
	    this.position = position;
	  }

	  public void onClick(View v) {
		  if (adapter.expandedPositions.containsKey(Integer.valueOf(position)))
			  adapter.expandedPositions.remove(Integer.valueOf(position));
		  else
			  adapter.expandedPositions.put(Integer.valueOf(position), "");
		  adapter.notifyDataSetChanged();
	  }
	}
