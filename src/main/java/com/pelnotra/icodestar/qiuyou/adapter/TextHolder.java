/*
 * Caches the single label view of a text list row.
 */
package com.pelnotra.icodestar.qiuyou.adapter;

import android.widget.TextView;

/**
 * 文字+框列表Adapter的Holder
 * 
 */
class TextHolder {
	TextView text;
}
