/*
 * Shows a searchable friend list with pull-to-refresh and load-more: searchFriends fills the
 * extras bundle with the user id, keyword, page and post id, then runs a SearchFriendRequest whose
 * SearchFriendResponseHandler is told whether this is a refresh and which page was asked for. The
 * listeners set up in initListView each receive this activity, and the first search on creation
 * uses an empty keyword.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.pelnotra.icodestar.qiuyou.adapter.AddFriendAdapter;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.ui.CommonSearchAllListView;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.e.a.task.TaskRunner;

import java.util.ArrayList;

public class AddFriendActivity extends BaseActivity {
	Context context;
	CommonSearchAllListView searchListView;
	AddFriendAdapter searchAdapter;
	ArrayList searchResults = new ArrayList();
	ArrayList recentResults = new ArrayList();
	/**
	 * Holds 1 and is passed as the page number for the first search.
	 */
	int pageSize = 1;
	String searchKeyword;   	// 搜索关键字
	private int startIndex = 0;
	int currentPage = 1;
	boolean loading = false;	
	
	final void searchFriends(boolean isRefresh, String keyword, int page) {
		// A null keyword is sent as an empty string, the same value used for the initial search.
		String tmp = keyword == null ? "" : keyword;
		generatePostId();
		extras = new Bundle();
		Logger.log("vk ainfo: " + AppInfo.getAccountInfo());
		extras.putString("userid", AppInfo.getAccountInfo().getUserId() + "");
		extras.putString("friend", tmp);
		extras.putString("page", page + "");
		// The post id was generated at the start of this method, so the id put here belongs to
		// this search.
		extras.putString("httpPostId", getPostId());
		SearchFriendRequest request = new SearchFriendRequest(this);
		SearchFriendResponseHandler responseHandler = new SearchFriendResponseHandler(this, isRefresh, page);
		TaskRunner fetchTask = new TaskRunner(request, responseHandler);
		fetchTask.start();
		// Only a first-page request resets the bottom bar and shows the central progress bar;
		// later pages leave both as they are.
		if (page == 1) {
			searchListView.setBottomState(true, false, "");
			searchListView.setCommonProgressbarVisibility(View.VISIBLE);
		}
	}
	
	/* 初始化actionbar和列表 */
	private void bindActionBar() {
		setupActionBar();
		initListView();
	}
	
	private void initListView() {
		searchListView = (CommonSearchAllListView) findViewById(R.id.activity_add_friend_search_list);
		searchListView.setCommonSearchEditText(getResources().getString(R.string.activity_add_friend_search_hint));
		searchListView.setOnTopRefreshListener(new AddFriendRefreshListener(AddFriendActivity.this));
		searchListView.setOnBottomLoadMoreListener(new AddFriendLoadMoreListener(AddFriendActivity.this));
		searchListView.setOnRefreshBtnClickListener(new AddFriendResetCallback(AddFriendActivity.this));
		searchListView.setRefreshMode(0, true, true);
		searchListView.setOnItemClickCommonListener(new AddFriendItemOpenListener(AddFriendActivity.this));
		searchListView.setCommonSearchBarVisibility(View.VISIBLE);
		searchListView.setcommonSearchAllListener(new FriendSearchListener(AddFriendActivity.this));
		searchListView.setOnEditTextChangedListener(new FriendSearchTextListener(AddFriendActivity.this));
	}
	
	@Override
	protected void setupActionBar() {
		setTitleRes(R.string.common_add_friend_title);
		setCityVisible(false);
		setRightButtonVisible(false);
		setRightEdgeVisible(false);
	}
	
	@Override
	public void doLeftAction(View view) {
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_add_friend);
		super.onCreate(savedInstanceState);
		
		bindActionBar();
		
		searchFriends(false, "", pageSize); // 初始时搜索全部
		loading = false;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}
}
