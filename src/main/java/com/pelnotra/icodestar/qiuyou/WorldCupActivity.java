/*
 * Hosts three fragment pages in a swipeable pager under a custom three-tab header. Tapping a tab
 * label moves the pager. The pager's scroll callback records the current page, starts the first
 * load of the second or third page the first time that page is reached, and redraws the header.
 * The action bar is configured directly, because this activity does not extend BaseActivity.
 * onDestroy calls a cleanup method on each fragment.
 */
package com.pelnotra.icodestar.qiuyou;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.adapter.FragmentPageAdapter;
import com.pelnotra.icodestar.qiuyou.fragment.GroupListFragment;
import com.pelnotra.icodestar.qiuyou.fragment.ShooterFragment;
import com.pelnotra.icodestar.qiuyou.fragment.WorldCupFragment;
import com.pelnotra.icodestar.qiuyou.ui.ActionBar;
import com.pelnotra.icodestar.qiuyou.ui.WorldCupViewPager;
import com.pelnotra.icodestar.qiuyou.util.AppManager;

import java.util.ArrayList;
import java.util.List;

public class WorldCupActivity extends FragmentActivity implements android.support.v4.view.ViewPager.OnPageChangeListener, View.OnClickListener {

	// 头部
	private ActionBar actionBar = null;

	// 分支
	private WorldCupViewPager viewPager = null;
	private android.support.v4.app.FragmentManager fragmentManager = null;

	/**
	 * The order in which these fragments are added to pages fixes their indices 0, 1 and 2.
	 * onPageScrolled and onClick both assume that order.
	 */
	private WorldCupFragment firstPage = null;
	private GroupListFragment secondPage = null;
	private ShooterFragment thirdPage = null;
	/**
	 * Raw list holding the three fragments, handed to the pager adapter.
	 */
	private List pages = new ArrayList();

	// 选择器
	private TextView selectedTab0;
	private TextView selectedTab1;
	private TextView selectedTab2;
	private TextView tabLabel0;
	private TextView tabLabel1;
	private TextView tabLabel2;
	private View tab0Indicator;
	private View tab1Indicator;
	private View tab2Indicator;

	// 当前显示窗口
	private int currentPage = 0;

	//判识首次加载
	public boolean firstPageLoaded = false;
	/**
	 * One-shot guards set in onPageScrolled, so startSync and loadShooters each run at most once
	 * per activity instance.
	 */
	public boolean secondPageLoaded = false;
	public boolean thirdPageLoaded = false;

	/**
	 * 设置选择器样式
	 * 
	 * @param tabId
	 */
	private void updateTabs(int tabId) {
		// For the chosen tab, shows the highlighted label and the indicator and hides the plain
		// label. The other two tabs get the reverse. Indicators use INVISIBLE rather than GONE, so
		// they keep their space in the layout. Values other than 0–2 change nothing.
		switch (tabId) {
		case 0:
			selectedTab0.setVisibility(View.VISIBLE);
			tabLabel0.setVisibility(View.GONE);
			tab0Indicator.setVisibility(View.VISIBLE);
			
			selectedTab1.setVisibility(View.GONE);
			tabLabel1.setVisibility(View.VISIBLE);
			tab1Indicator.setVisibility(View.INVISIBLE);
			
			selectedTab2.setVisibility(View.GONE);
			tabLabel2.setVisibility(View.VISIBLE);
			tab2Indicator.setVisibility(View.INVISIBLE);
			break;

		case 1:
			selectedTab1.setVisibility(View.VISIBLE);
			tabLabel1.setVisibility(View.GONE);
			tab1Indicator.setVisibility(View.VISIBLE);
			
			selectedTab0.setVisibility(View.GONE);
			tabLabel0.setVisibility(View.VISIBLE);
			tab0Indicator.setVisibility(View.INVISIBLE);
			
			selectedTab2.setVisibility(View.GONE);
			tabLabel2.setVisibility(View.VISIBLE);
			tab2Indicator.setVisibility(View.INVISIBLE);
			break;
		case 2:
			selectedTab2.setVisibility(View.VISIBLE);
			tabLabel2.setVisibility(View.GONE);
			tab2Indicator.setVisibility(View.VISIBLE);
			
			selectedTab0.setVisibility(View.GONE);
			tabLabel0.setVisibility(View.VISIBLE);
			tab0Indicator.setVisibility(View.INVISIBLE);
			
			selectedTab1.setVisibility(View.GONE);
			tabLabel1.setVisibility(View.VISIBLE);
			tab1Indicator.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * 选择器切换
	 */
	private void initPager() {
		// Needs the views from setContentView, so it runs at the end of onCreate.
		fragmentManager = getSupportFragmentManager();
		firstPage = new WorldCupFragment();
		secondPage = new GroupListFragment();
		thirdPage = new ShooterFragment();

		pages.add(firstPage);
		pages.add(secondPage);
		pages.add(thirdPage);

		viewPager = (WorldCupViewPager) findViewById(R.id.view_pager);
		// With three pages, a limit of 3 keeps every fragment alive once it is created, so swiping
		// back does not rebuild a page.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setOnPageChangeListener(this);

		FragmentPageAdapter adapter = new FragmentPageAdapter(pages,
				fragmentManager);
		// The listener is attached before the adapter, so scroll callbacks from the first layout
		// already reach this activity.
		viewPager.setAdapter(adapter);

	}

	/**
	 * actionbar样式
	 */
	private void initActionBar() {
		actionBar.setRightBtnVisibility(false);
		actionBar.setRightEdgeBtnVisibility(false);
		actionBar.setCityVisibilit(false);
		actionBar.setLeftBtnVisibility(true);
		actionBar.setLeftBtnDrawable(R.drawable.btn_selector_back);
		actionBar.setActionBarTitle(getResources().getString(
				R.string.worldcup_red));
		actionBar.setTitleColor(getResources().getColor(
				R.color.global_white_color));
		RelativeLayout parent = (RelativeLayout) actionBar
				.findViewById(R.id.action_bar_layout);
		parent.setBackgroundColor(getResources().getColor(
				R.color.worldcup_actionbar_bg));
		// Clicks on the action bar buttons go to this listener object.
		actionBar.setActionBarListener(new WorldCupActionBarListener(this));
	}

	/**
	 * 左右滑动监听
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// position is the index of the left-most visible page while a swipe is in progress, so the
		// tab highlight follows the swipe.
		currentPage = position;
		// Page 0 is not loaded lazily here. Only pages 1 and 2 are started on first arrival.
		switch (position) {
		case 1:
			if (!secondPageLoaded) {
				secondPage.startSync();
				secondPageLoaded=true;
			}
			break;
		case 2:
			if (!thirdPageLoaded) {
				thirdPage.loadShooters();
				thirdPageLoaded=true;
			}
			break;
		default:
			break;
		}
		// Called on every scroll frame, not only when a page settles.
		updateTabs(currentPage);
	}

	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View view) {
		// Only the plain labels have click listeners. The highlighted labels shown for the current
		// tab take no clicks.
		if (view == tabLabel0) {
			viewPager.setCurrentItem(0);
		} else if (view == tabLabel1) {
			viewPager.setCurrentItem(1);
		} else if (view == tabLabel2) {
			viewPager.setCurrentItem(2);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registered before anything else, and removed again in onDestroy.
		AppManager.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		
		// The view lookups below need this layout. They must finish before initActionBar and
		// initPager, because pager callbacks call updateTabs on these views.
		setContentView(R.layout.world_cup_activity);
		actionBar = (ActionBar) findViewById(R.id.action_bar_root);
		selectedTab0 = (TextView) findViewById(R.id.selected_tab_0);
		selectedTab1 = (TextView) findViewById(R.id.selected_tab_1);
		selectedTab2 = (TextView) findViewById(R.id.selected_tab_2);
		tabLabel0 = (TextView) findViewById(R.id.tab_label_0);
		tabLabel1 = (TextView) findViewById(R.id.tab_label_1);
		tabLabel2 = (TextView) findViewById(R.id.tab_label_2);
		tabLabel0.setOnClickListener(this);
		tabLabel1.setOnClickListener(this);
		tabLabel2.setOnClickListener(this);
		// An alpha of 153 out of 255 draws the plain labels in white at 60% opacity.
		tabLabel0.setTextColor(Color.argb(153, 255, 255, 255));
		tabLabel1.setTextColor(Color.argb(153, 255, 255, 255));
		tabLabel2.setTextColor(Color.argb(153, 255, 255, 255));
		tab0Indicator = findViewById(R.id.tab_0_indicator);
		tab1Indicator = findViewById(R.id.tab_1_indicator);
		tab2Indicator = findViewById(R.id.tab_2_indicator);
		initActionBar();
		initPager();
	}

	/**
	 * ondestroy移除
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The fragment fields were all set in initPager, so every call here reaches an existing
		// fragment after a normal onCreate.
		firstPage.reportPage();
		firstPage.stopCountdown();
		secondPage.submitSync();
		thirdPage.reportPage();
		AppManager.getInstance().removeActivity(this);
	}
}
