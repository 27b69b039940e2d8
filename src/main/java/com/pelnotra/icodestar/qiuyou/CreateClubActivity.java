/*
 * Builds the club-creation form and submits it. onCreate sets the layout and registers the screen
 * with AppManager, then takes a default cityId and address from the signed-in account's friend
 * info before wiring the views and image options. The city row opens ChooseCityActivity, and its
 * result changes the shown city and cityId. The upload button opens a PhotoPickDialog, and
 * onActivityResult forwards results to it. The confirm icon checks the name; if it passes,
 * createTeam shows a loading dialog, fills the inherited extras bundle and starts a TaskRunner
 * that pairs a request task with a result task.
 */
package com.pelnotra.icodestar.qiuyou;

import android.view.View;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * @describe 创建俱乐部
 */
public class CreateClubActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Request code for the city picker. onClick passes it to startActivityForResult and
	 * onActivityResult matches against it, so both uses must keep the same value.
	 */
	private static int cityRequestCode = 100;

	/** main body */
	private android.widget.LinearLayout rootLayout;
	private android.widget.TextView cityView;
	private android.widget.EditText nameEdit;
	private android.widget.EditText descriptionEdit;

	private android.widget.ImageView logoButton;
	/** main body */
	android.widget.ImageView logoView;
	/** Utils */
	com.nostra13.universalimageloader.core.ImageLoader imageLoader = null;
	com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions = null;

	/** data */
	android.content.Context context;
	/**
	 * Sent as the "logo" extra in createTeam. It starts empty, so a club posted before anything
	 * assigns it carries an empty logo value.
	 */
	String logoUrl = "";
	/**
	 * Re-read from descriptionEdit on every confirm tap, just before createTeam copies it into the
	 * bundle; an empty description is allowed.
	 */
	private String description = "";
	/**
	 * Seeded from the account profile in onCreate. A city pick overwrites it with the decimal text
	 * of the returned int id.
	 */
	private String cityId;
	/**
	 * Account location text, shown in cityView and sent as "address". A city pick changes the
	 * displayed text and cityId but leaves this value as it was.
	 */
	private String address;

	/**
	 * Null until the upload button is tapped. Each tap replaces it with a new dialog, so only the
	 * latest dialog receives forwarded results.
	 */
	com.pelnotra.icodestar.qiuyou.ui.PhotoPickDialog photoPicker;

	/**
	 * @see com.pelnotra.icodestar.qiuyou.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		// The layout must be set before bindActionBar runs, because every findViewById there
		// depends on it.
		setContentView(com.pelnotra.icodestar.qiuyou.R.layout.create_team_activity);
		com.pelnotra.icodestar.qiuyou.util.AppManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		context = this;
		// Both values must be read before bindActionBar, which copies address into cityView.
		cityId = com.pelnotra.icodestar.qiuyou.app.AppInfo.getAccountInfo().getFriendInfo().getCityId();
		address = com.pelnotra.icodestar.qiuyou.app.AppInfo.getAccountInfo().getFriendInfo().getLocation();
		setupActionBar();
		bindActionBar();
		initImageOptions();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Balances the addActivity call in onCreate, so the manager does not keep a reference to a
		// destroyed screen.
		com.pelnotra.icodestar.qiuyou.util.AppManager.getInstance().removeActivity(this);
	}

	/**
	 * @see com.pelnotra.icodestar.qiuyou.BaseActivity#setupActionBar()
	 */
	@Override
	public void setupActionBar() {
		setCityVisible(false);
		setRightButtonVisible(false);
		setTitleText(getResources().getString(com.pelnotra.icodestar.qiuyou.R.string.recruit_create));
		setRightEdgeIcon(com.pelnotra.icodestar.qiuyou.R.drawable.service_icon_ok);
	}

	/**
	 * @see com.pelnotra.icodestar.qiuyou.BaseActivity#doLeftAction(android.view.View)
	 */
	@Override
	public void doLeftAction(View view) {
		finish();
	}

	/**
	 * @see com.pelnotra.icodestar.qiuyou.BaseActivity#doRightEdgeAction(android.view.View)
	 */
	@Override
	public void doRightEdgeAction(View view) {
		String name = nameEdit.getText().toString();
		description = descriptionEdit.getText().toString();
		// The name must be non-empty, free of punctuation and no longer than 8 as measured by
		// StringUtils.getDisplayLength. An empty name or a longer one shows the format toast, and
		// nothing is sent.
		if (isNameValid(name) && com.pelnotra.icodestar.qiuyou.util.StringUtils.getDisplayLength(name) <= 8) {
			createTeam(name);
		} else {
			com.pelnotra.icodestar.qiuyou.util.ToastUtil.showToast(context,
					getString(com.pelnotra.icodestar.qiuyou.R.string.team_not_match_format), android.widget.Toast.LENGTH_SHORT);
		}
	}

	/** determine whether it meets the name standard */
	private boolean isNameValid(String name) {
		// TextUtils.isEmpty treats null and "" alike, so the punctuation check only sees non-empty
		// text.
		if (!android.text.TextUtils.isEmpty(name)) {
			return com.pelnotra.icodestar.qiuyou.util.NotificationUtils.isPunctuationFree(name);
		} else {
			return false;
		}
	}

	private void createTeam(String teamName) {
		// The loading dialog is shown first and gets a CreateClubCacheTask built around this
		// activity; the request bundle is built afterwards.
		com.e.a.ui.LoadingDialog.showLoading(context, getString(com.pelnotra.icodestar.qiuyou.R.string.team_adding), true,
				new com.pelnotra.icodestar.qiuyou.CreateClubCacheTask(this), null);
		// A fresh post id is generated and a new extras bundle replaces any earlier one, so a
		// repeated tap does not carry keys from the previous attempt.
		generatePostId();
		extras = new android.os.Bundle();
		// The numeric user id becomes text by concatenation with "", e.g. 42 becomes "42".
		extras.putString("userid", com.pelnotra.icodestar.qiuyou.app.AppInfo.getAccountInfo().getUserId() + "");
		extras.putString("teamname", teamName);
		extras.putString("address", address);
		extras.putString("cityid", cityId);
		extras.putString("description", description);
		extras.putString("logo", logoUrl);
		com.pelnotra.icodestar.qiuyou.CreateClubRequestTask asyncTask = new com.pelnotra.icodestar.qiuyou.CreateClubRequestTask(this);
		com.pelnotra.icodestar.qiuyou.CreateClubResultTask handler = new com.pelnotra.icodestar.qiuyou.CreateClubResultTask(this);
		// Every key is already in extras when the runner starts. It receives the request task and
		// the result task, and both hold this activity.
		new com.e.a.task.TaskRunner(asyncTask, handler).start();
	}

	private void bindActionBar() {
		rootLayout = (android.widget.LinearLayout) findViewById(com.pelnotra.icodestar.qiuyou.R.id.clubRoot);
		rootLayout.setOnTouchListener(new com.pelnotra.icodestar.qiuyou.HideKeyboardTouchListener(this));
		cityView = (android.widget.TextView) findViewById(com.pelnotra.icodestar.qiuyou.R.id.city);
		cityView.setText(address);
		findViewById(com.pelnotra.icodestar.qiuyou.R.id.loc_arrow).setOnClickListener(this);
		nameEdit = (android.widget.EditText) findViewById(com.pelnotra.icodestar.qiuyou.R.id.name);
		descriptionEdit = (android.widget.EditText) findViewById(com.pelnotra.icodestar.qiuyou.R.id.teamDescription);
		logoButton = (android.widget.ImageView) findViewById(com.pelnotra.icodestar.qiuyou.R.id.upload);
		logoView = (android.widget.ImageView) findViewById(com.pelnotra.icodestar.qiuyou.R.id.logo);
		logoButton.setOnClickListener(this);
	}

	private void initImageOptions() {
		imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		// The same default image covers loading, an empty URI and failure. Images are cached in
		// memory and on disk, EXIF orientation is applied, and RoundedBitmapDisplayer draws them
		// with a corner radius of 360.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(com.pelnotra.icodestar.qiuyou.R.drawable.default_img)
				.showImageForEmptyUri(com.pelnotra.icodestar.qiuyou.R.drawable.default_img).showImageOnFail(com.pelnotra.icodestar.qiuyou.R.drawable.default_img)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(360)).build();
	}

	/**
	 * @see com.pelnotra.icodestar.qiuyou.BaseActivity#onActivityResult(int, int,
	 *      android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		// Only RESULT_OK is handled, so a cancelled city or photo pick leaves cityId, cityView and
		// the picker untouched.
		if (resultCode == android.app.Activity.RESULT_OK) {
			if (requestCode == cityRequestCode && null != data) {
				String cityTitle = data.getExtras().getString("city");
				// The city id arrives as an int and is stored as text, e.g. 12 becomes cityId
				// "12"; the "city" title only updates cityView.
				int id = data.getExtras().getInt("cityid");
				cityView.setText(cityTitle);
				cityId = id + "";
			}
			// Whenever a picker exists, the result is forwarded with its original request code,
			// even after a city result has been handled above.
			if (null != photoPicker) {
				photoPicker.handleActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/**
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case com.pelnotra.icodestar.qiuyou.R.id.loc_arrow:
			android.content.Intent intent = new android.content.Intent(this, ChooseCityActivity.class);
			startActivityForResult(intent, cityRequestCode);
			break;
		case com.pelnotra.icodestar.qiuyou.R.id.upload:
			// Each tap builds a new dialog and shows its options. It then tags the dialog as a
			// team photo and attaches a CreateClubUploadListener that holds this activity.
			photoPicker = new com.pelnotra.icodestar.qiuyou.ui.PhotoPickDialog(context);
			photoPicker.displayOptions();
			photoPicker.setPhotoType(com.pelnotra.icodestar.qiuyou.ui.PhotoType.TeamPhoto);
			photoPicker.setPhotoCallback(new com.pelnotra.icodestar.qiuyou.CreateClubUploadListener(this));
			break;
		}
	}
}
