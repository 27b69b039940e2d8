/*
 * Collects a find-players post: two cities picked in ChooseCityActivity, a title, start and end
 * times, a position picked from a four-option dialog, and several free-text fields. onCreate
 * builds the option labels first, then the header, then binds the views and fills both time fields
 * with the current time. City choices come back through onActivityResult, keyed by request code.
 * The position dialog is built on first use and then reused. The right header icon runs
 * validateInput, which marks empty required fields with a red hint.
 */
package com.pelnotra.icodestar.qiuyou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.ui.OptionSelectDialog;
import com.pelnotra.icodestar.qiuyou.util.AppManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@SuppressWarnings({ "ResourceType" })
public class FindPeopleActivity extends BaseActivity implements View.OnClickListener {

	TextView					fromCityView;
	TextView					toCityView;
	EditText 					titleEdit;

	TextView					startTimeView;
	TextView					endTimeView;

	EditText 					peopleCountEdit;
	EditText 					contactEdit;
	EditText 					phoneEdit;

	TextView					typeView;

	EditText 					remarkEdit;
	EditText 					noteEdit;

	// Filled from four string resources in bindActionBar. The position case in onClick reads
	// indices 0 to 3, so the list must already hold four entries when that field is tapped.
	ArrayList<String>					optionList;

	OptionSelectDialog				optionDialog	= null;

	boolean						isStartPicker	= true;
	boolean						isEndPicker		= false;

	// Only builds optionList, and only while it is still null, so a second call keeps the existing
	// labels.
	@SuppressWarnings({ "ResourceType" })
	private void bindActionBar() {

		if (optionList == null) {
			optionList = new ArrayList<String>();
			optionList.add(this.getResources().getString(R.string.team_people__empty));
			optionList.add(this.getResources().getString(R.string.team_before_position));
			optionList.add(this.getResources().getString(R.string.team_middle_position));
			optionList.add(this.getResources().getString(R.string.team_after_position));
		}

	}

	private void initViews() {

		// The pattern puts three spaces between date and time. Both time views start with the
		// current time in this form, so validateInput's empty checks on them pass unless that text
		// is cleared.
		SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd   HH:mm");
		String timeNow = sdfTime.format(new Date(System.currentTimeMillis()));
 
		toCityView = (TextView) this.findViewById(R.id.find_people_city_tv_btn);
		toCityView.setOnClickListener(this);

		fromCityView = (TextView) this.findViewById(R.id.find_people_city_content);
		fromCityView.setOnClickListener(this);

		titleEdit = (EditText) this.findViewById(R.id.find_people_message_name_content);

		startTimeView = (TextView) this.findViewById(R.id.find_people_ball_time_content);
		endTimeView = (TextView) this.findViewById(R.id.find_people_message_date_content);

		peopleCountEdit = (EditText) this.findViewById(R.id.find_people_order_man_content);
		contactEdit = (EditText) this.findViewById(R.id.find_people_ball_age_content);
		phoneEdit = (EditText) this.findViewById(R.id.find_people_person_age_content);

		typeView = (TextView) this.findViewById(R.id.find_people_position_content);

		remarkEdit = (EditText) this.findViewById(R.id.find_people_playground_name_content);
		noteEdit = (EditText) this.findViewById(R.id.find_people_notice_content);

		

		startTimeView.setText(timeNow);
		endTimeView.setText(timeNow);

		typeView.setOnClickListener(this);

		startTimeView.setOnClickListener(this);
		endTimeView.setOnClickListener(this);
	}

	// Checks every required field instead of stopping at the first empty one, so all missing
	// fields are marked in one pass. An empty field gets a red hint with its own message, and the
	// method returns false if any field was empty. A field filled in later keeps its red hint
	// color.
	private boolean validateInput() {

		boolean passOK = true;

		if (TextUtils.isEmpty(titleEdit.getText().toString())) {

			titleEdit.setHintTextColor(this.getResources().getColor(R.color.red));
			titleEdit.setHint(this.getResources().getString(R.string.team_no_message_name));
			passOK = false;
		}

		if (TextUtils.isEmpty(startTimeView.getText().toString())) {

			startTimeView.setHintTextColor(this.getResources().getColor(R.color.red));
			startTimeView.setHint(this.getResources().getString(R.string.team_no_ball_time));
			passOK = false;
		}

		if (TextUtils.isEmpty(endTimeView.getText().toString())) {

			endTimeView.setHintTextColor(this.getResources().getColor(R.color.red));
			endTimeView.setHint(this.getResources().getString(R.string.team_no_deal_time));
			passOK = false;
		}

		return passOK;

	}

	@Override
	protected void setupActionBar() {

		this.setRightButtonVisible(false);
		this.setCityVisible(false);
		this.setTitleText(this.getResources().getString(R.string.find_people_play_detail));
		this.setRightEdgeIcon(R.drawable.team_create_ok_icon);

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
		this.validateInput();
	}

	// Request code 2 matches the departure city picker and 3 the destination city picker, both
	// started in onClick. On RESULT_OK the returned extras are assumed non-null.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {

			case 2: {

				// A cancelled pick leaves the field's text unchanged, and any request code other
				// than 2 or 3 is ignored.
				if (resultCode == Activity.RESULT_OK) {
					String cityString = data.getExtras().getString("city");
					int cityId = data.getExtras().getInt("cityid");

					fromCityView.setText(cityString);

				}

				break;
			}

			case 3: {

				if (resultCode == Activity.RESULT_OK) {
					String cityString = data.getExtras().getString("city");

					toCityView.setText(cityString);

				}

				break;
			}

		}

	}

	// 各类文本编辑按钮的监听函数
	@SuppressWarnings({ "ResourceType" })
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			case R.id.find_people_city_content: {
				Intent intent = new Intent(this, ChooseCityActivity.class);
				this.startActivityForResult(intent, 2);
				break;
			}

			case R.id.find_people_city_tv_btn: {
				Intent intent = new Intent(this, ChooseCityActivity.class);
				this.startActivityForResult(intent, 3);
				break;
			}

			case R.id.find_people_position_content: {

				// On the first tap the dialog is created with the four labels and a
				// FindPeopleTextSetter for this activity; later taps show that same dialog again.
				if (optionDialog == null) {
					optionDialog = new OptionSelectDialog(this, R.style.CustomDialog, optionList.get(0), optionList.get(1),
							optionList.get(2), optionList.get(3), true, new FindPeopleTextSetter(this));
				}

				optionDialog.show();

				break;
			}

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// bindActionBar runs before initViews so optionList exists before any view can be tapped.
		// initViews looks up views, so it needs the layout set just above.
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_find_people);
		super.onCreate(savedInstanceState);
		this.bindActionBar();
		this.setupActionBar();
		this.initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}
}
