/*
 * Routes the base view's pull-down and pull-up callbacks to the list view's top and bottom
 * listeners, passing its initialPosition. The fields are read at each pull, so listeners set after
 * construction still apply.
 */
package com.handmark.pulltorefresh.library;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class PullListenerForwarder implements OnRefreshListener2{

	final MyPullToRefreshListView listView;
	
	PullListenerForwarder(MyPullToRefreshListView listView){
		this.listView = listView;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		listView.topRefreshListener.onRefresh(listView.initialPosition);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		listView.bottomLoadMoreListener.onLoadMore(listView.initialPosition);
	}
}
