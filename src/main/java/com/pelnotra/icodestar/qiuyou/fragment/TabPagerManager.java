/*
 * Ties a bottom RadioGroup of tab buttons to a ViewPager of fragments. setPages must be called
 * after the activity's layout is set: it copies the PageInfo list, adds one button per page tagged
 * with its index, and then attaches a TabPagerAdapter that also listens for page changes. Taps go
 * through onClick and swipes through the adapter's onPageSelected; both update the selected
 * button, the title and the more icon. A TabClickListener must be set before the first tap or
 * swipe, because selectTab calls it without a null check.
 */
package com.pelnotra.icodestar.qiuyou.fragment;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.util.Logger;

import java.util.ArrayList;

/**
 * Fragment + ViewPager管理类,主要实现3个功能:<br>
 * 1, 管理ViewPager 与TabButton <br>
 * 2, 自动加储存Tab Page <br>
 * 3 ,切换的时候从新加载数据或重新显示 <br>
 * 
 * 使用实例:<br>
 * public class MainActivity extends BaseActivity {<br>
 * <br>
 * private TabPagerManager mHandler;<br>
 * <br>
 *    public void onCreate(Bundle savedInstanceState) {<br>
 * 		super.onCreate(savedInstanceState);<br>
 *       setContentView(R.layout.activity_main);<br>
 *       mHandler = new TabPagerManager(this, getSupportFragmentManager());
 *       ArrayList mObjArrayList = new ArrayList();<br>
 *    mObjArrayList.add(mHandler.createPage("1", MyOrderFragment.class));<br>
 *       <br>
 *       mHandler.setPages(mObjArrayList);<br> 
 * 	}
 * 
 * @see #createPage(String, Class)
 * @see #setPages(ArrayList)
 *
 */
public class TabPagerManager implements View.OnClickListener {
	/**
	 * 底部导航栏 图片
	 */
	private static int[] tabIcons = {R.drawable.tabhome, 
									R.drawable.tabfriends,
									R.drawable.tabmatch,
									R.drawable.tabsettings};
	
	private ViewPager viewPager;
	private TabPagerAdapter pagerAdapter;
	/** 选中下标 */
	private int selectedIndex=0;
	/**
	 * Shared with TabPagerAdapter: position i is page i and button i.
	 */
	ArrayList pageObjects = null;
	RadioGroup tabGroup;
	Activity activity;
	private android.support.v4.app.FragmentManager fragmentManager;
	private View selectedView;
	TextView titleView;
	ImageView moreIcon;
	public TabClickListener tabListener;
	boolean enabled = true;
	/** 下一个分页的下标 */
	int nextIndex = 0;
	public TabPagerManager(Activity activity, android.support.v4.app.FragmentManager fragmentManager) {
		this.activity = activity;
		this.fragmentManager = fragmentManager;
		Logger.log("ViewPagerFragmentManager");
	}
	
	/**
	 * Tags each button with its page index, which onClick reads back as the target page. tab must
	 * be below tabIcons.length, which is 4.
	 */
	private void addTab(int tab, PageInfo pageInfo){
		RadioButton mRadioButton = (RadioButton) LayoutInflater.from(activity).inflate(R.layout.tab_indicator, null);
		RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(1, 0, 1, 0);
		mRadioButton.setLayoutParams(params);
		mRadioButton.setTag(tab);
		mRadioButton.setBackgroundDrawable(activity.getResources().getDrawable(tabIcons[tab]));
		// selectedView has to be set here, because selectTab dereferences it on the first change.
		if(tab == selectedIndex){
			mRadioButton.setSelected(true);
			selectedView = mRadioButton;
		}
		mRadioButton.setOnClickListener(this);
		tabGroup.addView(mRadioButton);
	}
	/** 选中底部管理章 */
	void selectTab(View view){
		tabListener.onPageTabClicked();
		// The new view is selected before the old one is cleared, so when view is already
		// selectedView it ends up unselected.
		view.setSelected(true);
		((RadioButton) selectedView).setSelected(false);
		selectedView = view;
	}
	/**
	 * 初始化Tab栏与ViewPager
	 */
	private void init(){
		// The tab bar goes first because it loads titleView, moreIcon and tabGroup, which the
		// adapter's onPageSelected reads.
		initTabBar();
		initViewPager();
	}
	
	/**
	 * 初始化分页的数据
	 * @param pages
	 */
	private void initPages(ArrayList pages) {
		// Clears and refills the existing list rather than replacing it, so the adapter keeps
		// reading the same list object.
		if (pageObjects != null) {
			pageObjects.clear();
		} else {
			pageObjects = new ArrayList();
		}

		// A null or empty list throws IllegalArgumentException before any view is touched.
		if (pages != null && pages.size() > 0) {
			pageObjects.addAll(pages);

		} else {
			throw new IllegalArgumentException("mPageObjects " + pages + " ," + "error");
		}
		Logger.log("ViewPagerFragmentHandler initPageObject");
	}
	
	private void initTabBar(){
		Logger.log("ViewPagerFragmentHandler initTabBar");
		titleView = (TextView) activity.findViewById(R.id.textview_title);
		moreIcon = (ImageView) activity.findViewById(R.id.titleIcon);
		tabGroup = (RadioGroup) activity.findViewById(R.id.radio_group_tabs);
		for(int i=0;i<pageObjects.size();i++){
			addTab(i,(PageInfo) pageObjects.get(i));
		}
	}

	private void initViewPager() {
		Logger.log("ViewPagerFragmentHandler initViewPager");
		viewPager = (ViewPager) activity.findViewById(R.id.view_pager);
		pagerAdapter = new TabPagerAdapter(this, fragmentManager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(pagerAdapter);
		
		pagerAdapter.notifyDataSetChanged();
		
		// Creates and stores the selected page's fragment at once, so
		// getPageFragment(selectedIndex) is non-null after setPages.
		pagerAdapter.getItem(selectedIndex);
		viewPager.setCurrentItem(selectedIndex);
	}

	/**
	 * viewPager exists only after setPages.
	 */
	public int getCurrentItem() {
		return viewPager.getCurrentItem();
	}

	public PageInfo createPage(String tag, Class clz) {
		return new PageInfo(this, tag, clz);
	}

	/**
	 * 通过下标获取分页的Fragment
	 * 
	 * @param position
	 * @return
	 */
	public BaseTabFragment getPageFragment(int position) {
		// Returns null for a page whose fragment getItem has not created yet.
		return (BaseTabFragment) ((PageInfo) pageObjects.get(position)).fragment;
	}

	/**
	 * 设置底部tab的背景
	 * 
	 * @param position
	 *            需要设置的tab
	 * @param resId
	 *            Resources
	 */
	public void setTabBackground(int position, int resId) {
		// Ignored before setPages, while tabGroup is still null.
		if (tabGroup != null) {
			tabGroup.getChildAt(position).setBackgroundResource(resId);
		}
	}
	
	/**
	 * set inner page listener
	 * 
	 * @param lis
	 */
	public void setTabListener(TabClickListener lis) {
		tabListener = lis;
	}
	
	
	public void setPages(ArrayList pages){
		initPages(pages);
		init();
	}
	
	@Override
	public void onClick(View v) {
		/*选中页卡*/
		selectTab(v);
		// Needed because selectTab clears the view when it is already selectedView. Without this
		// line, a second tap on the current tab would leave it unselected.
		v.setSelected(true);
		/*选中*/
		Object id = v.getTag();
		if (id == null) {
			Log.v("ViewPagerFragmentManager", "v.getTag() is null");
		} else {
			int rId = (Integer) id;
			int nowId = viewPager.getCurrentItem();
			
			// Same title and icon mapping as TabPagerAdapter.onPageSelected; both must be changed
			// together.
			if (1 == rId){
				titleView.setText(activity.getResources().getString(R.string.tab_friends_trends));
				moreIcon.setVisibility(View.GONE);
			}else if (2 == rId){
				titleView.setText(activity.getResources().getString(R.string.tab_experts));
				moreIcon.setVisibility(View.GONE);
			}else if (3 == rId){
				titleView.setText(activity.getResources().getString(R.string.tab_family_team));
				moreIcon.setVisibility(View.GONE);
			}else if (rId == 0){
				titleView.setText(activity.getResources().getString(R.string.tab_topics));
				moreIcon.setVisibility(View.VISIBLE);
			}
			
			Log.v("ViewPagerFragmentManager", "onClick id: " + rId + " ,rId: " + nowId);
			// Tapping another tab first calls onTabDeselected on the current page and then moves
			// the pager, which fires the adapter's onPageSelected. Tapping the current tab only
			// calls onTabReselected.
			if (nowId != rId) {
				((BaseTabFragment) ((PageInfo) pageObjects.get(nowId)).fragment).onTabDeselected();
				viewPager.setCurrentItem(rId);
			} else {
				((BaseTabFragment) ((PageInfo) pageObjects.get(rId)).fragment).onTabReselected();
			}
		}
	}
}
