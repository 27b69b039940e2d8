package com.pelnotra.icodestar.qiuyou.fragment;

import android.support.v4.app.Fragment;

/**
 * BaseFragment.
     */
	public  abstract class BaseTabFragment extends Fragment {
	        /** 记录当前Tab */
	  	    public static int currentIndex = -1;
	        /** 自动加载数据 */
	        public static boolean autoLoad = true;
	        /** 界面是否可见 */
	        protected boolean visible = true;
	        
	        /**
	   	     * 再次点击tab页卡，直接调用fragment的此方法,
	   	     * 在TabPagerManager#onClick(View)和TabPagerAdapter#b_(int)里面执行
	   	     */
	   	    public abstract void onTabReselected();
	   	 
	   	    /**
	   	     * tab页卡切换，直接调用fragment的此方法,
	   	     * 在TabPagerManager#onClick(View)里面执行
	   	     */
	   	    public abstract void onTabDeselected();
}
