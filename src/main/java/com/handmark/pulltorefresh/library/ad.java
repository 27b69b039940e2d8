/*
 * Holds fixed int ids for five dimensions: the header and footer paddings and the indicator's
 * corner radius and paddings.
 */
package com.handmark.pulltorefresh.library;

// Dimension resource ids
public final class ad {

	public static final int header_footer_left_right_padding = 2131099651;
	public static final int header_footer_top_bottom_padding = 2131099652;
	public static final int indicator_corner_radius = 2131099649;
	public static final int indicator_internal_padding = 2131099650;
	public static final int indicator_right_padding = 2131099648;
}
