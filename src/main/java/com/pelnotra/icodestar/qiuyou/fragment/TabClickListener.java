package com.pelnotra.icodestar.qiuyou.fragment;

/**
 * Called from TabPagerManager#selectTab before the selection changes; set it before use.
 */
public interface TabClickListener {
	/**
	 * Invoked when a tab of the view pager is selected.
	 */
	void onPageTabClicked();
}
