/*
 * Runnable that searches cities by the current input text and reports the outcome to the
 * activity's handler. It posts message 1 when matches exist, after copying their names into
 * searchNames, and message 2 otherwise.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.db.CityDbHelper;
import com.pelnotra.icodestar.qiuyou.model.NamedItem;

import java.util.ArrayList;

class CitySearchTask implements Runnable {
	final CitySearchClickListener parent;

	CitySearchTask(CitySearchClickListener listener) {
		parent = listener;
	}

	@Override
	public void run() {
		parent.activity.searchResults = new ArrayList<NamedItem>();
		// Input containing a percent sign skips the database query and is treated as no results,
		// so it leads to message 2.
		if (parent.activity.searchInput.getText().toString().contains("%")) {
			parent.activity.searchResults = null;
		} else {
			parent.activity.searchResults = CityDbHelper.getInstance(
					parent.activity).searchCities(
					parent.activity.searchInput.getText().toString());
		}

		// Both null and empty results take the no-match branch.
		if (parent.activity.searchResults != null
				&& parent.activity.searchResults.size() > 0) {
			parent.activity.searchNames = new ArrayList<String>();
			for (NamedItem c : parent.activity.searchResults) {
				parent.activity.searchNames.add(c.getName());
			}

			android.os.Message msg = new android.os.Message();
			msg.what = 1;
			parent.activity.handler.sendMessage(msg);
		} else {
			android.os.Message msg = new android.os.Message();
			msg.what = 2;
			parent.activity.handler.sendMessage(msg);
		}
	}
}
