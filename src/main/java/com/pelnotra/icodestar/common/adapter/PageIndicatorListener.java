/*
 * Keeps a row of dot images in step with a ViewPager. On each page selection the dot at that index
 * gets the "on" drawable and every other dot the plain one. Scroll callbacks do nothing.
 */
package com.pelnotra.icodestar.common.adapter;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.ImageView;

import com.pelnotra.icodestar.qiuyou.R;

public class PageIndicatorListener implements OnPageChangeListener {
	ImageView[] dots;
	
	public PageIndicatorListener() {}
	
	public PageIndicatorListener(ImageView[] dots) {
		this.dots = dots;
	}
	
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		
	}

	public void onPageScrollStateChanged(int state) {

	}

	// highlights the dot of the selected page
	public void onPageSelected(int position) {

		// A position outside 0 to dots.length - 1 matches no index, so every dot is set plain.
		for (int i = 0; i < dots.length; i++) {
			if (position == i) {
				dots[position].setBackgroundResource(R.drawable.circle_point_on);
			} else {
				dots[i].setBackgroundResource(R.drawable.circle_point);
			}
		}
	}

}
