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

/**
 * Form for posting a search for players. Two city fields, a type chosen from four options, start
 * and end times prefilled with the current time.
 */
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

	ArrayList<String>					optionList;

	OptionSelectDialog				optionDialog	= null;

	boolean						isStartPicker	= true;
	boolean						isEndPicker		= false;

	// Fills the four type labels only once, so repeated calls never add duplicates. Must run
	// before the type dialog is built, since that reads indices 0 to 3.
	@SuppressWarnings({ "ResourceType" })
	private void bindActionBar() {

		if (optionList == null) {
			optionList = new ArrayList<String>();
			optionList.add(this.getResources().getString(2131165682));
			optionList.add(this.getResources().getString(2131165691));
			optionList.add(this.getResources().getString(2131165693));
			optionList.add(this.getResources().getString(2131165692));
		}

	}

	private void initViews() {

		// Three spaces separate date and time. Both time fields start as now, so their empty
		// checks pass unless the text is cleared.
		SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd   HH:mm");
		String timeNow = sdfTime.format(new Date(System.currentTimeMillis()));
 
		toCityView = (TextView) this.findViewById(2131034567);
		toCityView.setOnClickListener(this);

		fromCityView = (TextView) this.findViewById(2131034566);
		fromCityView.setOnClickListener(this);

		titleEdit = (EditText) this.findViewById(2131034549);

		startTimeView = (TextView) this.findViewById(2131034551);
		endTimeView = (TextView) this.findViewById(2131034553);

		peopleCountEdit = (EditText) this.findViewById(2131034555);
		contactEdit = (EditText) this.findViewById(2131034559);
		phoneEdit = (EditText) this.findViewById(2131034561);

		typeView = (TextView) this.findViewById(2131034563);

		remarkEdit = (EditText) this.findViewById(2131034569);
		noteEdit = (EditText) this.findViewById(2131034571);

		

		startTimeView.setText(timeNow);
		endTimeView.setText(timeNow);

		typeView.setOnClickListener(this);

		startTimeView.setOnClickListener(this);
		endTimeView.setOnClickListener(this);
	}

	// Runs every check without stopping at the first failure, so each empty field shows its own
	// hint. Returns false if any field is empty.
	private boolean validateInput() {

		boolean passOK = true;

		if (TextUtils.isEmpty(titleEdit.getText().toString())) {

			titleEdit.setHintTextColor(this.getResources().getColor(2131296257));
			titleEdit.setHint(this.getResources().getString(2131165686));
			passOK = false;
		}

		if (TextUtils.isEmpty(startTimeView.getText().toString())) {

			startTimeView.setHintTextColor(this.getResources().getColor(2131296257));
			startTimeView.setHint(this.getResources().getString(2131165687));
			passOK = false;
		}

		if (TextUtils.isEmpty(endTimeView.getText().toString())) {

			endTimeView.setHintTextColor(this.getResources().getColor(2131296257));
			endTimeView.setHint(this.getResources().getString(2131165688));
			passOK = false;
		}

		return passOK;

	}

	@Override
	protected void setupActionBar() {

		this.setRightButtonVisible(false);
		this.setCityVisible(false);
		this.setTitleText(this.getResources().getString(2131165711));
		this.setRightEdgeIcon(2130837803);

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

			case 2131034566: {
				Intent intent = new Intent(this, ChooseCityActivity.class);
				this.startActivityForResult(intent, 2);
				break;
			}

			case 2131034567: {
				Intent intent = new Intent(this, ChooseCityActivity.class);
				this.startActivityForResult(intent, 3);
				break;
			}

			// The dialog is created on first tap and then reused, so its four labels are fixed
			// from the first creation.
			case 2131034563: {

				if (optionDialog == null) {
					optionDialog = new OptionSelectDialog(this, 2131230737, optionList.get(0), optionList.get(1),
							optionList.get(2), optionList.get(3), true, new FindPeopleTextSetter(this));
				}

				optionDialog.show();

				break;
			}

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		AppManager.getInstance().addActivity(this);
		setContentView(2130903100);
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
