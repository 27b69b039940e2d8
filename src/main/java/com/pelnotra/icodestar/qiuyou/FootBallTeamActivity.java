/*
 * Builds a team-play post form: two city fields filled from ChooseCityActivity, a type picked from
 * a four-option dialog, start and end times, and several text fields. The times are chosen in a
 * date-time dialog. onCreate builds the option labels, sets up the header and binds the views,
 * filling both time fields with the current time. Tapping either time field records which one was
 * tapped in isStartPicker and isEndPicker, then opens a new picker dialog. That dialog's pager
 * holds a DatePicker page and a TimePicker page. Its confirm, cancel, tab and page-change
 * listeners are separate objects given this activity.
 */
package com.pelnotra.icodestar.qiuyou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.pelnotra.icodestar.qiuyou.adapter.ImagePagerAdapter;
import com.pelnotra.icodestar.qiuyou.ui.LayoutDialog;
import com.pelnotra.icodestar.qiuyou.ui.OptionSelectDialog;
import com.pelnotra.icodestar.qiuyou.util.AppManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

@SuppressWarnings({ "ResourceType", "deprecation" })
public class FootBallTeamActivity extends BaseActivity implements View.OnClickListener {

	TextView startCityView;
	TextView typeView;
	EditText nameEdit;

	TextView startTimeView;
	TextView endTimeView;

	EditText peopleCountEdit;
	TextView cityView;
	EditText contactEdit;
	EditText phoneEdit;

	EditText remarkEdit;
	EditText noteEdit;

	// A raw list of four String labels, so onClick casts each entry back to String when it builds
	// the type dialog.
	ArrayList optionList;

	OptionSelectDialog optionDialog;

	// After a time field is tapped exactly one flag is true: the start field sets isStartPicker
	// and the end field sets isEndPicker. Before any tap, the defaults point at the start field.
	boolean isStartPicker = true;
	boolean isEndPicker = false;

	LayoutDialog				pickerDialog;
	ViewPager					pickerPager;
	// The pager's two pages: index 0 is the DatePicker and index 1 the TimePicker, the same
	// indices given to FootBallTeamTabClickListener.
	private ArrayList pickerViews; 

	private TextView cancelButton;
	private TextView confirmButton;

	TextView startDateButton;
	TextView endDateButton;
	TextView startTimeButton;
	TextView endTimeButton;

	TimePicker timePicker;
	DatePicker datePicker;

	// Reads every view from pickerDialog, so the dialog must already be built and shown; onClick
	// does both just before calling this. A tab's label view and its line view share one index, 0
	// for date and 1 for time. The pickers are created anew on each opening: the TimePicker in
	// 24-hour mode set to the current hour, the DatePicker at today's date. Earlier choices
	// therefore do not carry over.
	@SuppressWarnings({ "deprecation",
			"ResourceType" }) 
	private void initPicker(final Context context) {

		

		LayoutInflater inflater = LayoutInflater.from(context);
		pickerPager = (ViewPager) this.pickerDialog.findViewById(R.id.viewpager);

		confirmButton = (TextView) this.pickerDialog.findViewById(R.id.dialog_sure);
		cancelButton = (TextView) this.pickerDialog.findViewById(R.id.dialog_cancel);

		startDateButton = (TextView) this.pickerDialog.findViewById(R.id.date);
		endDateButton = (TextView) this.pickerDialog.findViewById(R.id.time);
		startDateButton.setOnClickListener(new FootBallTeamTabClickListener(this, 0));
		endDateButton.setOnClickListener(new FootBallTeamTabClickListener(this, 1));

		startTimeButton = (TextView) this.pickerDialog.findViewById(R.id.dateline);
		endTimeButton = (TextView) this.pickerDialog.findViewById(R.id.timeline);
		startTimeButton.setOnClickListener(new FootBallTeamTabClickListener(this, 0));
		endTimeButton.setOnClickListener(new FootBallTeamTabClickListener(this, 1));

		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		int hour = calendar.get(Calendar.HOUR_OF_DAY);

		timePicker = new TimePicker(context);
		// Both pickers use this full-size layout so each fills its page; FILL_PARENT is the older
		// name for MATCH_PARENT.
		RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		timePicker.setLayoutParams(lParams);
		timePicker.setIs24HourView(true);
		timePicker.setCurrentHour(hour);

		datePicker = new DatePicker(context);
		datePicker.setLayoutParams(lParams);

		pickerViews = new ArrayList();
		pickerViews.add(datePicker);
		pickerViews.add(timePicker);

		ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(pickerViews);
		pickerPager.setAdapter(imagePagerAdapter);
		pickerPager.setCurrentItem(0);

		confirmButton.setOnClickListener(new FootBallTeamDateTimeConfirmListener(this));

		cancelButton.setOnClickListener(new FootBallTeamDismissListener(this));

		pickerPager.setOnPageChangeListener(new FootBallTeamPageListener(this));

	}

	// Builds optionList only while it is null, so later calls keep the existing labels; it touches
	// no views.
	@SuppressWarnings({ "ResourceType" }) 
	private void bindActionBar() {

		if (optionList == null) {
			optionList = new ArrayList();
			optionList.add(this.getResources().getString(R.string.team_people__empty));
			optionList.add(this.getResources().getString(R.string.team_before_position));
			optionList.add(this.getResources().getString(R.string.team_middle_position));
			optionList.add(this.getResources().getString(R.string.team_after_position));
		}

	}

	private void initViews() {

		// Three spaces separate date and time in this pattern, and both time views start with the
		// current time in this form.
		SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd   HH:mm");
		String timeNow = sdfTime.format(new Date(System.currentTimeMillis()));

		startCityView = (TextView) this.findViewById(R.id.team_city_tv_btn);
		startCityView.setOnClickListener(this);

		typeView = (TextView) this.findViewById(R.id.team_people__empty_content);
		typeView.setOnClickListener(this);

		nameEdit = (EditText) this.findViewById(R.id.team_message_name_content);

		startTimeView = (TextView) this.findViewById(R.id.team_ball_time_content);

		peopleCountEdit = (EditText) this.findViewById(R.id.team_order_man_content);

		remarkEdit = (EditText) this.findViewById(R.id.team_phone_number_way_content);
		noteEdit = (EditText) this.findViewById(R.id.team_add_people_number_content);

		cityView = (TextView) this.findViewById(R.id.team_city_content);
		contactEdit = (EditText) this.findViewById(R.id.team_playground_name_content);
		phoneEdit = (EditText) this.findViewById(R.id.team_notice_content);

		endTimeView = (TextView) this.findViewById(R.id.team_message_date_content);

		startTimeView.setText(timeNow);
		endTimeView.setText(timeNow);

		cityView.setOnClickListener(this);

		startTimeView.setOnClickListener(this);
		endTimeView.setOnClickListener(this);
	}

	// Checks name, people count and the note field, all of them instead of stopping at the first,
	// so every empty one gets a red hint together. It returns false if any was empty. The time and
	// city fields are not checked.
	private boolean validateInput() {

		boolean passOK = true;

		if (TextUtils.isEmpty(nameEdit.getText().toString())) {

			nameEdit.setHintTextColor(this.getResources().getColor(R.color.red));
			nameEdit.setHint(this.getResources().getString(R.string.team_no_message_name));
			passOK = false;
		}

		if (TextUtils.isEmpty(peopleCountEdit.getText().toString())) {

			peopleCountEdit.setHintTextColor(this.getResources().getColor(R.color.red));
			peopleCountEdit.setHint(this.getResources().getString(R.string.team_no_order_man));
			passOK = false;
		}

		if (TextUtils.isEmpty(noteEdit.getText().toString())) {

			noteEdit.setHintTextColor(this.getResources().getColor(R.color.red));
			noteEdit.setHint(this.getResources().getString(R.string.team_no_people_number));
			passOK = false;
		}

		return passOK;
	}

	@Override
	public void setupActionBar() {

		this.setCityVisible(false);
		this.setRightButtonVisible(false);

		this.setTitleText(this.getResources().getString(R.string.team_build_playing));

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

		if (this.validateInput()) {

		}
	}

	// Request code 1 is used by cityView and request code 2 by startCityView in onClick; the chosen
	// city name is shown in the view that asked for it.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {

			case 1: {

				// A cancelled pick leaves the text unchanged, and request codes other than 1 and 2
				// are ignored.
				if (resultCode == Activity.RESULT_OK) {
					String cityString = data.getExtras().getString("city");
					int cityId = data.getExtras().getInt("cityid");

					cityView.setText(cityString);

				}

				break;
			}

			case 2: {

				if (resultCode == Activity.RESULT_OK) {
					String cityString = data.getExtras().getString("city");

					startCityView.setText(cityString);

				}

				break;
			}

		}

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			case R.id.team_city_content: {
				Intent intent = new Intent(this, ChooseCityActivity.class);
				this.startActivityForResult(intent, 1);
				break;
			}

			case R.id.team_city_tv_btn: {
				Intent intent = new Intent(this, ChooseCityActivity.class);
				this.startActivityForResult(intent, 2);
				break;
			}

			case R.id.team_ball_time_content: {

				// The flags are set before the dialog is built and stay unchanged while it is
				// open, recording that the start field opened it. Each tap creates a new
				// LayoutDialog, and initPicker gets that dialog's own context after show().
				isStartPicker = true;
				isEndPicker = false;
				pickerDialog = new LayoutDialog(this, R.layout.team_datetime_dialog, R.style.CustomDialog);
				pickerDialog.show();
				initPicker(pickerDialog.getContext());

				break;
			}

			case R.id.team_message_date_content: {

				isStartPicker = false;
				isEndPicker = true;
				pickerDialog = new LayoutDialog(this, R.layout.team_datetime_dialog, R.style.CustomDialog);
				pickerDialog.show();
				initPicker(pickerDialog.getContext());

				break;
			}

			case R.id.team_people__empty_content: {

				// On the first tap the dialog is built with the four labels and a
				// FootBallTeamTextSetter for this activity; later taps show the same dialog.
				if (optionDialog == null) {
					optionDialog = new OptionSelectDialog(this, R.style.CustomDialog, (String) optionList.get(0), (String) optionList.get(1),
							(String) optionList.get(2), (String) optionList.get(3), true, new FootBallTeamTextSetter(this));
				}

				optionDialog.show();

				break;
			}

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// bindActionBar must run before any tap on the type field, since onClick reads optionList
		// entries 0 to 3. initViews needs the layout set just above it.
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_football_team);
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
