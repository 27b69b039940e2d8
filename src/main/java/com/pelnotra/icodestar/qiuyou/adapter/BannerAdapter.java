/*
 * Pages a fixed list of prebuilt views in a ViewPager. Each page object is the view itself: it is
 * added to the container when instantiated and removed when destroyed, so isViewFromObject can
 * match pages by identity.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BannerAdapter extends PagerAdapter
{

    public BannerAdapter(List list)
    {
        items = list;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int i)
    {
        container.addView((View)items.get(i));
        return items.get(i);
    }

    @Override
    public void destroyItem(ViewGroup container, int i, Object obj)
    {
        container.removeView((View)items.get(i));
    }

    @Override
    public boolean isViewFromObject(View view, Object obj)
    {
        return view == obj;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    /**
     * Each page fills the full width of the pager.
     */
    public float getPageWidth(int i)
    {
        return 1.0f;
    }

    private List items;
}
