/*
 * Caches a filter row's option text, placeholder and background container.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 筛选Adapter的Holder
 * 
 */
class OptionHolder {
	TextView text;

	TextView placeholder;

	LinearLayout container;
}
