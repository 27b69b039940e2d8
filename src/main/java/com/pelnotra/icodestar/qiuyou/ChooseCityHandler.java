/*
 * Handler that applies city-screen view states posted by the loader and search runnables: 0 after
 * the full list loads, 1 when a search found matches, and 2 when a search found nothing.
 */
package com.pelnotra.icodestar.qiuyou;

import android.os.Handler;

import com.pelnotra.icodestar.qiuyou.adapter.TextListAdapter;

class ChooseCityHandler extends Handler {
	final ChooseCityActivity activity;

	ChooseCityHandler(ChooseCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(android.os.Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			activity.setViewVisibility(false, false, false, true);
			break;
		case 1:
			// A fresh adapter is built over the activity's current search results each time, so
			// the list reflects the latest query.
			TextListAdapter adapter = new TextListAdapter(activity.searchResults,
					activity);
			adapter.notifyDataSetChanged();
			activity.resultList.setAdapter(adapter);
			activity.setViewVisibility(false, false, true, false);
			break;
		case 2:
			activity.setViewVisibility(true, false, false, false);
			break;
		default:
			break;
		}
	}
}
