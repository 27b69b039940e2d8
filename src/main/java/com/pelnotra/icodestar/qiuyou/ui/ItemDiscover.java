/*
 * A horizontal row built in code, with the icon at its natural size and the label filling the rest
 * of the width. Both are taken from the raw attribute set rather than a declared styleable.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One clickable entry of the discover page: an icon and its label side by side, taken from the
 * android:src and android:text of its layout element.
 */
public class ItemDiscover extends LinearLayout {

	private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

	private ImageView iconView;
	private TextView textView;

	public ItemDiscover(Context context) {
		this(context, null);
	}

	public ItemDiscover(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setClickable(true);
		iconView = new ImageView(context);
		textView = new TextView(context);
		// The left padding is 20 raw pixels, not dp.
		textView.setPadding(20, 0, 0, 0);
		addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		if (attrs != null) {
			// getAttributeResourceValue gives the default 0 when the attribute is absent or is not
			// a resource reference. Only @drawable or @string values are therefore used, and a
			// literal android:text string leaves the label empty.
			int icon = attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
			if (icon != 0) {
				iconView.setImageResource(icon);
			}
			int text = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0);
			if (text != 0) {
				textView.setText(text);
			}
		}
	}
}
