/*
 * Pages a fixed list of fragments. instantiateItem adds a page's fragment to the manager once,
 * attaches its view to the pager and returns that view as the page key, which isViewFromObject
 * matches by identity. destroyItem only detaches the view, so the fragment stays added and its
 * view is reattached when the page returns.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class FragmentPageAdapter extends PagerAdapter {
	private List fragments = null;

	private FragmentManager fragmentManager = null;

	/**
	 * @param fragments
	 *            传入的Fragment列表
	 * @param m
	 *            用于添加Fragment的FragmentManager
	 */
	public FragmentPageAdapter(List fragments, FragmentManager m) {
		this.fragments = fragments;
		this.fragmentManager = m;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment f = (Fragment) fragments.get(position);
		if (!f.isAdded()) {
			FragmentTransaction ft = fragmentManager.beginTransaction();
			// The tag is the fragment's simple class name, so two fragments of the same class
			// share a tag.
			ft.add(f, f.getClass().getSimpleName());
			ft.commit();

			/**
			 * 在用FragmentTransaction.commit()方法提交FragmentTransaction对象后 会在进程的主线程中，用异步的方式来执行。
			 * 如果想要立即执行这个等待中的操作，就要调用这个方法（只能在主线程中调用）。
			 * 要注意的是，所有的回调和相关的行为都会在这个调用中被执行完成，因此要仔细确认这个方法的调用位置。
			 */
			fragmentManager.executePendingTransactions();
		}

		// The view may still be attached from an earlier call, and adding a view that already has
		// a parent throws.
		if (f.getView().getParent() == null) {
			container.addView(f.getView());// 为viewpager增加布局
		}

		return f.getView();
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container)
				.removeView(((Fragment) fragments.get(position)).getView());
	}

	/**
	 * 判断页面视图是否就是instantiateItem返回的对象
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}
