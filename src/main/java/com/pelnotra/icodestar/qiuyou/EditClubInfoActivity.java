/*
 * Lets the user edit a team that arrives as the "Team" intent extra, then sends the changes to the
 * server. onCreate reads the team, sets up the header, finds the views, prepares the logo loader
 * and fills the views from the team. Tapping the right header icon copies the edited text back
 * into that same Team object and passes it to submitTeamInfo. That method shows a loading dialog
 * and starts a background task whose result goes to a separate handler object.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.Team;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.e.a.task.TaskRunner;
import com.e.a.ui.LoadingDialog;

@SuppressWarnings("ResourceType")
public class EditClubInfoActivity extends BaseActivity {

	Context			context;
	private Team			team;
	private EditText 		nameEdit;
	private EditText 		descriptionEdit;
	private EditText 		phoneEdit;
	private TextView 		cityView;
	private ImageView 		logoView;
	private LinearLayout 		container;
	private ImageLoader			imageLoader				= null;
	private com.nostra13.universalimageloader.core.DisplayImageOptions		displayOptions				= null;

	/**
	 * Shows the loading dialog first, then fills the inherited extras bundle with the team's
	 * fields as strings; the user id is made a string by prefixing an empty string. The post id
	 * and the bundle are both prepared before start(), and the task and its result handler are
	 * each given this activity.
	 */
	@SuppressWarnings({ "ResourceType"})
	private void submitTeamInfo(Team team) {

		LoadingDialog.showLoading(context, getString(R.string.club_creating), true, new ClubInfoSaveCallback(this),

		null);

		this.generatePostId();

		// 将要向服务器提交数据的某些值，装入bundle
		this.extras = new Bundle();

		extras.putString("userid", "" + AppInfo.getAccountInfo().getUserId());
		extras.putString("teamid", team.getTeamId());
		extras.putString("teamname", team.getTeamName());
		extras.putString("address", team.getTeamAddress());
		extras.putString("cityid", team.getTeamCityId());
		extras.putString("description", team.getTeamDesc());
		extras.putString("phone", team.getTeamPhone());
		extras.putString("logo", team.getTeamLogo());
		extras.putString("publication", team.getPublication());

		TaskRunner task = new TaskRunner(new ModifyTeamInfoTask(this), new ModifyTeamInfoResultHandler(this));

		task.start();

	}

	/**
	 * Despite its name, this only prepares the image loader and its options. The default team logo
	 * is shown while loading, for an empty URI and on failure, and images are cached in memory and
	 * on disk and drawn with 360-pixel rounded corners. fillViews uses both fields, so this must
	 * run before it.
	 */
	private void bindActionBar()
	{

		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_team_logo).showImageForEmptyUri(R.drawable.default_team_logo).showImageOnFail(R.drawable.default_team_logo)

		.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)

		.displayer((new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(360))).build();

	}

	private void initViews() {

		container = (LinearLayout) this.findViewById(R.id.club_edit_ll);

		logoView = (ImageView) this.findViewById(R.id.edit_club_user_photo);

		nameEdit = (EditText) this.findViewById(R.id.edit_club_name_et);
		cityView = (TextView) this.findViewById(R.id.edit_club_location_tv);
		descriptionEdit = (EditText) this.findViewById(R.id.edit_club_intro_et);
		phoneEdit = (EditText) this.findViewById(R.id.edit_club_notice_et);

		container.setOnTouchListener(new HideKeyboardOnTouchListener(this));
	}

	private void fillViews() {
		nameEdit.setText(team.getTeamName());
		cityView.setText(team.getTeamAddress());
		descriptionEdit.setText(team.getTeamDesc());
		phoneEdit.setText(team.getPublication());

		// An empty logo name stays empty, so the loader falls back to the empty-URI image. Any
		// other name becomes a full URL: logo "abc" turns into the upload prefix followed by
		// "abc.jpg".
		String url = team.getTeamLogo();
		if (url.equals("")) {
			url = "";
		} else {
			url = "http://files.example/upload/" + url + ".jpg";
		}
		imageLoader.displayImage(url, logoView, displayOptions, null);
	}

	@Override
	public void setupActionBar()// 核心方法2，设置头部控件的方法
	{
		this.setCityVisible(false);
		this.setRightButtonVisible(false);

		this.setTitleText(this.getResources().getString(R.string.personal_edit_club_title));

		this.setRightEdgeIcon(R.drawable.club_edit_save_icon);

	}

	@Override
	public void doLeftAction(View v) {
		this.finish();
	}

	@Override
	public void doRightEdgeAction(View v) {
		

		// Only name, address, description and publication are copied back from the screen. Team
		// id, city id, phone and logo are sent as they arrived in the intent. The address is read
		// from the city text view, which fillViews filled with the address.
		team.setTeamName(nameEdit.getText().toString());
		team.setTeamAddress(cityView.getText().toString());
		team.setTeamDesc(descriptionEdit.getText().toString());
		team.setPublication(phoneEdit.getText().toString());
		this.submitTeamInfo(team);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate. fillViews runs last because it needs both the
		// team and the image loader.
		setContentView(R.layout.edit_club_info_activity);

		AppManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);

		this.context = this;
		team = (Team) this.getIntent().getSerializableExtra("Team");
		this.setupActionBar();// 设置头部界面的方法
		this.initViews();
		this.bindActionBar();
		this.fillViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}
}
