/*
 * Serves a fixed list of prebuilt views as ViewPager pages. Each page object is the view itself,
 * so isViewFromObject is an identity check.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    ArrayList views = new ArrayList();

    public ImagePagerAdapter(ArrayList views) {
        this.views = views;
    }

    @Override
    public Object instantiateItem(View view, int i) {
        ((ViewPager) view).addView((View) views.get(i));
        return views.get(i);
    }

    /**
     * Looks the view up again by index, so the list must keep the same order between adding a page
     * and removing it.
     */
    @Override
    public void destroyItem(View view, int i, Object obj) {
        ((ViewPager) view).removeView((View) views.get(i));
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public int getCount() {
        return views.size();
    }
}
