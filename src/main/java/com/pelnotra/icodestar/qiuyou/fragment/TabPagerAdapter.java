/*
 * Supplies the pager's fragments from TabPagerManager's PageInfo list and keeps the tab bar and
 * title in step with swipes. getItem creates each page's fragment at most once and stores it in
 * its PageInfo, so the manager's later lookups see the same instance. onPageSelected marks the
 * matching tab, sets the title, and then either clicks the tab or calls onTabReselected.
 */
package com.pelnotra.icodestar.qiuyou.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.RadioButton;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.util.Logger;

/**
 * Tab Pager
 * 
 * 自动处理了Framgent 与ViewPager 的 点击等事件
 *
 */
class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter implements
		OnPageChangeListener {
	final TabPagerManager manager;

	public TabPagerAdapter(TabPagerManager mPageHandler,
			android.support.v4.app.FragmentManager pFragmentManager) {
		super(pFragmentManager);
		this.manager = mPageHandler;
	}

	@Override
	public Fragment getItem(int position) {
		/**
		 * 防止重复创建Fragment
		 */
		PageInfo pageObject = (PageInfo) manager.pageObjects.get(position);
		// A PageInfo without a class yields null instead of a fragment.
		if (pageObject.fragment == null) {
			if (pageObject.clazz != null) {
				pageObject.fragment = Fragment.instantiate(manager.activity,
						pageObject.clazz.getName(), pageObject.args);
			}else{
				return null;
			}
		}
		Logger.log("mPageObjects getItem position: " + position);
		return pageObject.fragment;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public int getCount() {
		return manager.pageObjects.size();
	}

	@SuppressLint("NewApi")
	@Override
	public void onPageSelected(int selectedId) {
		Logger.log("onPageSelected: " + selectedId);
		// Buttons were added in page order, so child i of tabGroup is the button for page i.
		RadioButton mRadioButton = (RadioButton) manager.tabGroup
				.getChildAt(selectedId);
		Logger.log("onPageSelected: " + selectedId + " ,mRadioButton: "
				+ mRadioButton.isChecked());
		manager.selectTab(mRadioButton);
		
		// Page 0 shows the topics title with the more icon visible. Pages 1, 2 and 3 show friends
		// trends, experts and family team with the icon hidden. Any other index leaves both
		// unchanged.
		if (1 == selectedId){
			manager.titleView.setText(manager.activity.getResources().getString(R.string.tab_friends_trends));
			manager.moreIcon.setVisibility(View.GONE);
		}else if (2 == selectedId){
			manager.titleView.setText(manager.activity.getResources().getString(R.string.tab_experts));
			manager.moreIcon.setVisibility(View.GONE);
		}else if (3 == selectedId){
			manager.titleView.setText(manager.activity.getResources().getString(R.string.tab_family_team));
			manager.moreIcon.setVisibility(View.GONE);
		}else if (selectedId == 0){
			manager.titleView.setText(manager.activity.getResources().getString(R.string.tab_topics));
			manager.moreIcon.setVisibility(View.VISIBLE);
		}
		
		try {
			// selectTab has just selected the new button, so after a real page change the else
			// branch runs and calls onTabReselected on the new page. The click path runs only when
			// the button was already selectedView, because selectTab then cleared it.
			if (!mRadioButton.isSelected()) {
				mRadioButton.setSelected(true);
				// Either call runs the button's listener, which is TabPagerManager.onClick.
				if (Build.VERSION.SDK_INT < 14) {
					manager.tabGroup.getChildAt(selectedId).performClick();
				} else {
					manager.tabGroup.getChildAt(selectedId).callOnClick();
				}
			} else {
				((BaseTabFragment) ((PageInfo) manager.pageObjects
						.get(selectedId)).fragment).onTabReselected();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
