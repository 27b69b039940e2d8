/*
 * Shows a searchable fan club list with pull-to-refresh and load-more, and lets the user open a
 * club or go create one. onCreate sets up the header and configures the list view, which calls
 * refresh before any adapter is attached. Only after that does it attach an empty adapter. Row
 * taps, search text and paging each go to a small listener object that is given this activity. The
 * right header icon opens CreateClubActivity.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pelnotra.icodestar.qiuyou.adapter.TeamListAdapter;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.ui.CommonSearchAllListView;
import com.pelnotra.icodestar.qiuyou.view.KeyboardHelper;

@SuppressWarnings("ResourceType")
public class FansClubActivity extends BaseActivity implements View.OnClickListener {

	Context					context;
	private CommonSearchAllListView		listView;
	private EditText			searchEdit;
	private TeamListAdapter		adapter;

	/**
	 * Looks up the list view in the layout, so it must follow setContentView. It calls refresh(0,
	 * true, true) here, before onCreate attaches the adapter, and makes the search bar visible.
	 */
	private void bindActionBar()
	{

		

		listView = (CommonSearchAllListView) this.findViewById(R.id.common_search_listView_uc);
		listView.setCommonSearchEditText(this.getResources().getString(R.string.football_field_search_edittext));
		listView.setOnTopRefreshListener(new FansClubRefreshListener(this));
		listView.setOnBottomLoadMoreListener(new FansClubLoadMoreListener(this));
		listView.refresh(0, true, true);

		listView.setOnItemClickCommonListener(new FansClubOpenDetailListener(this));
		listView.setCommonSearchBarVisibility(View.VISIBLE);// 搜索控件可视
		listView.setcommonSearchAllListener(new FansClubTextCallback(this));
		listView.setOnEditTextChangedListener(new FansClubNoopTextCallback(this));

	}

	@Override
	public void setupActionBar()// 核心方法2，设置头部控件的方法
	{
		this.setCityVisible(false);
		this.setRightButtonVisible(false);

		this.setTitleText(this.getResources().getString(R.string.itemdiscover_ballfansclub));
		this.setRightEdgeIcon(R.drawable.fans_club_create_icon);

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
		Intent intent = new Intent(context, CreateClubActivity.class);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {

		// Only the search-all button is handled; it calls KeyboardHelper.toggleKeyboard with false
		// for searchEdit, and any other id does nothing.
		switch (v.getId()) {
			case R.id.common_search_all_tv: {
				KeyboardHelper.toggleKeyboard(false, searchEdit, context);
				break;
			}
			default:
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The activity is registered with AppManager before its layout exists, and removed again
		// in onDestroy.
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.fans_club_activity);
		super.onCreate(savedInstanceState);
		this.context = this;
		this.setupActionBar();// 左右按键
		this.bindActionBar();
		// The adapter starts with no data; content arrives through the list's refresh and
		// load-more listeners.
		adapter = new TeamListAdapter(new java.util.ArrayList(), context);
		listView.setCommonAdapter(adapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}

}
