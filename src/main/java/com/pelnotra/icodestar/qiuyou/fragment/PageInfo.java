package com.pelnotra.icodestar.qiuyou.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 使用Fragment + ViewPager时,分页的信息buffer，
 * （手动创建的添加到ViewPager 的Fragment已经存在于Fragment 里面，不能重复被调用，
 * 所以存起来，！！！切换的时候调用相同的）<br>
 * 
 * 自动管理了实例，不要手动修改
 *
 */
public class PageInfo {
	final TabPagerManager manager;
	String tag;
	/** Fragement类型 */
	Class clazz;
	/** Fragement类的实例 在第一次创建是存储,
	 *  详细见 TabPagerAdapter 类 a(int position) 方法*/
	Fragment fragment;
	Bundle args;
	/** Fragment ID */
	private int index;

	PageInfo(TabPagerManager pagerManager, String name,
			Class pClass) {
		manager = pagerManager;
		tag = name;
		clazz = pClass;
		// Index comes from the manager's counter: the first createPage gets 0, the next 1.
		index = manager.nextIndex++;
		args = new Bundle();
		// The tag travels in args under "tag" and reaches the fragment through
		// Fragment.instantiate.
		args.putString("tag",name);
	}
}
