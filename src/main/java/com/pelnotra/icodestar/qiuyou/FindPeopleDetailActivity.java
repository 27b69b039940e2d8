/*
 * Shows the detail of one find-players post in twelve text views. onCreate sets the layout, gives
 * the header a title and a right-edge icon, and then looks up the views. The right-icon action
 * only defers to the base class.
 */
package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.util.AppManager;

public class FindPeopleDetailActivity extends BaseActivity {

	private TextView nameView;
	private TextView sexView;
	private TextView ageView;
	private TextView heightView;
	private TextView weightView;
	private TextView positionView;
	private TextView teamView;
	private TextView homeCityView;
	private TextView phoneView;
	private TextView emailView;
	private TextView remarkView;
	private TextView dateView;

	/**
	 * Only looks up the twelve text views by id, so it needs the layout from onCreate. The ids,
	 * not the field names, tell which row of the layout each field points at.
	 */
	private void bindActionBar()
	{

		nameView = (TextView) this.findViewById(R.id.find_people_detail_practice_content);
		sexView = (TextView) this.findViewById(R.id.find_people_detail_publish_time_content);
		ageView = (TextView) this.findViewById(R.id.find_people_detail_game_time_content);
		heightView = (TextView) this.findViewById(R.id.find_people_detail_footballgame_dealine_content);
		weightView = (TextView) this.findViewById(R.id.find_people_detail_order_man_content);
		positionView = (TextView) this.findViewById(R.id.find_people_detail_phone_number_content);
		teamView = (TextView) this.findViewById(R.id.find_people_detail_ball_age_content);
		homeCityView = (TextView) this.findViewById(R.id.find_people_detail_person_age_content);
		phoneView = (TextView) this.findViewById(R.id.find_people_detail_position_content);
		emailView = (TextView) this.findViewById(R.id.find_people_detail_city_content);
		remarkView = (TextView) this.findViewById(R.id.find_people_detail_playground_name_content);
		dateView = (TextView) this.findViewById(R.id.find_people_detail_explain_content);

	}

	@Override
	public void setupActionBar() {

		this.setTitleText(this.getResources().getString(R.string.find_people_detail));
		this.setCityVisible(false);
		this.setRightButtonVisible(false);
		this.setRightEdgeIcon(R.drawable.find_people_right_icon);
	}

	// 左边头部标题栏的监听函数
	@Override
	public void doLeftAction(View v) {
		super.doLeftAction(v);
		this.finish();
	}

	// 右边头部创建按钮的监听函数
	@Override
	public void doRightEdgeAction(View v) {
		super.doRightEdgeAction(v);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Registered with AppManager before the layout is set, and removed again in onDestroy
		// after the base class has run its own cleanup.
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_find_people_detail);
		super.onCreate(savedInstanceState);

		this.setupActionBar();
		this.bindActionBar();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}
}
