/*
 * Lists all clubs page by page for the user to browse. onCreate binds a list view with pull-down,
 * load-more, reload and item-click listeners, each given this activity, then loads page 1. Each
 * load runs an AllTeamListTask through TaskRunner with an AllTeamResponseHandler that is told the
 * page number. Only page 1 switches the list into its loading state.
 */
package com.pelnotra.icodestar.qiuyou;

import android.os.Bundle;
import android.view.View;

import com.pelnotra.icodestar.qiuyou.adapter.PlaceAdapter;
import com.pelnotra.icodestar.qiuyou.ui.CommonSearchAllListView;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.e.a.task.TaskRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * 查找球队界面
 */
public class PersonalSearchClubActivity extends BaseActivity implements View.OnClickListener{

	List results = null;
    // 结果listview
	CommonSearchAllListView resultList;
    // imageloader
    ImageLoader imageLoader = ImageLoader.getInstance();
    com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions = null;
    PlaceAdapter searchAdapter;
    
	/**
	 * First page to load; onCreate passes it to loadSearchPage.
	 */
	int page = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_team_search);
		super.onCreate(savedInstanceState);
		
		results = new ArrayList();
		
		//添加到Activity列表
		AppManager.getInstance().addActivity(this);
		
		//设置ActionBar
		setupActionBar();
		
		//绑定控件
		bindActionBar();
		
		//加载球队列表
		loadSearchPage(page);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		//从activity列表中移除
		AppManager.getInstance().removeActivity(this);
	}
	
	@Override
	public void setupActionBar() {
		this.setCityVisible(false);
		this.setRightButtonVisible(false);
		this.setRightEdgeVisible(false);
		this.setTitleText(getResources().getString(R.string.team_find));
	}
    
	/**
	 * 绑定控件
	 */
	private void bindActionBar() {
		resultList = (CommonSearchAllListView)findViewById(R.id.listview);
		resultList.setCommonSearchBarVisibility(View.VISIBLE);
		resultList.setCommonProgressbarVisibility(View.VISIBLE);
		resultList.setOnTopRefreshListener(new ClubSearchPullDownListener(this));
		resultList.setOnBottomLoadMoreListener(new ClubSearchLoadMoreListener(this));
		resultList.setcommonSearchAllListener(new ClubSearchReloadListener(this));
		// Puts the list into its starting state before the first request returns.
		resultList.initStatus(0, true, true);
		resultList.setOnItemClickCommonListener(new ClubSearchNoopListener(this));
	}
	
	/**
	 * 加载球队列表
	 * @param page
	 */
	final void loadSearchPage(int page) {
		try {
			// Only the first page puts the whole list into its loading state; later pages leave
			// the visible rows in place.
			if (page == 1) {
				resultList.setCommonProgressbarVisibility(View.VISIBLE);
				resultList.showStatus(true, false, "");
			}
			// A fresh holder for each request, handed to the task together with the page.
			UniqueIdHolder idHolder = new UniqueIdHolder();
			AllTeamListTask searchTask = new AllTeamListTask(this, idHolder, page);								
			AllTeamResponseHandler searchResultHandler = new AllTeamResponseHandler(this, page);
			TaskRunner runner = new TaskRunner(searchTask, searchResultHandler);
			runner.start();	

			// The loading state is set again after the runner starts, so page 1 shows it even if
			// starting the runner changed the list.
			if(page == 1) {				
				resultList.showStatus(true, false, "");
				resultList.setCommonProgressbarVisibility(View.VISIBLE);
			}	
		} catch (Exception e) {
			e.printStackTrace();
			if (page == 1) {
				resultList.setCommonProgressbarVisibility(View.GONE);
				
			}
		}
	}
	
	/**
	 * 点击左侧按钮，关闭界面
	 */
	@Override
	public void doLeftAction(View v) {
		this.finish();
	}
	
	@Override
	public void onClick(View v) {
	}
}
