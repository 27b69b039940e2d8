/*
 * Item click listener for city search results. It returns the clicked city's name and id to the
 * caller in the city and cityid extras with RESULT_OK, then closes the screen.
 */
package com.pelnotra.icodestar.qiuyou;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CityItemClickListener implements AdapterView.OnItemClickListener {
	final ChooseCityActivity activity;

	CityItemClickListener(ChooseCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Clicks are ignored while the result list is null or empty, for example before any search
		// has run.
		if (activity.searchResults != null && activity.searchResults.size() > 0) {
			Intent intent = new Intent();
			intent.putExtra("city", activity.searchResults.get(position)
					.getName());
			intent.putExtra("cityid", activity.searchResults.get(position)
					.getId());
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
