/*
 * Turns a POI picked on FootballFieldSelLocMapActivity's map into a PlayGroundInfo. The city name
 * is looked up in CityDbHelper, and the result is returned as the "playGroundInfo" extra with
 * RESULT_OK before the activity finishes.
 */
package com.pelnotra.icodestar.qiuyou;

import android.app.Activity;
import android.content.Intent;

import com.pelnotra.icodestar.qiuyou.db.CityDbHelper;
import com.pelnotra.icodestar.qiuyou.model.PlayGroundInfo;
import com.miridor.wigdet.baidumap.model.PoiInfo;
import com.miridor.wigdet.baidumap.view.PoiSelectListener;

class FootballFieldSelLocSelectListener implements PoiSelectListener{
	final FootballFieldSelLocMapActivity activity;
	
	FootballFieldSelLocSelectListener(FootballFieldSelLocMapActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPoiSelected(PoiInfo result) {
		PlayGroundInfo playGroundInfo = new PlayGroundInfo();
		String cityStr = result.getCityName();
		CityDbHelper cityDbHelper = CityDbHelper.getInstance(activity.context);
		int cityID = cityDbHelper.getCityId(cityStr);
		// The name field carries the numeric city id as text, not a place name; id 12 is stored as
		// "12".
		playGroundInfo.setName(""+cityID);
		playGroundInfo.setAddress(result.getAddr());
		// Coordinates stay in E6 integer form as strings; 116.4 degrees is stored as "116400000".
		playGroundInfo.setLongitude(""+result.getGeoPoint().getLongitudeE6());//经度
		playGroundInfo.setLatitude(""+result.getGeoPoint().getLatitudeE6());//纬度
		
        Intent intent = new Intent();
        intent.putExtra("playGroundInfo", playGroundInfo);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
	}

}
