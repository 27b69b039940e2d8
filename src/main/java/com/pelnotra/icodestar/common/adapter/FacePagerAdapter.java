/*
 * Pages through a fixed list of Views. Each page object is the View itself: it is added to the
 * ViewPager when instantiated and removed when destroyed, so isViewFromObject compares by
 * identity. It uses the PagerAdapter callbacks that take a View container, and it saves no state.
 */
package com.pelnotra.icodestar.common.adapter;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.ArrayList;

public class FacePagerAdapter extends PagerAdapter {
	/**
	 * Only the list constructor sets this; getCount, instantiateItem and destroyItem all read it.
	 */
	ArrayList views;

	public FacePagerAdapter() {
	}

	public FacePagerAdapter(ArrayList views) {
		this.views = views;
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public Parcelable saveState() {
		// Returning null means no pager state is kept across recreation.
		return null;
	}

	@Override
	public void finishUpdate(View container) {
	}
	
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) views.get(position));
		return views.get(position);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) views.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public void startUpdate(View container) {
	}

}
