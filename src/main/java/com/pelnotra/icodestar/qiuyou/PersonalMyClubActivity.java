/*
 * Lists the clubs of the logged-in user and offers search, find and create actions from the top
 * bar. onCreate builds the request parameters, starts a background MyTeamListTask whose handler
 * gets the result, and registers a receiver for the create-club broadcast. The flags searchShown
 * and panelShown hold which top element is open; the right button, the right-edge arrow, onClick
 * and the back key read them to choose between showing and hiding. refreshList rebuilds the
 * adapter from the full clubs list each time it runs, which also resets any filter.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.adapter.TeamListAdapter;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.Team;
import com.pelnotra.icodestar.qiuyou.ui.CommonSearchAllListView;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.pelnotra.icodestar.qiuyou.view.AnimationHelper;
import com.pelnotra.icodestar.qiuyou.view.KeyboardHelper;
import com.pelnotra.icodestar.qiuyou.view.SlideDirection;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.e.a.task.TaskRunner;

import java.util.ArrayList;

/**
 * 我的球队界面
 */
public class PersonalMyClubActivity extends BaseActivity implements View.OnClickListener{

	//数据
	ArrayList clubs = new ArrayList();
	/**
	 * Created once in onCreate; filterClubs only appends matches to it and returns this same list.
	 */
	ArrayList filteredClubs;
	/**
	 * Holds userid, httpPostId, cityid and page for the club request; created by
	 * initRequestParams, and requestClubs rewrites httpPostId and page on every call.
	 */
	Bundle requestParams;
	TeamListAdapter clubAdapter;
	Context context;
	
	//公用控件
	CommonSearchAllListView clubListView;    //显示球队列表
	private RelativeLayout searchLayout, searchBar; //顶部的搜索栏
	private LinearLayout searchPanel;    //弹出的操作菜单
	private TextView cancelButton, clearButton;
	EditText searchInput;
	
	//变量
	private int searchBarHeight = 0;
	
	/**
	 * When false, showSearchBar and hideSearchBar return at once without changing anything.
	 */
	boolean searchEnabled = true;
	/**
	 * Read by doRightAction, doRightEdgeAction and onKeyDown to decide whether a tap or back press
	 * hides something or opens it.
	 */
	private boolean searchShown = false, panelShown = false;
	
	/**
	 * Non-null only after bindActionBar has registered it; onDestroy uses that to decide whether
	 * to unregister.
	 */
	private BroadcastReceiver createClubReceiver = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//添加到Activity列表
		AppManager.getInstance().addActivity(this);
		
		setContentView(R.layout.team_activity_list);
		
		super.onCreate(savedInstanceState);
		
		context = this;
		// Order below matters: bindViews must run before initRefreshListener and requestClubs,
		// which use clubListView, and initRequestParams must run before requestClubs, which writes
		// into requestParams.
		filteredClubs = new ArrayList();
		
		//设置ActionBar
		setupActionBar();
		
		//绑定界面控件
		bindViews();
		
		//初始化刷新监听器
		initRefreshListener();
		
		//初始化请求参数对象
		initRequestParams();
		
		//请求球队列表
		requestClubs(false, false);
		
		//绑定消息处理函数
		bindActionBar();
	}
	
	@Override
	protected void onResume() {
		super.onResume();	
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		//释放广播监听
		if(createClubReceiver!=null) {
			// Skipped when bindActionBar never ran, since unregistering a receiver that was never
			// registered throws.
			unregisterReceiver(createClubReceiver);
		}
		
		//释放activity
		AppManager.getInstance().removeActivity(this);
	}
	
	@Override
	public void setupActionBar() {
		this.setCityVisible(false);
		this.setTitleText(getResources().getString(R.string.personal_my_club));
		
		this.setRightButtonIcon(R.drawable.searchbtn_normal); //设置右上角图标
		this.setRightEdgeIcon(R.drawable.arrow_down_selector); //设置右上角弹出箭头
	}
	
	/**
	 * 绑定事件处理函数
	 */
	private void bindActionBar() {
		createClubReceiver = new ClubCreatedReceiver(this);
		IntentFilter filter = new IntentFilter();
		// Only intents with exactly this action reach the receiver.
		filter.addAction("com.pelnotra.icodestar.qiuyou.intent.action.create_club");
		registerReceiver(createClubReceiver, filter);
	}
	
	/**
	 * 绑定界面事件处理函数
	 */
	private void bindViews() {
		clubListView = (CommonSearchAllListView)findViewById(R.id.listview);
		
		//搜索栏
		searchLayout = (RelativeLayout)findViewById(R.id.team_list_search_bar);
		searchInput = (EditText)findViewById(R.id.team_list_search_input);
		searchBar = (RelativeLayout)findViewById(R.id.team_list_search_top_bar);

        
        clearButton = (TextView)findViewById(R.id.team_list_search_clear);
        
        //搜索菜单
        searchPanel = (LinearLayout)findViewById(R.id.team_list_search_panel);
        cancelButton = (TextView)findViewById(R.id.team_list_add_cancel);
        
        //设置动画的回调接口
		AnimationHelper.setCallback(new ClubRefreshStateListener(this));
		
	    searchInput.addTextChangedListener(new ClubSearchTextWatcher(this));
	}
	
	/**
	 * 条目过滤
	 * @param newText
	 * @return
	 */
	ArrayList filterClubs(String newText) {
		// Case-sensitive substring match on the team name: "Lions" matches "Red Lions", "lions"
		// does not; an empty string matches every team.
		for (int i = 0; i < clubs.size(); i++) {

			Team team = (Team) clubs.get(i);
			if (team.getTeamName().contains(newText)) {
				filteredClubs.add(team);
			}
		}
		return filteredClubs;
	}
	
	/**
	 * 显示球队列表
	 */
	private void refreshList() {
		// With no clubs only the empty-record status is shown and the previous adapter, if any,
		// stays in place.
		if(clubs.size()==0) { //末找到记录
			clubListView.showStatus(true, true, getResources().getString(R.string.no_found_record));			
		} else {
			// A new adapter over the whole clubs list, not filteredClubs, so any search filter is
			// reset.
			clubAdapter = new TeamListAdapter(clubs, this);    //球队adapter
			clubListView.setCommonAdapter(clubAdapter);
			
			//设置adapter的回调接口
			initAdapterCallbacks();
		}
		
		KeyboardHelper.toggleKeyboard(false, searchInput, this);  //隐藏键盘
	}
	
	/**
	 * 初始化同步列表数据回调接口
	 */
	final void initAdapterCallbacks() {
		// Requires clubAdapter to be set; refreshList calls this only right after creating it.
		clubAdapter.setOnResultListener(new ClubDataChangedListener(this));
	}
	
	/**
	 * 初始化刷新监听器
	 */
	private void initRefreshListener(){
		clubListView.setOnRefreshBtnClickListener(new ClubRetryListener(this));
	}
	
	/**
	 * 初始化请求参数对象
	 */
	private void initRequestParams() {
		requestParams = new Bundle();	
		// The user id is turned into a string by concatenation; every value in this bundle is sent
		// as a string.
		requestParams.putString("userid", AppInfo.getAccountInfo().getUserId() + ""); //用户id，必传
		// Placeholder only; requestClubs puts a freshly generated post id here before each
		// request.
		requestParams.putString("httpPostId", ""); //post id
     
		//地区id
		requestParams.putString("cityid", 289 + "");
	}
	
	/**
	 * 显示搜索栏
	 */
	private void showSearchBar() {
		if (!searchEnabled)
			return;
		searchShown = true;
		// The top bar height is saved so hideSearchPanel can later slide the bar by the same
		// distance.
		searchBarHeight = this.getTopBar().getHeight();
		searchLayout.setVisibility(View.VISIBLE);
		
		searchLayout.setVisibility(View.VISIBLE);
		searchInput.setFocusable(true);
		searchInput.setFocusableInTouchMode(true);
		searchInput.requestFocus();
		// Setting the text also notifies the watcher added in bindViews, and the keyboard is
		// opened for the focused field.
		searchInput.setText("");  //设置编辑框内容为空
		KeyboardHelper.toggleKeyboard(true, searchInput, this);
	}
	
	/**
	 * 隐藏搜索栏
	 */
	final void hideSearchBar() {
		if (!searchEnabled) {
			return;
		}
		
		// Rebuilds the list from the full club list, so results narrowed by a search are dropped
		// when the bar closes.
		refreshList();	 //恢复列表原始状态
		searchShown = false;
		
		KeyboardHelper.toggleKeyboard(false, searchInput, this); //隐藏键盘
		searchLayout.setVisibility(View.GONE);
	}
	
	/**
	 * 显示右上角的操作菜单
	 */
	private void showSearchPanel() {
		panelShown = true;
		searchPanel.setVisibility(View.VISIBLE);
		cancelButton.setVisibility(View.VISIBLE);
		
		searchBar.setVisibility(View.VISIBLE);
		// The bar slides down to 10 pixels short of the top bar height, over 300 ms.
		searchBarHeight = this.getTopBar().getHeight();
		
		//显示动画
		searchBar.startAnimation(AnimationHelper.createSlideAnimation(searchBar, 0,
				0, 0, this.searchBarHeight - 10, SlideDirection.Vertical, 300));
	}
	
	/**
	 * 隐藏右上角的操作菜单
	 */
	private void hideSearchPanel() {
		panelShown = false;  //更新标志位的状态
		
		// Slides up by the height saved when the bar or panel was last shown.
		searchBar.startAnimation(AnimationHelper.createSlideAnimation(searchBar, 0,
				0, 0, -searchBarHeight, SlideDirection.Vertical, 300));
		searchBar.setVisibility(View.GONE);
		cancelButton.setVisibility(View.GONE);
	}
	
	/**
	 * 异步请求球队数据
	 * quiet为false且append为false时显示加载中界面
	 */
	public void requestClubs(boolean quiet, boolean append) {
		// A new post id is made for each request and copied into the parameters; page "-1" asks
		// for the default page.
		generatePostId();
		requestParams.putString("httpPostId", getPostId());
		requestParams.putString("page", "-1"); //页数，默认为-1
		
		MyTeamListTask clubListTask = new MyTeamListTask(PersonalMyClubActivity.this);
		// The handler gets append and quiet so it can decide how to merge results and whether to
		// show status.
		MyClubListResponseHandler clubResultHandler = new MyClubListResponseHandler(PersonalMyClubActivity.this, append, quiet);
		TaskRunner taskRunner = new TaskRunner(clubListTask, clubResultHandler);
		taskRunner.start();
		
        // The loading view is shown only for a plain load, which is what onCreate asks for with
        // (false, false).
        if (!quiet && !append) {
        	clubListView.showStatus(true, false, "");
        	clubListView.setCommonProgressbarVisibility(View.VISIBLE);         
		}
	}
	
	@Override
	public void doLeftAction(View v) {
		this.finish();
	}
	
	@Override
	public void doRightAction(View v) {
		// Priority: an open panel closes first, then an open search bar, and only when both are
		// closed is the search bar shown.
		super.doRightAction(v);
		
		/* 点击右上角小图标后，根据状态按钮显示/隐藏操作栏和搜索框 */
		if (panelShown) {
			hideSearchPanel();
		} else if (searchShown) {
			hideSearchBar();
		} else {
			showSearchBar();
		}
	}
	
	/**
	 * 点击右上角的下拉按钮时
	 */
	@Override
	public void doRightEdgeAction(View v) {
		// Reverse priority of doRightAction: an open search bar closes first, then an open panel,
		// else the panel is shown.
		super.doRightEdgeAction(v);
		
		/* 点击右上角小按钮后，根据状态按钮显示/隐藏操作栏 */
		if (searchShown) {
			hideSearchBar();
		} else if (panelShown) {
			hideSearchPanel();
		} else {
			showSearchPanel();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.team_list_search_clear:
			hideSearchBar();
			break;
		case R.id.team_list_add_cancel:
			hideSearchPanel();
			hideSearchBar();
			break;
		// The panel is hidden before the network check, so it closes even when the search screen
		// is not opened.
		case R.id.team_list_add_find:	
			//搜索球队
			hideSearchPanel();
			
			//检查网络是否可用
	        if(!HttpHelper.isNetworkAvailable(context)) {
	        	ToastUtil.showToast(context, getString(R.string.net_error), ToastUtil.durationShort);
	        	return;
	        }
	        
			Intent intent = new Intent(context, PersonalSearchClubActivity.class);
			startActivity(intent);
			break;
		case R.id.team_list_add_add:
			//检查网络是否可用
	        if(!HttpHelper.isNetworkAvailable(context)) {
	        	ToastUtil.showToast(context, getString(R.string.net_error), ToastUtil.durationShort);
	        	return;
	        }

			//创建球队
	        //判断是否已经达到5个球队的限制
	        if(clubs!=null) {
				// Counts clubs whose leader id equals the current user id as a string; at 5 or
				// more the toast is shown and creation stops, so 4 led clubs still allow a fifth.
				int count = 0;
		        for(Object item : clubs) {
		        	Team team = (Team)item;
		        	if(team.getTeamLeaderId().equals(AppInfo.getAccountInfo().getUserId() + "")) { //我是队长
		        		count ++;
		        	}
		        	
		        }
		        
		        if(count>=5) {
			       	ToastUtil.showToast(context, getString(R.string.club_count_limit), ToastUtil.durationShort);
		        	return;
		        }
	        }
	        
	        hideSearchPanel();
			Intent clubIntent = new Intent(context, CreateClubActivity.class);
			startActivityForResult(clubIntent, 1001);
			break;
		default:
			break;
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes the search bar, else the panel, and is consumed; with both closed the
		// base class handles it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//判断是否处于搜索状态
			if(searchShown) {
				hideSearchBar();
				return true;
			}
			
			if(panelShown){
				this.hideSearchPanel();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
