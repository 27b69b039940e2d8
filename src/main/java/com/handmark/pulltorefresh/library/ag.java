/*
 * Holds fixed int ids for the horizontal and vertical header layouts.
 */
package com.handmark.pulltorefresh.library;

// Layout resource ids
public final class ag {

	public static final int pull_to_refresh_header_horizontal = 2130903160;
	public static final int pull_to_refresh_header_vertical = 2130903161;
}
