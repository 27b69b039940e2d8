package com.pelnotra.icodestar.qiuyou;

import com.pelnotra.icodestar.qiuyou.adapter.CityAdapter;
import com.pelnotra.icodestar.qiuyou.db.CityDbHelper;
import com.pelnotra.icodestar.qiuyou.model.NamedItem;

import java.util.ArrayList;

/**
 * Loads all cities, binds them to the list, then sends what=0 so the handler shows the list.
 */
class CityLoadTask implements Runnable {
	final ChooseCityActivity activity;

	CityLoadTask(ChooseCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.cities = new ArrayList<NamedItem>();
		activity.cities = CityDbHelper.getInstance(activity).getAllCities();
		CityAdapter adapter = new CityAdapter();
		adapter.setItems(activity.cities);
		adapter.notifyDataSetChanged();
		activity.allCityList.bind(adapter, activity);

		android.os.Message msg = new android.os.Message();
		msg.what = 0;
		activity.handler.sendMessage(msg);
	}
}
