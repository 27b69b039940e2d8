/*
 * Selects the tapped result row's POI in NearbyPoiView by position, then redraws the map overlays
 * to show the new selection.
 */
package com.miridor.wigdet.baidumap.view;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

	final NearbyPoiView view;

	SearchItemClickListener(NearbyPoiView view) {
		super();
		this.view = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position,
			long id) {
		this.view.selectPoi(position);
		this.view.refreshOverlays();
	}

}
