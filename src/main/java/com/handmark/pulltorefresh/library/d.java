package com.handmark.pulltorefresh.library;

public interface d{
	/**
	 * Called on pull-up with initialPosition, which is 0 until setModeFlags.
	 */
	void onLoadMore(int position);
}
