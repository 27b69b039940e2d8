/*
 * Wraps a pull-to-refresh list from the handmark library together with a progress bar, both
 * inflated from one layout straight into this frame. The adapter and the top-refresh and
 * bottom-load-more listeners go to the wrapper. Item click and long-click listeners go to the
 * inner ListView returned by getRefreshableView.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.pelnotra.icodestar.qiuyou.R;
import com.handmark.pulltorefresh.library.MyPullToRefreshListView;

public class NoticeListView extends FrameLayout {

    private ProgressBar progressBar;
    private MyPullToRefreshListView listView;

    public NoticeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this frame as root attaches the layout, so view is this frame and both
        // lookups search it.
        View view = LayoutInflater.from(context).inflate(R.layout.notice_list, this);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        listView = (MyPullToRefreshListView) view.findViewById(R.id.noticeListView);
        listView.getRefreshableView().setDividerHeight(0);
    }

    /**
     * Call after a refresh load finishes, so the wrapper leaves its refreshing state.
     */
    public void stopRefresh() {
        listView.onRefreshComplete();
    }

    public void setAdapter(BaseAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setOnBottomLoadMoreListener(com.handmark.pulltorefresh.library.OnBottomLoadMoreListener mOnBottomLoadMoreListener) {
        listView.setOnBottomLoadMoreListener(mOnBottomLoadMoreListener);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.getRefreshableView().setOnItemClickListener(listener);

    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        listView.getRefreshableView().setOnItemLongClickListener(listener);
    }

    public void setOnTopRefreshListener(com.handmark.pulltorefresh.library.OnTopRefreshListener mOnTopRefreshListener) {
        listView.setOnTopRefreshListener(mOnTopRefreshListener);
    }

}
