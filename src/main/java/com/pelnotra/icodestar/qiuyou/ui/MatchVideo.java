/*
 * Shows a video list for a chosen type, with pull-to-refresh and load-more. The view inflates a
 * list layout and wires its refresh, load-more, item-click and retry callbacks to helper objects
 * that each receive this view. It keeps one Bundle of request parameters (system, type, page), and
 * every load rewrites that Bundle before starting. changeType starts a fresh first-page load,
 * loadPage a reload and loadMore a further page. Each of the three pairs a task object with a
 * result handler in a TaskRunner and starts it.
 */
package com.pelnotra.icodestar.qiuyou.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.adapter.VideoListAdapter;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.e.a.task.TaskRunner;

import java.util.ArrayList;

public class MatchVideo extends LinearLayout {

    Handler handler = new MatchVideoHandler(this);
    Context context;
    CommonSearchAllListView listView;
    VideoListAdapter adapter;
    /**
     * changeType reads null as nothing loaded yet, so its first call loads whenever the network is
     * available.
     */
    ArrayList list;
    Bundle params;

    int page = 1;
    String type = "";
    String keyword = "";

    private String domain = "qq.com";
    private String extension = "swf";

    private NoticeMarker listener = null;

    public MatchVideo(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initView(context);

    }

    public MatchVideo(Context context) {
        super(context);

        this.context = context;
        initView(context);

    }

    /**
     * Called from initView, so params exists before any load method writes into it. system is
     * fixed at "1", while type and page start from the field values ("" and 1).
     */
    private void initParams() {
        params = new Bundle();
        params.putString("system", "1");
        params.putString("type", type);
        params.putString("page", "" + page);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.common_search_all_list, null);
        android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        view.setLayoutParams(lp);
        listView = (CommonSearchAllListView) view.findViewById(R.id.search_all_listview);
        listView.setOnTopRefreshListener(new VideoPullDownListener(this));
        listView.setOnBottomLoadMoreListener(new VideoLoadMoreListener(this));
        listView.setRefreshMode(View.VISIBLE, true, true);
        listView.setTipState(true, false, "");
        listView.setOnItemClickCommonListener(new VideoItemClickListener(this, context));
        listView.setOnRefreshBtnClickListener(new VideoRetryListener(this));
        initParams();
        addView(view);

    }

    /**
     * Rewrites only the page and type entries of params. The page and type fields keep their old
     * values, so a later changeType compares against the type it last stored itself.
     */
    public void loadPage(int page2, String type) {

        params.putString("page", page2 + "");
        params.putString("type", type);

        MatchVideoReloadTask retryTask = new MatchVideoReloadTask(this);

        MatchVideoListRefresher retryTaskHandler = new MatchVideoListRefresher(this);
        TaskRunner runner = new TaskRunner(retryTask, retryTaskHandler);

        runner.start();
    }

    public void changeType(String type) {
        // Loads only with network, and only when nothing is loaded yet or the type differs.
        // Example: with list set and type already "x", changeType("x") does nothing. With a
        // different type but no network it also does nothing, because the else branch needs list
        // to be null.
        if ((list == null || !type.equals(this.type)) && HttpHelper.isNetworkAvailable(context)) {

            this.type = type;
            keyword = type;
            // Page resets to 1, so a type switch always starts from the first page.
            page = 1;

            params.putString("page", page + "");
            params.putString("type", type);

            MatchVideoLoadTask task = new MatchVideoLoadTask(this);

            MatchVideoListUpdater loader = new MatchVideoListUpdater(this);
            TaskRunner runner = new TaskRunner(task, loader);

            runner.start();
            listView.setCommonProgressbarVisibility(View.VISIBLE);
            listView.setTipState(true, false, "");
        } else if (list == null && !HttpHelper.isNetworkAvailable(context)) {
            // Nothing loaded and no network: the network tip is shown instead. keyword records the
            // requested type while the type field keeps its old value.
            listView.setTipState(true, true, getResources().getString(R.string.netchoicemsg));
            keyword = type;
        }
    }

    /**
     * Same parameter rewrite as loadPage, but paired with the retry task and the list parser. The
     * caller supplies the page number; this method never advances the page field.
     */
    public void loadMore(int page2, String type) {

        params.putString("page", page2 + "");
        params.putString("type", type);

        MatchVideoRetryTask retryTask = new MatchVideoRetryTask(this);

        MatchVideoListParser retryTaskHandler = new MatchVideoListParser(this);
        TaskRunner runner = new TaskRunner(retryTask, retryTaskHandler);

        runner.start();

    }

    public void setListener(NoticeMarker listener) {
        this.listener = listener;
    }

}
