/*
 * Keeps the three-page banner's indicator dots in step with the selected page and shows the login
 * button once the user starts moving the pager. Each page carries its own set of three dots, so a
 * selection repaints only the set on the newly selected page, lighting the dot whose index matches
 * that page. LoginView creates every view passed in here and lights page 0's first dot itself
 * before it attaches this listener.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.pelnotra.icodestar.qiuyou.R;

class BannerPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{
	final LoginView loginView;
	
	final Button button;
	
	final ImageView page0Dot1;
	final ImageView page0Dot2;
	final ImageView page0Dot3;
	
	final ImageView page1Dot1;
	final ImageView page1Dot2;
	final ImageView page1Dot3;
	
	final ImageView page2Dot1;
	final ImageView page2Dot2;
	final ImageView page2Dot3;
	
	BannerPageChangeListener(LoginView loginView, Button button, ImageView page0Dot1, ImageView page0Dot2, ImageView page0Dot3,
			ImageView page1Dot1, ImageView page1Dot2, ImageView page1Dot3, 
			ImageView page2Dot1, ImageView page2Dot2, ImageView page2Dot3)
	{
		this.loginView = loginView;
		
		this.button = button;
		
		this.page0Dot1 = page0Dot1;
		this.page0Dot2 = page0Dot2;
		this.page0Dot3 = page0Dot3;
		
		this.page1Dot1 = page1Dot1;
		this.page1Dot2 = page1Dot2;
		this.page1Dot3 = page1Dot3;
		
		this.page2Dot1 = page2Dot1;
		this.page2Dot2 = page2Dot2;
		this.page2Dot3 = page2Dot3;
	}
	
	  /**
	   * Any scroll state change, including the return to idle, makes the button visible; nothing
	   * here hides it again, so once shown it stays shown.
	   */
	  @Override
	  public void onPageScrollStateChanged(int state) {
	    button.setVisibility(View.VISIBLE);
	  }

	  @Override
	  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	  }

	  @Override
	  public void onPageSelected(int position) {
	    // Example: selecting position 1 turns page1Dot2 on and page1Dot1 and page1Dot3 off; a
	    // position outside 0 to 2 matches no case and changes nothing.
	    switch (position) {
	    case 0:
	      page0Dot1.setImageResource(R.drawable.gallery_on);
	      page0Dot2.setImageResource(R.drawable.gallery_off);
	      page0Dot3.setImageResource(R.drawable.gallery_off);
	      break;
	    case 1:
	      page1Dot1.setImageResource(R.drawable.gallery_off);
	      page1Dot2.setImageResource(R.drawable.gallery_on);
	      page1Dot3.setImageResource(R.drawable.gallery_off);
	      break;
	    case 2:
	      page2Dot1.setImageResource(R.drawable.gallery_off);
	      page2Dot2.setImageResource(R.drawable.gallery_off);
	      page2Dot3.setImageResource(R.drawable.gallery_on);
	      break;
	    }
	  }
}
