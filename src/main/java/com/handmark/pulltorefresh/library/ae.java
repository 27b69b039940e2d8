/*
 * Holds fixed int ids for the flip and rotate pull images, the indicator arrow and its top and
 * bottom backgrounds, a twelve-frame loading sequence, and pb_loading.
 */
package com.handmark.pulltorefresh.library;

// Drawable resource ids
public final class ae {

	public static final int default_ptr_flip = 2130837746;
	public static final int default_ptr_rotate = 2130837747;
	public static final int indicator_arrow = 2130837845;
	public static final int indicator_bg_bottom = 2130837846;
	public static final int indicator_bg_top = 2130837847;
	
	/**
	 * loading_06 is declared first, but the ids still run in frame order, one apart from
	 * loading_01 up to loading_12.
	 */
	public static final int loading_06 = 2130837885;
	public static final int loading_01 = 2130837880;
	public static final int loading_02 = 2130837881;
	public static final int loading_03 = 2130837882;
	public static final int loading_04 = 2130837883;
	public static final int loading_05 = 2130837884;
	public static final int loading_07 = 2130837886;
	public static final int loading_08 = 2130837887;
	public static final int loading_09 = 2130837888;
	public static final int loading_10 = 2130837889;
	public static final int loading_11 = 2130837890;
	public static final int loading_12 = 2130837891;
	
	public static final int pb_loading = 2130838012;
}
