package com.handmark.pulltorefresh.library;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class c implements OnRefreshListener2{

	final MyPullToRefreshListView listView;
	
	c(MyPullToRefreshListView listView){
		this.listView = listView;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// topRefreshListener must be set before a pull-down, and bottomLoadMoreListener before a
		// pull-up; both receive initialPosition.
		listView.topRefreshListener.onRefresh(listView.initialPosition);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		listView.bottomLoadMoreListener.onLoadMore(listView.initialPosition);
	}
}
