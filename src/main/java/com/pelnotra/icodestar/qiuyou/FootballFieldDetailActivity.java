/*
 * Shows the details of one football pitch passed in through the launching Intent, and offers to
 * call its phone number or to open a map route to it. onCreate reads the PlayGroundInfo under the
 * key "playGroundInfo" and a city id under "cityid", then copies the pitch fields into the text
 * views. onClick uses the same stored pitch and city id. The call layout dials the stored
 * telephone, and the route layout forwards the city id, coordinates and address to
 * WhereWatchBallMapActivity.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.model.PlayGroundInfo;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;

/**
 * Class_name:FootballFieldDetailActivity Function:足球场详情页
 */
public class FootballFieldDetailActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Set to this in onCreate; used to start the call intent and to show toasts.
	 */
	private Context context;

	PlayGroundInfo playGround;

	/**
	 * City id from the launching Intent, 0 when the extra is absent; it is only forwarded to the
	 * map screen.
	 */
	private int cityId;

	private ScrollView scrollView;

	/**
	 * 名称
	 */
	private TextView nameView;

	/** 信息 */
	private TextView infoView;

	/** 地址 */
	private TextView addressView;

	private TextView openTimeView;

	/** 参考收费 */
	private TextView priceView;

	/** 场地设施 */
	private TextView facilitiesView;

	private TextView descriptionView;

	private RelativeLayout routeLayout;

	private RelativeLayout callLayout;

	/**
	 * Expects a non-null PlayGroundInfo; the pitch name is used both as the action bar title and
	 * as the heading text.
	 */
	private void showPlayGround(PlayGroundInfo playGroundInfo) {
		setTitleText(playGroundInfo.getPlaygroundName());
		nameView.setText(playGroundInfo.getPlaygroundName());
		addressView.setText(playGroundInfo.getAddress());

		openTimeView.setText(playGroundInfo.getTelephone());
		priceView.setText(playGroundInfo.getChargeType());
		facilitiesView.setText(playGroundInfo.getTurfType());
		descriptionView.setText(playGroundInfo.getDescription());
	}

	private void bindActionBar() {
		scrollView = (ScrollView) findViewById(R.id.scroll_footballfield_detail);

		nameView = (TextView) findViewById(R.id.footballfield_detail_title);
		routeLayout = (RelativeLayout) findViewById(R.id.footballfield_detail_route_layout);
		callLayout = (RelativeLayout) findViewById(R.id.footballfield_detail_call_layout);
		infoView = (TextView) findViewById(R.id.footballfield_detail_info);
		addressView = (TextView) findViewById(R.id.footballfield_detail_address);
		openTimeView = (TextView) findViewById(R.id.footballfield_detail_opentime);
		priceView = (TextView) findViewById(R.id.footballfield_detail_price);
		facilitiesView = (TextView) findViewById(R.id.footballfield_detail_facility);
		descriptionView = (TextView) findViewById(R.id.footballfield_detail_description);
	}

	@Override
	public void setupActionBar() {
		setCityVisible(false);
		setRightButtonVisible(false);
		setRightEdgeVisible(false);
	}

	@Override
	public void doLeftAction(View v) {
		finish();
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		String teleString;
		switch (v.getId()) {
		// A non-empty telephone string becomes a tel: URI for ACTION_CALL, which dials straight
		// away and needs the CALL_PHONE permission; an empty string shows a toast instead.
		case R.id.footballfield_detail_call_layout:
			teleString = playGround.getTelephone();
			if (!"".equals(teleString)) {
				intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
						+ teleString));
				context.startActivity(intent);
			} else {
				ToastUtil.showToast(context,
						getString(R.string.no_tele_found_info), Toast.LENGTH_SHORT);
			}
			break;
		case R.id.footballfield_detail_route_layout:
			intent = new Intent(context, WhereWatchBallMapActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("cityid", cityId);
			// Coordinates arrive as strings and are parsed here, so "113.26" becomes 113.26; a
			// non-numeric value throws NumberFormatException before the map activity starts.
			bundle.putDouble("longitude",
					Double.parseDouble(playGround.getLongitude()));
			bundle.putDouble("latitude",
					Double.parseDouble(playGround.getLatitude()));
			bundle.putString("address", playGround.getAddress());
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.fragment_footballfield_detail);
		super.onCreate(savedInstanceState);
		context = this;
		setupActionBar();
		bindActionBar();

		Intent intent = getIntent();
		// Must be read before showPlayGround below and before any click, since both dereference
		// it.
		playGround = (PlayGroundInfo) intent.getSerializableExtra("playGroundInfo");
		cityId = intent.getIntExtra("cityid", 0);
		showPlayGround(playGround);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}
}
