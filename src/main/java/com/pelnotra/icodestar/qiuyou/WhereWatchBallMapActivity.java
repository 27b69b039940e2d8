/*
 * Shows a map screen with a search view for the city given in the intent. onCreate resolves the
 * city name from the "cityid" extra and adds it to the same bundle under "city", then gives that
 * bundle to the search view. A location listener is registered with the shared LocationManager
 * while the search view is set up and removed in onDestroy. The map's pause, resume and destroy
 * follow the activity's lifecycle.
 */
package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;
import android.view.View;

import com.pelnotra.icodestar.qiuyou.db.CityDbHelper;
import com.pelnotra.icodestar.qiuyou.ui.ActionBar;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.miridor.wigdet.baidumap.location.LocationListener;
import com.miridor.wigdet.baidumap.location.LocationManager;
import com.miridor.wigdet.baidumap.view.QiuYouSearchView;

public class WhereWatchBallMapActivity extends BaseActivity {
	private QiuYouSearchView searchView;

	private Bundle placeExtras;
	private int cityId;
	private String cityName;
	private String address;
	ActionBar bottomBar;
	private boolean isFirst = true;

	/**
	 * Created with the activity; registered in initSearchView and removed in onDestroy.
	 */
	private LocationListener poiListener = new WhereWatchMapMarkerListener(this);

	private void bindActionBar() {
		setTitleText(getResources().getString(R.string.place_title));
		setRightButtonVisible(false);
		setRightEdgeIcon(R.drawable.place_list);
		setCityVisible(false);
	}

	private void initSearchView() {
		searchView = (QiuYouSearchView) findViewById(R.id.searchview);

		// The bundle already holds the resolved "city" name, because onCreate adds it before this
		// runs.
		searchView.setPopWindowBundle(placeExtras);

		searchView.setOnChangeRoutePlanViewListener(new WhereWatchMapListener(this));

		searchView.setOnsetPopMenuDismissLister(new WhereWatchMapCallback(this));


		searchView.setOnResultListener(new WhereWatchMapHideListener(this));
		// Registration with the shared LocationManager lasts until onDestroy removes it.
		LocationManager.getInstance(this).addListener(poiListener);
	}

	@Override
	public void doLeftAction(View view) {
		finish();
		super.doLeftAction(view);

	}

	@Override
	public void doRightEdgeAction(View view) {
		// Switches the icon to the map image and opens the search view's point-selection menu.
		this.setRightEdgeIcon(R.drawable.place_map);
		searchView.showSelectPointMenu();
		super.doRightEdgeAction(view);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.baidumap_qiuyou_main);
		super.onCreate(savedInstanceState);
		
		// The intent must carry extras; getInt returns 0 when "cityid" is missing.
		placeExtras = getIntent().getExtras();
		cityId = placeExtras.getInt("cityid");
		cityName = CityDbHelper.getInstance(this).getCityName(cityId);

		address = placeExtras.getString("address");
		placeExtras.putString("city", cityName);
		bottomBar = (ActionBar) findViewById(R.id.bottom_bar);
		bindActionBar();
		initSearchView();

	}

	@Override
	protected void onDestroy() {
		// The listener is removed before the map view is destroyed.
		if (poiListener != null) {
			LocationManager.getInstance(this).removeLocationListener(poiListener);
		}
		searchView.destroyView();
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}

	@Override
	protected void onPause() {
		searchView.pauseMap();
		super.onPause();
	}

	@Override
	protected void onResume() {
		searchView.resumeMap();
		super.onResume();
	}
}
