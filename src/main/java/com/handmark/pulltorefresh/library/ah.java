/*
 * Holds fixed int ids for the pull, release and refreshing labels of three gestures (refresh from
 * the top, refresh from the bottom, and load-more), plus app_name.
 */
package com.handmark.pulltorefresh.library;

// String resource ids
public final class ah {

	/**
	 * Within each group the ids ascend in the order pull, release, refreshing, not in declaration
	 * order.
	 */
	public static final int pull_to_loadMore_pull_label = 2131165190;
	public static final int pull_to_loadMore_refreshing_label = 2131165192;
	public static final int pull_to_loadMore_release_label = 2131165191;
	public static final int pull_to_refresh_from_bottom_pull_label = 2131165187;
	public static final int pull_to_refresh_from_bottom_refreshing_label = 2131165189;
	public static final int pull_to_refresh_from_bottom_release_label = 2131165188;
	public static final int pull_to_refresh_pull_label = 2131165184;
	public static final int pull_to_refresh_refreshing_label = 2131165186;
	public static final int pull_to_refresh_release_label = 2131165185;
	public static final int app_name = 2131165193;
}
