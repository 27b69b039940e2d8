/*
 * Callback for a pull from the list's start, given the list view's initialPosition.
 */
package com.handmark.pulltorefresh.library;

public interface OnTopRefreshListener{
	void onRefresh(int position);
}
