/*
 * Caches one list row's number, title and step-container views so RoutePlanAdapter can rebind
 * recycled rows without new lookups.
 */
package com.miridor.wigdet.baidumap.routeplan.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class RouteItemHolder {

	  final RoutePlanAdapter adapter;

	  RouteItemHolder(RoutePlanAdapter adapter) {
		  this.adapter = adapter;
	  }

	  public TextView contentText;
	  public LinearLayout insideLayout;
	  public TextView positionText;
	}
