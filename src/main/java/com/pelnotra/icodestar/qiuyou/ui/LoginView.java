/*
 * Builds a full-size, three-page swipeable banner whose last page holds a login button, and routes
 * that button's clicks to a LoginCallback. The pager, its adapter and the page-change listener are
 * all wired in the constructor through initView, so the view is ready once it has been
 * constructed.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LoginView extends LinearLayout {

  /**
   * Stays null until setListener is called or the login button is first clicked, when
   * LoginClickListener stores defaultListener here.
   */
  LoginCallback listener = null;
  /**
   * 默认的方法，什么都不做 
   */
  LoginCallback defaultListener = new DefaultLoginCallback(this);

  public LoginView(Context context) {
    super(context);
    initView(context);
  }

  private void initView(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    ViewGroup root = (ViewGroup) inflater.inflate(
        R.layout.qiuyou_ad_pager, null);
    // Inflating with a null parent drops the layout file's root layout parameters, so match-parent
    // parameters are set here before the root is added.
    LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT);

    root.setLayoutParams(lp);

    this.addView(root);
    ViewPager viewPager = (ViewPager) root.findViewById(R.id.ad_pager);

    List<View> viewList = new ArrayList<View>();

    // The three pages share one item layout and differ only in image; each inflation makes its own
    // copy of the dots and login button, so the ids below are looked up per page.
    View view1 = inflater.inflate(R.layout.ad_pager_item, null);
    ImageView image1 = (ImageView) view1.findViewById(R.id.ad_pager_image);
    image1.setImageResource(R.drawable.friends);

    View view2 = inflater.inflate(R.layout.ad_pager_item, null);

    ImageView image2 = (ImageView) view2.findViewById(R.id.ad_pager_image);
    image2.setImageResource(R.drawable.guid3_audio);

    View view3 = inflater.inflate(R.layout.ad_pager_item, null);

    ImageView image3 = (ImageView) view3.findViewById(R.id.ad_pager_image);
    image3.setImageResource(R.drawable.guid3);

    viewList.add(view1);
    viewList.add(view2);
    viewList.add(view3);

    BannerAdapter introAdapter = new BannerAdapter(viewList);
    viewPager.setAdapter(introAdapter);

    // The click listener goes on the third page's login button, the last page in the pager.
    final Button login = (Button) view3.findViewById(R.id.login);
    login.setOnClickListener(new LoginClickListener(this));
	
    final ImageView point11 = (ImageView) view1.findViewById(R.id.ad_pager_point_1);

    final ImageView point12 = (ImageView) view1.findViewById(R.id.ad_pager_point_2);
	
    final ImageView point13 = (ImageView) view1.findViewById(R.id.ad_pager_point_3);

    final ImageView point21 = (ImageView) view2.findViewById(R.id.ad_pager_point_1);

    final ImageView point22 = (ImageView) view2.findViewById(R.id.ad_pager_point_2);
   
    final ImageView point23 = (ImageView) view2.findViewById(R.id.ad_pager_point_3);
	

    final ImageView point31 = (ImageView) view3.findViewById(R.id.ad_pager_point_1);
	
    final ImageView point32 = (ImageView) view3.findViewById(R.id.ad_pager_point_2);
	
    final ImageView point33 = (ImageView) view3.findViewById(R.id.ad_pager_point_3);
	
    // Only the first page's dots are set here; the other pages' dots are set by
    // BannerPageChangeListener when those pages are selected.
    point11.setImageResource(R.drawable.gallery_on);
    point12.setImageResource(R.drawable.gallery_off);
    point13.setImageResource(R.drawable.gallery_off);
	
    viewPager.setOnPageChangeListener(new BannerPageChangeListener(this, login, point11, point12, point13, point21, point22, 
    	point23, point31, point32, point33));
  }

  /**
   * Replaces any listener, including the default stored by an earlier click; passing null brings
   * back the fallback on the next click.
   */
  public void setListener(LoginCallback listener) {
    this.listener = listener;
  }
}
