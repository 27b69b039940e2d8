/*
 * Runnable that reads all cities from the city database, stores them on the activity, and binds
 * them to the city list view through a new adapter. It then posts message 0 so the handler
 * switches to the list view state.
 */
package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.adapter.CityAdapter;
import com.pelnotra.icodestar.qiuyou.db.CityDbHelper;
import com.pelnotra.icodestar.qiuyou.model.NamedItem;

import java.util.ArrayList;

class CityLoadTask implements Runnable {
	final ChooseCityActivity activity;

	CityLoadTask(ChooseCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.cityList = new ArrayList<NamedItem>();
		activity.cityList = CityDbHelper.getInstance(activity).getAllCities();
		CityAdapter adapter = new CityAdapter();
		adapter.setItems(activity.cityList);
		adapter.notifyDataSetChanged();
		activity.cityListView.bindAdapter(adapter, activity);

		android.os.Message msg = new android.os.Message();
		msg.what = 0;
		activity.handler.sendMessage(msg);
	}
}
