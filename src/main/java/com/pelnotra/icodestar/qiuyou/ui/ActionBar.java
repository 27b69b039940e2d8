/*
 * Builds a fixed-height bar in code. An inner RelativeLayout holds a back button at the left and a
 * centred single-line title. At the right, the right-edge button, the right button and the city
 * text are chained leftward from the edge. A single ActionBarClickListener, built with this bar,
 * is attached to the four clickable views. The setters only change the text, images, colour or
 * visibility of the views created in init.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;

/**
 * The title bar of the screens (id action_bar_root in their layouts): a left button, the title,
 * the city, a right button and a right-edge button. Clicks on the four buttons go to the
 * ViewActionListener: right edge = first, right = second, left = third, city = fourth.
 */
public class ActionBar extends RelativeLayout {
	/**
	 * Stays null until setActionBarListener is called. Like the four views, it is package-visible
	 * for the classes in this package that are given the bar.
	 */
	ViewActionListener clickListener = null;
	/** The right-edge button. */
	ImageView firstView;
	/** The right button. */
	ImageView secondView;
	/** The left button. */
	ImageView thirdView;
	/** The city. */
	TextView fourthView;
	private TextView titleView;

	public ActionBar(Context context) {
		super(context);
		init(context);
	}

	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// dp() turns 48dp into pixels, which is 96 px on a screen of density 2.0. That value is
		// both the bar height and the side of each square button.
		int barHeight = dp(48);
		RelativeLayout layout = new RelativeLayout(context);
		layout.setId(R.id.action_bar_layout);
		layout.setBackgroundColor(getResources().getColor(R.color.actionbar_bg));
		addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));

		ActionBarClickListener listener = new ActionBarClickListener(this);

		thirdView = new ImageView(context);
		thirdView.setImageResource(R.drawable.btn_selector_back);
		thirdView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		LayoutParams left = new LayoutParams(barHeight, barHeight);
		left.addRule(ALIGN_PARENT_LEFT);
		layout.addView(thirdView, left);

		firstView = new ImageView(context);
		firstView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// Ids are generated because LEFT_OF rules refer to their anchor by id. firstView and
		// secondView need their ids before the next view's rule is built.
		firstView.setId(View.generateViewId());
		LayoutParams rightEdge = new LayoutParams(barHeight, barHeight);
		rightEdge.addRule(ALIGN_PARENT_RIGHT);
		layout.addView(firstView, rightEdge);

		secondView = new ImageView(context);
		secondView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		secondView.setId(View.generateViewId());
		LayoutParams right = new LayoutParams(barHeight, barHeight);
		// secondView sits against firstView, and the city sits against secondView, so the right
		// side reads: city, right button, right-edge button.
		right.addRule(LEFT_OF, firstView.getId());
		layout.addView(secondView, right);

		fourthView = new TextView(context);
		fourthView.setGravity(Gravity.CENTER);
		fourthView.setTextColor(getResources().getColor(R.color.actionbar_title));
		fourthView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		LayoutParams city = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
		city.addRule(LEFT_OF, secondView.getId());
		layout.addView(fourthView, city);

		titleView = new TextView(context);
		titleView.setGravity(Gravity.CENTER);
		titleView.setSingleLine(true);
		titleView.setTextColor(getResources().getColor(R.color.actionbar_title));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		LayoutParams title = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
		// The title is centred on the whole bar, not in the space between the side views.
		title.addRule(CENTER_IN_PARENT);
		layout.addView(titleView, title);

		thirdView.setOnClickListener(listener);
		secondView.setOnClickListener(listener);
		firstView.setOnClickListener(listener);
		fourthView.setOnClickListener(listener);
	}

	private int dp(int value) {
		// applyDimension returns a float that the cast truncates. At density 1.5, 48 gives exactly
		// 72; at density 1.33, 13 gives 17.29, which becomes 17.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}

	public void setActionBarListener(ViewActionListener listener) {
		this.clickListener = listener;
	}

	public void setActionBarTitle(String title) {
		titleView.setText(title);
	}

	public void setTitleColor(int color) {
		titleView.setTextColor(color);
	}

	public void setCityVisibilit(boolean visible) {
		// GONE is used rather than INVISIBLE, so a hidden view gives up its space in the bar. The
		// button visibility setters below work the same way.
		fourthView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setCity(String city) {
		fourthView.setText(city);
	}

	public void setLeftBtnDrawable(int resId) {
		thirdView.setImageResource(resId);
	}

	public void setLeftBtnVisibility(boolean visible) {
		thirdView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setRightBtnDrawable(int resId) {
		secondView.setImageResource(resId);
	}

	public void setRightBtnVisibility(boolean visible) {
		secondView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setRightEdgeBtnDrawable(int resId) {
		firstView.setImageResource(resId);
	}

	public void setRightEdgeBtnVisibility(boolean visible) {
		firstView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
