/*
 * Holds fixed int ids for the slide-in and slide-out animations at the top and bottom edges.
 */
package com.handmark.pulltorefresh.library;

// Animation resource ids
public final class ac {

	public static final int slide_in_from_bottom = 2130968592;
	public static final int slide_in_from_top = 2130968593;
	public static final int slide_out_to_bottom = 2130968596;
	public static final int slide_out_to_top = 2130968597;
}
