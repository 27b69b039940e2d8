/*
 * Lets the user pick a location on a map through SelectLocationView. A ready listener reacts to
 * the popup closing and a select listener to the finished point, both built with this activity.
 * The activity forwards pause, resume and destroy to the view.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.miridor.wigdet.baidumap.view.SelectLocationView;

public class FootballFieldSelLocMapActivity extends BaseActivity {
	Context context;
	/**
	 * 选择位置视图
	 */
	private SelectLocationView locationView;

	private void bindActionBar() {
		locationView = (SelectLocationView) findViewById(R.id.sellocmap_select_location_view);
		locationView.setOnPopDismissListener(new FootballFieldSelLocReadyListener(
				this));
		locationView.setOnFinishSelLocPoint(new FootballFieldSelLocSelectListener(
				this));
	}

	@Override
	public void setupActionBar() {
		setCityVisible(false);
		setRightButtonVisible(false);
		setTitleText(getString(R.string.set_sel_loc_title_str));
		setRightEdgeIcon(R.drawable.icon_asterisk_s);
	}

	@Override
	public void doLeftAction(View v) {
		super.doLeftAction(v);

		finish();
	}

	@Override
	public void doRightEdgeAction(View v) {
		super.doRightEdgeAction(v);

		// Shows the view on the map, then swaps the right edge icon to the location drawable; the
		// icon is not switched back here.
		locationView.showOnMap();
		setRightEdgeIcon(R.drawable.location);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppManager.getInstance().addActivity(this);

		setContentView(R.layout.activity_football_field_selloc_map);
		super.onCreate(savedInstanceState);
		this.context = this;
		setupActionBar();
		bindActionBar();
	}

	@Override
	protected void onDestroy() {
		// The view is released before super.onDestroy; bindActionBar in onCreate must have set it,
		// or this and the pause and resume calls throw.
		locationView.release();
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}

	@Override
	protected void onPause() {
		// Pause and resume reach the view before the base activity's handlers.
		locationView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		locationView.onResume();
		super.onResume();
	}
}
