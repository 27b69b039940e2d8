/*
 * Shows the form for posting a match challenge. onCreate fills the type and repeat option lists,
 * sets up the header and binds the form views. The start and end time rows each build a new date
 * dialog on every tap; the startDateSelected and endDateSelected flags record which row the dialog
 * serves, for the listener classes that receive this activity. Two city rows open
 * ChooseCityActivity with request codes 4 and 3. The type and repeat rows show four-entry
 * OptionSelectDialogs, built on first use. The confirm icon runs validateInput, which only checks
 * the name and marks it in the hint.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @descibe 开货邀战
 */
public class CreateDuelActivity extends BaseActivity implements View.OnClickListener {
	/** main body */
	private android.widget.EditText nameEdit;
	private android.widget.EditText placeEdit;
	private android.widget.EditText contactEdit;
	private android.widget.EditText priceEdit;
	private android.widget.EditText remarkEdit;
	private android.widget.TextView cityView;
	/**
	 * typeView, repeatView and the picker and tab views below are package-private, unlike the form
	 * editors, so other classes in this package can reach them.
	 */
	android.widget.TextView typeView;
	private android.widget.TextView startCityView;
	private android.widget.ImageView optionOneIcon;
	private android.widget.ImageView optionTwoIcon;
	android.widget.TextView repeatView;
	android.widget.TextView startTimeView;
	android.widget.TextView endTimeView;
	/**
	 * The tabs for start and end dates and times are looked up inside dateDialog by initPickers,
	 * so they change each time a new dialog is built.
	 */
	android.widget.TextView tabDate;
	android.widget.TextView tabTime;
	android.widget.TextView tabDateEnd;
	android.widget.TextView tabTimeEnd;
	android.widget.TimePicker timePicker;
	android.widget.DatePicker datePicker;
	/**
	 * Passed to setEditable for each editor: 0 would make them read-only, any other value keeps
	 * them focusable. Nothing in this class changes it from 1, so all five editors take input.
	 */
	private int editMode = 1;
	/** date dialog */
	com.pelnotra.icodestar.qiuyou.ui.LayoutDialog dateDialog;
	android.support.v4.view.ViewPager pickerPager;
	/**
	 * Page list for pickerPager: the DatePicker at index 0, the TimePicker at index 1.
	 */
	private java.util.ArrayList pickerViews;
	private android.widget.TextView prevDayView;
	private android.widget.TextView nextDayView;
	/** action sheet */
	private com.pelnotra.icodestar.qiuyou.ui.OptionSelectDialog typeDialog = null;
	private com.pelnotra.icodestar.qiuyou.ui.OptionSelectDialog repeatDialog = null;
	private java.util.ArrayList typeNames = null;
	private java.util.ArrayList repeatNames = null;
	/**
	 * The two flags are always set as an opposite pair in onClick. The start row sets true/false
	 * and the end row false/true; the initial values match the start row.
	 */
	boolean startDateSelected = true;
	boolean endDateSelected = false;

	/**
	 * @see com.pelnotra.icodestar.qiuyou.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		setContentView(com.pelnotra.icodestar.qiuyou.R.layout.create_duel);
		com.pelnotra.icodestar.qiuyou.util.AppManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		initLists();
		setupActionBar();
		bindActionBar();
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		com.pelnotra.icodestar.qiuyou.util.AppManager.getInstance().removeActivity(this);
	}

	/** initialize date dialog */
	private void initPickers(android.content.Context context) {
		android.view.LayoutInflater inflater = android.view.LayoutInflater.from(context);
		// Views are looked up in dateDialog, not in the activity layout, so this method depends on
		// the dialog created and shown just before it.
		pickerPager = (android.support.v4.view.ViewPager) dateDialog.findViewById(com.pelnotra.icodestar.qiuyou.R.id.pager);
		prevDayView = (android.widget.TextView) dateDialog.findViewById(com.pelnotra.icodestar.qiuyou.R.id.prevDate);
		nextDayView = (android.widget.TextView) dateDialog.findViewById(com.pelnotra.icodestar.qiuyou.R.id.nextDate);

		tabDate = (android.widget.TextView) dateDialog.findViewById(com.pelnotra.icodestar.qiuyou.R.id.tabDate);
		tabTime = (android.widget.TextView) dateDialog.findViewById(com.pelnotra.icodestar.qiuyou.R.id.tabTime);
		// The start and end tab pairs get the same indexes, 0 and 1. Which time is being edited
		// comes from the start/end flags, not from the tab.
		tabDate.setOnClickListener(new CreateDuelTabClickListener(this, 0));
		tabTime.setOnClickListener(new CreateDuelTabClickListener(this, 1));

		tabDateEnd = (android.widget.TextView) dateDialog.findViewById(com.pelnotra.icodestar.qiuyou.R.id.tabDateEnd);
		tabTimeEnd = (android.widget.TextView) dateDialog.findViewById(com.pelnotra.icodestar.qiuyou.R.id.tabTimeEnd);
		tabDateEnd.setOnClickListener(new CreateDuelTabClickListener(this, 0));
		tabTimeEnd.setOnClickListener(new CreateDuelTabClickListener(this, 1));
		/** get the current time */
		java.util.Calendar calendar = java.util.Calendar.getInstance(java.util.TimeZone.getDefault());
		int currentHour = calendar.get(java.util.Calendar.HOUR_OF_DAY);

		/** add a time selection wheel */
		timePicker = new android.widget.TimePicker(context);
		// One RelativeLayout.LayoutParams that fills the parent is shared by both pickers.
		android.view.ViewGroup.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		timePicker.setLayoutParams(layoutParams);
		timePicker.setIs24HourView(true);
		timePicker.setCurrentHour(currentHour);

		/** add a date selection wheel */
		datePicker = new android.widget.DatePicker(context);
		datePicker.setLayoutParams(layoutParams);
		/** binding View to ViewPager */
		pickerViews = new java.util.ArrayList();
		pickerViews.add(datePicker);
		pickerViews.add(timePicker);

		// The adapter receives the two picker views as its pages, and the pager opens on the date
		// page.
		pickerPager.setAdapter(new com.pelnotra.icodestar.qiuyou.adapter.ImagePagerAdapter(pickerViews));
		pickerPager.setCurrentItem(0);

		// prevDayView gets a time-pick listener and nextDayView a dismiss listener, each holding
		// this activity. Page swipes go to CreateDuelPageListener.
		prevDayView.setOnClickListener(new DuelTimePickClickListener(this));
		nextDayView.setOnClickListener(new DuelDialogDismissListener(this));
		pickerPager.setOnPageChangeListener(new CreateDuelPageListener(this));
	}

	/** mode 0 makes the editor read-only */
	private void setEditable(android.widget.EditText editor, int mode) {
		// Only 0 clears focusability; any other value, such as 1 or -1, makes the editor
		// focusable.
		if (mode == 0) {
			editor.setFocusable(false);
		} else {
			editor.setFocusable(true);
		}
	}

	private void bindActionBar() {
		// Both time labels start from the same current-time text, formatted in the default locale
		// and time zone, with three spaces between the date and the time.
		String nowText = new SimpleDateFormat("yyyy-MM-dd   HH:mm").format(new Date(System.currentTimeMillis()));

		optionOneIcon = (android.widget.ImageView) findViewById(com.pelnotra.icodestar.qiuyou.R.id.option_one_icon);
		optionTwoIcon = (android.widget.ImageView) findViewById(com.pelnotra.icodestar.qiuyou.R.id.option_two_icon);
		// These two icons act as a radio pair: onClick swaps their backgrounds so that one shows
		// the selected drawable and the other the normal one.
		optionOneIcon.setOnClickListener(this);
		optionTwoIcon.setOnClickListener(this);

		startTimeView = (android.widget.TextView) findViewById(com.pelnotra.icodestar.qiuyou.R.id.startTime);
		startTimeView.setText(nowText);
		startTimeView.setOnClickListener(this);
		endTimeView = (android.widget.TextView) findViewById(com.pelnotra.icodestar.qiuyou.R.id.endTime);
		endTimeView.setOnClickListener(this);
		endTimeView.setText(nowText);
		startCityView = (android.widget.TextView) findViewById(com.pelnotra.icodestar.qiuyou.R.id.matchStartCity);
		startCityView.setOnClickListener(this);

		nameEdit = (android.widget.EditText) findViewById(com.pelnotra.icodestar.qiuyou.R.id.matchName);
		setEditable(nameEdit, editMode);
		placeEdit = (android.widget.EditText) findViewById(com.pelnotra.icodestar.qiuyou.R.id.matchPlace);
		setEditable(placeEdit, editMode);
		contactEdit = (android.widget.EditText) findViewById(com.pelnotra.icodestar.qiuyou.R.id.matchContact);
		setEditable(contactEdit, editMode);
		typeView = (android.widget.TextView) findViewById(com.pelnotra.icodestar.qiuyou.R.id.matchType);
		// The listener goes on a second lookup of the same id that typeView holds.
		findViewById(com.pelnotra.icodestar.qiuyou.R.id.matchType).setOnClickListener(this);
		priceEdit = (android.widget.EditText) findViewById(com.pelnotra.icodestar.qiuyou.R.id.matchPrice);
		setEditable(priceEdit, editMode);
		cityView = (android.widget.TextView) findViewById(com.pelnotra.icodestar.qiuyou.R.id.matchCity);
		cityView.setOnClickListener(this);
		remarkEdit = (android.widget.EditText) findViewById(com.pelnotra.icodestar.qiuyou.R.id.matchRemark);
		setEditable(remarkEdit, editMode);

		repeatView = (android.widget.TextView) findViewById(com.pelnotra.icodestar.qiuyou.R.id.repeatTextView);
		repeatView.setOnClickListener(this);
	}

	private void initLists() {
		// Order matters, and each list needs at least four entries: onClick passes get(0) to
		// get(3) into the dialogs, so a shorter list would throw IndexOutOfBoundsException.
		typeNames = new java.util.ArrayList();
		typeNames.add(getResources().getString(com.pelnotra.icodestar.qiuyou.R.string.duel_composition));
		typeNames.add(getResources().getString(com.pelnotra.icodestar.qiuyou.R.string.duel_sectional));
		typeNames.add(getResources().getString(com.pelnotra.icodestar.qiuyou.R.string.duel_both));
		typeNames.add(getResources().getString(com.pelnotra.icodestar.qiuyou.R.string.duel_friendly));

		repeatNames = new java.util.ArrayList();
		repeatNames.add(getResources().getString(com.pelnotra.icodestar.qiuyou.R.string.repeat_once));
		repeatNames.add(getResources().getString(com.pelnotra.icodestar.qiuyou.R.string.repeat_weekly));
		repeatNames.add(getResources().getString(com.pelnotra.icodestar.qiuyou.R.string.repeat_bi_weekly));
		repeatNames.add(getResources().getString(com.pelnotra.icodestar.qiuyou.R.string.repeat_monthly));
	}

	private boolean validateInput() {
		String name = nameEdit.getText().toString();
		boolean valid = true;
		// Only the name is checked. When it is empty, the hint switches to the error color and
		// error text, which shows because the field is empty, and false is returned.
		if (android.text.TextUtils.isEmpty(name)) {
			nameEdit.setHintTextColor(getResources().getColor(com.pelnotra.icodestar.qiuyou.R.color.hint_error));
			nameEdit.setHint(getResources().getString(com.pelnotra.icodestar.qiuyou.R.string.duel_create_error));
			valid = false;
		}
		return valid;
	}

	/**
	 * @see com.pelnotra.icodestar.qiuyou.BaseActivity#setupActionBar()
	 */
	@Override
	public void setupActionBar() {
		setRightButtonVisible(false);
		setCityVisible(false);
		setTitleText(getString(com.pelnotra.icodestar.qiuyou.R.string.duel_create_title));
		setRightEdgeIcon(com.pelnotra.icodestar.qiuyou.R.drawable.duel_icon_ok);
	}

	/**
	 * @see com.pelnotra.icodestar.qiuyou.BaseActivity#doLeftAction(android.view.View)
	 */
	@Override
	public void doLeftAction(View view) {
		super.doLeftAction(view);
		finish();
	}

	/**
	 * @see com.pelnotra.icodestar.qiuyou.BaseActivity#doRightEdgeAction(android.view.View)
	 */
	@Override
	public void doRightEdgeAction(View view) {
		super.doRightEdgeAction(view);
		// Only runs the name check, which marks the name field on failure; nothing is submitted
		// from this screen.
		validateInput();
	}

	/**
	 * @see com.pelnotra.icodestar.qiuyou.BaseActivity#onActivityResult(int,
	 *      int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		// Only results for request codes 3 and 4 with RESULT_OK are handled. The returned city
		// title is shown in cityView for 3 and in startCityView for 4.
		if (requestCode == 3 || requestCode == 4) {
			if (resultCode == android.app.Activity.RESULT_OK) {
				String cityTitle = data.getExtras().getString("city");
				// The city id is read but discarded; only the title is kept.
				data.getExtras().getInt("cityid");
				(requestCode == 3 ? cityView : startCityView).setText(cityTitle);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case com.pelnotra.icodestar.qiuyou.R.id.option_one_icon:
			// Selecting one option resets the other to the normal drawable, so one icon at a time
			// shows as selected.
			optionOneIcon.setBackgroundDrawable(getResources().getDrawable(com.pelnotra.icodestar.qiuyou.R.drawable.radio_button_selected));
			optionTwoIcon.setBackgroundDrawable(getResources().getDrawable(com.pelnotra.icodestar.qiuyou.R.drawable.radio_button_normal));
			break;
		case com.pelnotra.icodestar.qiuyou.R.id.option_two_icon:
			optionOneIcon.setBackgroundDrawable(getResources().getDrawable(com.pelnotra.icodestar.qiuyou.R.drawable.radio_button_normal));
			optionTwoIcon.setBackgroundDrawable(getResources().getDrawable(com.pelnotra.icodestar.qiuyou.R.drawable.radio_button_selected));
			break;
		case com.pelnotra.icodestar.qiuyou.R.id.matchStartCity:
			android.content.Intent i = new android.content.Intent(this, ChooseCityActivity.class);
			// Code 4 routes the returned city to startCityView in onActivityResult.
			startActivityForResult(i, 4);
			break;
		case com.pelnotra.icodestar.qiuyou.R.id.matchCity:
			android.content.Intent intent = new android.content.Intent(this, ChooseCityActivity.class);
			// Code 3 routes the returned city to cityView in onActivityResult.
			startActivityForResult(intent, 3);
			break;
		case com.pelnotra.icodestar.qiuyou.R.id.matchType:
			if (typeDialog == null) {
				// The four type names go in their list order, and DuelTitleSetter receives this
				// activity to handle the choice.
				typeDialog = new com.pelnotra.icodestar.qiuyou.ui.OptionSelectDialog(
						this,
						com.pelnotra.icodestar.qiuyou.R.style.CustomDialog,
						(String) typeNames.get(0),
						(String) typeNames.get(1),
						(String) typeNames.get(2),
						(String) typeNames.get(3),
						false,
						new DuelTitleSetter(this));
			}
			typeDialog.show();
			break;
		case com.pelnotra.icodestar.qiuyou.R.id.repeatTextView:
			if (repeatDialog == null) {
				// The four repeat options, from once to monthly, go in list order, and
				// DuelContentSetter receives this activity to handle the choice.
				repeatDialog = new com.pelnotra.icodestar.qiuyou.ui.OptionSelectDialog(
						this,
						com.pelnotra.icodestar.qiuyou.R.style.CustomDialog,
						(String) repeatNames.get(0),
						(String) repeatNames.get(1),
						(String) repeatNames.get(2),
						(String) repeatNames.get(3),
						false,
						new DuelContentSetter(this));
			}
			repeatDialog.show();
			break;
		case com.pelnotra.icodestar.qiuyou.R.id.startTime:
			// The flags are set before the dialog is built, so the listeners created in
			// initPickers see the start row as the target; the endTime case mirrors this.
			startDateSelected = true;
			endDateSelected = false;
			dateDialog = new com.pelnotra.icodestar.qiuyou.ui.LayoutDialog(this, com.pelnotra.icodestar.qiuyou.R.layout.calendar_view,
					com.pelnotra.icodestar.qiuyou.R.style.CustomDialog);
			// show() comes before initPickers, which finds the pager and tabs inside the dialog.
			dateDialog.show();
			initPickers(dateDialog.getContext());
			break;
		case com.pelnotra.icodestar.qiuyou.R.id.endTime:
			startDateSelected = false;
			endDateSelected = true;
			dateDialog = new com.pelnotra.icodestar.qiuyou.ui.LayoutDialog(this, com.pelnotra.icodestar.qiuyou.R.layout.calendar_view,
					com.pelnotra.icodestar.qiuyou.R.style.CustomDialog);
			dateDialog.show();
			initPickers(dateDialog.getContext());
			break;
		}
	}
}
