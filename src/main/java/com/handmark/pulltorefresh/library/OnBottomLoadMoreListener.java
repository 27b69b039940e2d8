/*
 * Callback for a pull from the list's end, given the list view's initialPosition.
 */
package com.handmark.pulltorefresh.library;

public interface OnBottomLoadMoreListener{
	void onLoadMore(int position);
}
