/*
 * Shows a map route view for one pitch, taking the PlayGroundInfo from the launching Intent under
 * "playGroundInfo" and using its name as the title. The route search view reports plan changes to
 * a FootballFieldDisplayMapListener built with this activity.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.pelnotra.icodestar.qiuyou.model.PlayGroundInfo;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.miridor.wigdet.baidumap.view.RouteSearchView;

public class FootballFieldDisplayMapActivity extends BaseActivity {
	private PlayGroundInfo playGround;

	private Context context;
	/**
	 * 地图视图
	 */
	private RouteSearchView routeSearchView;

	private void bindActionBar() {
		routeSearchView = (RouteSearchView) this
				.findViewById(R.id.football_fei_display_map_route_search_view);
		routeSearchView
				.setOnChangeRoutePlanViewListener(new FootballFieldDisplayMapListener(
						this));
	}

	@Override
	public void setupActionBar() {
		setCityVisible(false);
		setRightButtonVisible(false);
		setRightEdgeVisible(false);
		setTitleText(playGround.getPlaygroundName());
	}

	@Override
	public void doLeftAction(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_football_field_display_map);
		super.onCreate(savedInstanceState);

		context = this;

		// Read before setupActionBar, which takes the title from the pitch name; if the extra is
		// missing this stays null and setupActionBar throws.
		playGround = (PlayGroundInfo) this.getIntent().getSerializableExtra(
				"playGroundInfo");

		setupActionBar();
		bindActionBar();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}
}
