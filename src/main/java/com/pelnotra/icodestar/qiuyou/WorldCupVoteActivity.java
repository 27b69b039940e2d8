/*
 * Shows the vote screen, with two tabs (teams and players), a ranking header, a paged comment list
 * and a comment input bar. onCreate wires the views and starts two background tasks: the vote
 * ranking, under a loading dialog, and the first page of comments. Each task pairs a request
 * object with a response handler in a TaskRunner. showItems either replaces the list, when page is
 * 1, or appends to it, so callers must set page before delivering results. Switching tabs redraws
 * the cached team or player list and resets the input bar.
 */
package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.adapter.VoteCommentAdapter;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.ui.ActionBar;
import com.pelnotra.icodestar.qiuyou.ui.CommonSearchAllListView;
import com.pelnotra.icodestar.qiuyou.ui.UcChatBar;
import com.pelnotra.icodestar.qiuyou.ui.WorldCupVoteStarLayout;
import com.pelnotra.icodestar.qiuyou.ui.WorldCupVoteTeamLayout;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.e.a.ui.LoadingDialog;

import java.util.List;

public class WorldCupVoteActivity extends BaseActivity implements
		TabHost.OnTabChangeListener {

	/**
	 * 当前待显示的页号
	 */
	int page = 1;

	/**
	 * 当前是否显示滚动条
	 */
	boolean showProgress = true;

	private ActionBar actionBar = null;

	// TAB布局
	WorldCupVoteTeamLayout teamLayout = null;
	WorldCupVoteStarLayout starLayout = null;

	// TAB组件
	TabHost tabHost = null;

	UcChatBar chatBar = null;

	// ListView组件
	CommonSearchAllListView listView = null;

	private TextView titleText = null;

	// 当前显示的列表内容
	List teamItems = null;
	List starItems = null;
	List items = null;

	private VoteCommentAdapter adapter = null;

	private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions = null;
	private ImageLoader imageLoader = null;

	AppInfo appInfo = null;

	private VoteCategory currentTab = null;

	/**
	 * Back first closes an open comment panel. Only a second press leaves the screen.
	 */
	@Override
	public void onBackPressed() {
		// 当评论框显示的时候，就隐藏评论框，否则就作退出处理
		if (chatBar.isPanelShown()) {
			chatBar.hidePanel();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * 构造出用户评论列表，并且显示出来。
	 * 
	 * @param items
	 * @param votedName
	 */
	final void showItems(List items, String votedName) {
		// Runs for every page, so the header always shows the name passed with the latest results.
		titleText.setText(getResources().getString(R.string.current_voted)
				+ "  " + votedName);
		// Page 1 replaces everything. It keeps the given list itself as the backing list, and
		// later pages are added into that same list.
		if (page == 1) {
			this.items = items;
			// A new adapter is built for each first page, which drops any rows from an earlier
			// load.
			adapter = new VoteCommentAdapter(this, LayoutInflater.from(this),
					this.items, displayOptions, imageLoader);
			listView.setCommonAdapter(adapter);
			this.listView.onLoadComplete(); // 标注加载完毕
		} else {
			if (items != null && items.size() != 0) {
				// Appends in place and notifies the existing adapter, so the list grows without
				// being rebuilt.
				this.items.addAll(items);
				adapter.notifyDataSetChanged();
				listView.onLoadComplete(); // 标注加载完毕
			} else {
				listView.onLoadComplete(); // 标注加载完毕
				// A later page that is empty or null means the end of the data. The toast tells
				// the user, and the list is still marked as loaded so it can accept another
				// request.
				ToastUtil.showToast(this,
						getString(R.string.no_more_search_content),
						Toast.LENGTH_SHORT);
			}
		}
	}

	private void addTab(int indicatorIcon, String tagName, int containerId) {
		// The tag given here is the string onTabChanged compares against. The indicator text is
		// empty, and the content is an existing child view found by containerId.
		TabHost.TabSpec tabSpec = tabHost
				.newTabSpec(tagName)
				.setIndicator("").setContent(containerId);
		tabHost.addTab(tabSpec);
	}

	/**
	 * 初始化消息栏
	 */
	private void initChatBar() {
		// Input from the bar goes to a handler object that receives this activity.
		this.chatBar.setListener(new SendCommentHandler(this));
	}

	private void initActionBar() {
		actionBar.setRightEdgeBtnVisibility(true);
		actionBar.setCityVisibilit(false);
		actionBar.setLeftBtnVisibility(true);
		actionBar.setLeftBtnDrawable(R.drawable.btn_selector_back);
		actionBar.setRightBtnVisibility(false);
		actionBar.setRightEdgeBtnDrawable(R.drawable.btn_selector_setting);
		actionBar.setActionBarTitle(getResources().getString(
				R.string.worldcup_red));
		actionBar
				.setTitleColor(getResources().getColor(R.color.global_white_color));
		RelativeLayout parent = (RelativeLayout) actionBar
				.findViewById(R.id.action_bar_layout);
		parent.setBackgroundColor(getResources().getColor(
				R.color.worldcup_actionbar_bg));
		// Clicks on the action bar buttons go to this listener object.
		actionBar.setActionBarListener(new WorldCupBottomBarListener(this));
	}

	private void initImageOptions() {
		imageLoader = ImageLoader.getInstance();
		// The same placeholder is used while an image loads, when its URI is empty and when
		// loading fails. Images are cached in memory and on disk and drawn with a 360-pixel corner
		// radius.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.article_default).showImageForEmptyUri(R.drawable.article_default).showImageOnFail(R.drawable.article_default)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new RoundedBitmapDisplayer(360))
				.build();
	}

	private void initListeners() {
		teamLayout.setListener(new TabSwitchForwardCallback(this));
		starLayout.setListener(new TabSwitchBackCallback(this));
	}

	private void refreshTeamList() {
		// Does nothing until a team list has been cached in teamItems.
		if (teamItems != null) {
			teamLayout.showTeams(teamItems, false);
		}
	}

	private void refreshStarList() {
		if (starItems != null) {
			starLayout.showPlayers(starItems, false);
		}
	}

	/**
	 * 加载后续页面
	 * 
	 * @param p
	 *            页号
	 */
	public void loadPage(int p) {
		try {
			// When showProgress is false, the request is still sent but no spinner is shown.
			if (showProgress) {
				listView.setCommonProgressbarVisibility(View.VISIBLE);
				this.listView.setLoadState(true, false, "");
			}
			// A fresh holder is created for each request.
			UniqueIdHolder holder = new UniqueIdHolder();
			VoteCommentRequest request = new VoteCommentRequest(this, holder,
					p);
			VoteCommentResponseHandler responseHandler = new VoteCommentResponseHandler(
					this);
			com.e.a.task.TaskRunner runner = new com.e.a.task.TaskRunner(request, responseHandler);
			runner.start();
		} catch (Exception e) {
			// Only failures thrown while building or starting the task reach here. The spinner is
			// hidden so the list does not stay in a loading state.
			e.printStackTrace();
			if (showProgress) {
				listView.setCommonProgressbarVisibility(View.GONE);
			}
		}
	}

	/**
	 * 加载投票排行
	 */
	public void loadVoteRank() {
		try {
			UniqueIdHolder holder = new UniqueIdHolder();
			// The dialog is shown before the request is created, so the catch below must dismiss
			// it.
			LoadingDialog
					.showLoading(
							this,
							this.getResources().getString(R.string.loading),
							true);
			VoteRankRequest request = new VoteRankRequest(this, holder);
			VoteRankResponseHandler responseHandler = new VoteRankResponseHandler(
					this);
			com.e.a.task.TaskRunner runner = new com.e.a.task.TaskRunner(request, responseHandler);
			runner.start();
		} catch (Exception e) {
			e.printStackTrace();
			// Dismisses the dialog because the task never started.
			LoadingDialog.dismissLoading(this);
		}
	}

	/**
	 * oncreate加载页面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registered before anything else, and removed again in onDestroy.
		AppManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		// The layout is set after super.onCreate, so BaseActivity finds no action bar here and its
		// title and button setters must not be used. initActionBar configures actionBar directly.
		setContentView(R.layout.world_cup_vote_activity);
		// Works only while the application object is an AppInfo instance; otherwise the cast
		// throws.
		appInfo = (AppInfo) this.getApplication();

		actionBar = (ActionBar) findViewById(R.id.action_bar_root);
		tabHost = (TabHost) findViewById(R.id.tabhost);
		teamLayout = (WorldCupVoteTeamLayout) findViewById(R.id.vote_team_layout);
		starLayout = (WorldCupVoteStarLayout) findViewById(R.id.vote_star_layout);
		listView = (CommonSearchAllListView) findViewById(R.id.vote_search_result_list);
		// Stretches the list's progress area to fill the list, with FrameLayout parameters.
		listView.findViewById(R.id.progress_layout).setLayoutParams(
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		titleText = (TextView) this.findViewById(R.id.vote_rank_view);
		chatBar = (UcChatBar) findViewById(R.id.vote_comment_chat_bar);
		// The tab listener is registered before the tabs are added. chatBar is already found at
		// this point, which onTabChanged needs.
		tabHost.setOnTabChangedListener(this);
		listView.setOnTopRefreshListener(new WorldCupRefreshListener(this));
		listView.setOnBottomLoadMoreListener(new WorldCupLoadMoreListener(this));
		initActionBar();
		initListeners();
		initChatBar();
		initImageOptions();
		// Only the team layout starts visible, which matches tab 0 being selected below.
		this.teamLayout.setVisibility(View.VISIBLE);
		this.starLayout.setVisibility(View.GONE);
		// A TabHost found by id needs setup() before tabs can be added.
		tabHost.setup();
		addTab(R.drawable.vote_tab_selector, "team",
				R.id.vote_team_layout);
		addTab(R.drawable.vote_tab_selector, "star",
				R.id.vote_star_layout);
		// Selects the team tab explicitly, whatever the adding of tabs did.
		tabHost.setCurrentTab(0);
		// The ranking load and the first page of comments are started back to back, each on its
		// own TaskRunner.
		loadVoteRank();
		loadPage(page); // 下载评论(第1页)
	}

	/**
	 * ondestroy移除activity
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}

	/**
	 * tab切换监听
	 */
	@Override
	public void onTabChanged(String tag) {
		// Any tag other than "team" or "star" leaves currentTab unchanged, but the input still
		// resets below.
		if (tag.equals("team")) {
			currentTab = VoteCategory.Team;
			refreshTeamList();
		} else if (tag.equals("star")) {
			currentTab = VoteCategory.Star;
			refreshStarList();
		}
		// Runs on every tab change, so any comment being typed is cleared when the user switches
		// tabs.
		chatBar.resetInput();
	}

}
