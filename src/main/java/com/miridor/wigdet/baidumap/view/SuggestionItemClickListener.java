/*
 * When a suggestion row is tapped, clears NearbyPoiView's search box and searches the row's key in
 * the city named by searchLocation.
 */
package com.miridor.wigdet.baidumap.view;

import android.view.View;
import android.widget.AdapterView;

class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
	final NearbyPoiView view;

	SuggestionItemClickListener(NearbyPoiView view) {
		this.view = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		this.view.searchKeyEdit.setText("");
		// Needs searchLocation set by an earlier fix.
		this.view.searchInCity(this.view.searchLocation.name,
				this.view.suggestAdapter.getAddress(position).getKey());
	}
}
