/*
 * Shows a club's details. The Team passed in the intent titles the action bar, then a TaskRunner
 * pairing a load task with a result task starts while a loading dialog is shown. bindTeam fills
 * the logo, texts, city name, creation date and member count. The right-edge icon opens the edit
 * screen with the current team.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.db.CityDbHelper;
import com.pelnotra.icodestar.qiuyou.model.Team;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.DateUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.e.a.ui.LoadingDialog;
import com.e.a.task.TaskRunner;

/**
 * 俱乐部详情界面
 *
 */
public class ClubDetailActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Replaced by bindTeam, so the edit screen receives the last team that was bound.
	 */
	Team team;
	Context context;
	
	private TextView leaderNameText;
	private TextView teamNameText;
	private TextView leftButton;
	private TextView rightButton;
	private TextView cityText;
	private TextView descriptionText;
	private TextView publicationText;
	
	
	private TextView createTimeText;
	private ImageView logoView;
	private ImageView photo1;
	private ImageView photo2;
	private ImageView photo3;
	private ImageView photo4;
	private ImageView photo5 = null;
	private TextView memberCountText = null;
	
	private ImageLoader imageLoader = null;
	private DisplayImageOptions displayOptions = null;
	
	UniqueIdHolder idHolder = null;
	
	/**
	 * 展示俱乐部信息
	 * @param team 俱乐部
	 */
	void bindTeam(Team team) {
		// imageLoader and the views must be set up before this runs.
		this.team = team;
		String logo = team.getTeamLogo();
		if(!TextUtils.isEmpty(logo)) {
			// A non-empty logo name becomes an image URL by adding a fixed upload prefix and the
			// .jpg suffix.
			logo = logo.equals("") ? "" : "http://files.example/upload/" + logo
					+ ".jpg";
			imageLoader.displayImage(logo, logoView,
					displayOptions, null);
		}
		publicationText.setText(team.getPublication());
		teamNameText.setText(team.getTeamName());
		leaderNameText.setText(team.getTeamLeaderNickName());
		descriptionText.setText(team.getTeamDesc());
		// teamCityId must be numeric, since parseInt throws on anything else, and CityDbHelper
		// turns the id into a name.
		cityText.setText(CityDbHelper.getInstance(
				context).getCityName(
				Integer.parseInt(team.getTeamCityId())));
		// tagA is parsed as a long and formatted by formatUnixTime with a year, month and day
		// pattern.
		createTimeText.setText(DateUtils.formatUnixTime(Long.parseLong(team.getTagA()),
				"yyyy年MM月dd日"));
		String totalMemeberNum = team.getTotalMemberAmount();
		// An empty member total shows as 0.
		memberCountText.setText(totalMemeberNum.equals("")? "0" : totalMemeberNum);
	}
	
	/**
	 * 初始化界面控件
	 */
	private void bindViews() {
		logoView = (ImageView) findViewById(R.id.clubDetail_img);
		publicationText = (TextView) findViewById(R.id.clubDetail_publicTxt);
		teamNameText = (TextView) findViewById(R.id.clubDetail_teamName);
		leaderNameText = (TextView) findViewById(R.id.clubDetail_creatorName);
		cityText = (TextView) findViewById(R.id.clubDetail_cityName);
		descriptionText = (TextView) findViewById(R.id.clubDetail_intro);
		createTimeText= (TextView) findViewById(R.id.clubDetail_createTime);
		photo1 = (ImageView) findViewById(R.id.clubDetail_teamPicImg1);
		photo2 = (ImageView) findViewById(R.id.clubDetail_teamPicImg2);
		photo3 = (ImageView) findViewById(R.id.clubDetail_teamPicImg3);
		photo4 = (ImageView) findViewById(R.id.clubDetail_teamPicImg4);
		photo5 = (ImageView) findViewById(R.id.clubDetail_teamPicImg5);
		leftButton = (TextView) findViewById(R.id.bottombar_left);
		rightButton = (TextView) findViewById(R.id.bottombar_right);
		memberCountText = (TextView) findViewById(R.id.clubDetail_memberNum);
		
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
	}
	
	/**
	 * 加载俱乐部信息
	 */
	private void loadTeam() {
		// The task and its result handler are both built with this activity; the dialog is shown
		// right after the runner starts.
		ClubDetailLoadTask task = new ClubDetailLoadTask(this);
		ClubDetailResultTask callback = new ClubDetailResultTask(this);
		new TaskRunner(task, callback).start();
		LoadingDialog.showLoading(context, getString(R.string.clubdetail_tip1),
				false);
	}
	
	/**
	 * 初始化图片装载器
	 */
	private void initImageLoader() {
		imageLoader = ImageLoader.getInstance();
		// Loading, empty and failed images all fall back to the default head image; images are
		// cached in memory and on disk, follow EXIF orientation, and are drawn with a
		// rounded-corner radius of 360.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.head_default_soccer_70)
				.showImageForEmptyUri(R.drawable.head_default_soccer_70)
				.showImageOnFail(R.drawable.head_default_soccer_70)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(360)).build();
	}
	
	@Override
	public void onClick(View view) {
		
	}
	
	@Override
	protected void onCreate(Bundle bundle) {
		// The layout is set before super.onCreate, as in the chat screen.
		setContentView(R.layout.clubdetail_layout);
		AppManager.getInstance().addActivity(this);
		super.onCreate(bundle);
		context = this;
		idHolder = new UniqueIdHolder();
		// setupActionBar reads the team name, so the Team extra must be read first; a missing
		// extra makes it throw.
		team = (Team) getIntent().getSerializableExtra("Team");
		setupActionBar();
		bindViews();
		// The image loader must exist before bindTeam runs.
		initImageLoader();
		loadTeam();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}

	@Override
	public void setupActionBar() {
		setCityVisible(false);
		setRightButtonVisible(false);
		setTitleText(this.team.getTeamName());
		setRightEdgeIcon(R.drawable.icon_edit);
	}
	
	@Override
	public void doLeftAction(View view) {
		finish();
	}
	
	@Override
	public void doRightEdgeAction(View view) {
		super.doRightEdgeAction(view);
		Intent intent = new Intent(context,EditClubInfoActivity.class);
		// The current team is passed on under the same "Team" key this screen reads.
		intent.putExtra("Team", team);
		startActivity(intent);
	}
	
}
