package com.pelnotra.icodestar.qiuyou.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.adapter.ImageListAdapter;
import com.pelnotra.icodestar.qiuyou.model.MatchNewsInfo;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.e.a.task.TaskRunner;

import java.util.ArrayList;

/**
 * Panel listing match news (赛事新闻). Every load reads its values from the shared requestParams
 * bundle, so each load path writes "page" and "type" into it before starting its task.
 */
public class MatchNews extends LinearLayout {

	Context context;
	Handler handler = new MatchNewsHandler(this);
	Bundle requestParams;
	int page = 1;
	int pageSize = 10;
	/** The league types (comma-joined codes) of the last load. */
	String loadType = "";
	String pageCursor = "";
	ArrayList<MatchNewsInfo> newsList;
	ImageListAdapter newsAdapter;
	CommonSearchAllListView newsListLayout;

	public MatchNews(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MatchNews(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		requestParams = new Bundle();
		requestParams.putString("type", loadType);
		requestParams.putString("page", "" + page);
		// The tag HttpHelper keeps the request under, so it is not taken for another panel's.
		requestParams.putString("httpPostId", new UniqueIdHolder().getUuid());

		ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.common_search_all_list, null);
		view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		newsListLayout = (CommonSearchAllListView) view.findViewById(R.id.search_all_listview);
		newsListLayout.setOnTopRefreshListener(new MatchNewsRefreshListener(this));
		newsListLayout.setOnBottomLoadMoreListener(new MatchNewsLoadMoreListener(this));
		newsListLayout.setRefreshMode(View.VISIBLE, true, true);
		newsListLayout.showProgress(true, false, "");
		newsListLayout.setOnItemClickCommonListener(new MatchNewsItemClickListener(this));
		newsListLayout.setOnRefreshBtnClickListener(new MatchNewsRetryCallback(this));
		addView(view);
	}

	/**
	 * First load of the given league types: page 1, a new adapter built by
	 * MatchNewsResponseHandler.
	 */
	public void load(String type) {
		loadType = type;
		page = 1;
		requestParams.putString("type", type);
		requestParams.putString("page", "" + page);
		newsListLayout.setCommonProgressbarVisibility(View.VISIBLE);
		newsListLayout.showProgress(true, false, "");
		new TaskRunner(new MatchNewsFetchRequest(this), new MatchNewsResponseHandler(this)).start();
	}

	/** Pull-down: reloads the given page and replaces the list. */
	void loadNews(int page, int pageSize) {
		requestParams.putString("page", "" + page);
		new TaskRunner(new MatchNewsDataRefresher(this), new MatchNewsRefreshHandler(this)).start();
	}

	/** Pull-up: loads the given page and appends it. */
	void loadMoreNews(int page, int pageSize) {
		requestParams.putString("page", "" + page);
		new TaskRunner(new MatchNewsDataLoader(this), new NewsLoadCallback(this)).start();
	}
}
