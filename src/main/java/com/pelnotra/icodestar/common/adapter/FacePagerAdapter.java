package com.pelnotra.icodestar.common.adapter;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ae;
import android.view.View;

import java.util.ArrayList;

/**
 * Each page is a prebuilt View from views, added to and removed from a ViewPager container.
 */
public class FacePagerAdapter extends ae {
	ArrayList views;

	public FacePagerAdapter() {
	}

	public FacePagerAdapter(ArrayList views) {
		this.views = views;
	}

	@Override
	public int a(Object object) {
		return super.a(object);
	}

	@Override
	public Parcelable a() {
		return null;
	}

	@Override
	public void a(View container) {
	}
	
	@Override
	public Object a(View container, int position) {
		((ViewPager) container).addView((View) views.get(position));
		return views.get(position);
	}

	@Override
	public void a(Parcelable state, ClassLoader loader) {
	}

	@Override
	public void a(View container, int position, Object object) {
		((ViewPager) container).removeView((View) views.get(position));
	}

	@Override
	public boolean a(View view, Object object) {
		return view == object;
	}

	@Override
	public int b() {
		// Throws with the no-argument constructor, since views stays null.
		return views.size();
	}

	@Override
	public void b(View container) {
	}

}
