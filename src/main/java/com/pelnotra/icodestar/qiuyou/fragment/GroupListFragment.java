/*
 * Shows up to eight group tables stacked in one layout, each built from a header row and one
 * numbered row per PlaceInfo. onCreate prepares the image options, and onCreateView inflates the
 * layout and caches each group's container and ListView. startSync starts a TaskRunner built from
 * a loader and a callback that both receive this fragment. fillGroup is package-private: it takes
 * a group name and that group's PlaceInfo list, and appends rows to the matching group. The
 * per-group state lives in eight parallel sets of fields, one set per group.
 */
package com.pelnotra.icodestar.qiuyou.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.adapter.MatchBarAdapter;
import com.pelnotra.icodestar.qiuyou.config.AppPaths;
import com.pelnotra.icodestar.qiuyou.model.PlaceInfo;
import com.pelnotra.icodestar.qiuyou.ui.MatchBarCommentItemView;
import com.pelnotra.icodestar.qiuyou.ui.MatchBarTextItemView;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.pelnotra.icodestar.qiuyou.view.ListViewHelper;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Every per-group field comes in eight copies, and fillGroup's if-chain selects one copy. Adding a
 * group therefore needs a field of each kind, two view ids, two string ids and a new branch.
 */
public class GroupListFragment extends Fragment {
    /**
     * Set to the host activity in onCreateView. fillGroup and startSync read strings and inflaters
     * from it, so neither may run before the view is created.
     */
    Context context = null;
    /**
     * Row lists, one per group, recreated empty by createView. fillGroup only appends to them, so
     * each call for a group adds another header and another set of rows.
     */
    private List group1Items = null;
    private List group2Items = null;
    private List group3Items = null;
    private List group4Items = null;
    private List group5Items = null;
    private List group6Items = null;
    private List group7Items = null;
    private List group8Items = null;
    private MatchBarAdapter group1Adapter = null;
    private MatchBarAdapter group2Adapter = null;
    private MatchBarAdapter group3Adapter = null;
    private MatchBarAdapter group4Adapter = null;
    private MatchBarAdapter group5Adapter = null;
    private MatchBarAdapter group6Adapter = null;
    private MatchBarAdapter group7Adapter = null;
    private MatchBarAdapter group8Adapter = null;
    /**
     * Wrappers that fillGroup switches to VISIBLE when their group is filled. Any other visibility
     * comes from the layout.
     */
    private LinearLayout group1Container = null;
    private LinearLayout group2Container = null;
    private LinearLayout group3Container = null;
    private LinearLayout group4Container = null;
    private LinearLayout group5Container = null;
    private LinearLayout group6Container = null;
    private LinearLayout group7Container = null;
    private LinearLayout group8Container = null;
    /**
     * fillGroup gives each of these a new adapter and then sizes it to its rows.
     */
    private ListView group1List = null;
    private ListView group2List = null;
    private ListView group3List = null;
    private ListView group4List = null;
    private ListView group5List = null;
    private ListView group6List = null;
    private ListView group7List = null;
    private ListView group8List = null;
    private MatchBarAdapter listAdapter = null;
    /**
     * Built once in onCreate and shared by every comment row. It must exist before fillGroup
     * creates rows.
     */
    private DisplayImageOptions displayOptions = null;
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader = null;
    /**
     * Replaced on each startSync. If submitSync runs before any startSync, this is null and the
     * failure is only printed inside submitSync's try.
     */
    UniqueIdHolder syncTask = null;

    /**
     * Resets all eight row lists and looks up each group's container and list in a freshly
     * inflated layout. MATCH_PARENT is set by hand because inflating with a null parent drops the
     * root's XML layout params.
     */
    private View createView(final Context context) {
        this.context = context;
        this.group1Items = new ArrayList();
        this.group2Items = new ArrayList();
        this.group3Items = new ArrayList();
        this.group4Items = new ArrayList();
        this.group5Items = new ArrayList();
        this.group6Items = new ArrayList();
        this.group7Items = new ArrayList();
        this.group8Items = new ArrayList();

        ViewGroup mainView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_group_list, null);
        mainView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.group1Container = (LinearLayout) mainView.findViewById(R.id.group1_container);
        this.group2Container = (LinearLayout) mainView.findViewById(R.id.group2_container);
        this.group3Container = (LinearLayout) mainView.findViewById(R.id.group3_container);
        this.group4Container = (LinearLayout) mainView.findViewById(R.id.group4_container);
        this.group5Container = (LinearLayout) mainView.findViewById(R.id.group5_container);
        this.group6Container = (LinearLayout) mainView.findViewById(R.id.group6_container);
        this.group7Container = (LinearLayout) mainView.findViewById(R.id.group7_container);
        this.group8Container = (LinearLayout) mainView.findViewById(R.id.group8_container);

        this.group1List = (ListView) mainView.findViewById(R.id.group1_list_view);
        this.group2List = (ListView) mainView.findViewById(R.id.group2_list_view);
        this.group3List = (ListView) mainView.findViewById(R.id.group3_list_view);
        this.group4List = (ListView) mainView.findViewById(R.id.group4_list_view);
        this.group5List = (ListView) mainView.findViewById(R.id.group5_list_view);
        this.group6List = (ListView) mainView.findViewById(R.id.group6_list_view);
        this.group7List = (ListView) mainView.findViewById(R.id.group7_list_view);
        this.group8List = (ListView) mainView.findViewById(R.id.group8_list_view);

        return mainView;
    }

    /**
     * Compares targetName in order against the eight wc_groupN strings; the first equal one wins,
     * and targetName must equal one of them. Example: a name equal to wc_group3 with two places
     * adds a wc_group3_name header and rows ranked 1 and 2 to group3Items, shows group3Container
     * and gives group3List a new adapter.
     */
    final void fillGroup(String targetName, List nameData) {
        List targetItems = null;
        ListView targetList = null;
        MatchBarAdapter targetAdapter = null;
        String groupName = "";
        if (targetName.equals(this.context.getString(R.string.wc_group1))) {
            groupName = this.context.getString(R.string.wc_group1_name);
            targetList = this.group1List;
            targetAdapter = this.group1Adapter;
            targetItems = this.group1Items;
            this.group1Container.setVisibility(View.VISIBLE);
        } else if (targetName.equals(this.context.getString(R.string.wc_group2))) {
            groupName = this.context.getString(R.string.wc_group2_name);
            targetList = this.group2List;
            targetAdapter = this.group2Adapter;
            targetItems = this.group2Items;
            this.group2Container.setVisibility(View.VISIBLE);
        } else if (targetName.equals(this.context.getString(R.string.wc_group3))) {
            groupName = this.context.getString(R.string.wc_group3_name);
            targetList = this.group3List;
            targetAdapter = this.group3Adapter;
            targetItems = this.group3Items;
            this.group3Container.setVisibility(View.VISIBLE);
        } else if (targetName.equals(this.context.getString(R.string.wc_group4))) {
            groupName = this.context.getString(R.string.wc_group4_name);
            targetList = this.group4List;
            targetAdapter = this.group4Adapter;
            targetItems = this.group4Items;
            this.group4Container.setVisibility(View.VISIBLE);
        } else if (targetName.equals(this.context.getString(R.string.wc_group5))) {
            groupName = this.context.getString(R.string.wc_group5_name);
            targetList = this.group5List;
            targetAdapter = this.group5Adapter;
            targetItems = this.group5Items;
            this.group5Container.setVisibility(View.VISIBLE);
        } else if (targetName.equals(this.context.getString(R.string.wc_group6))) {
            groupName = this.context.getString(R.string.wc_group6_name);
            targetList = this.group6List;
            targetAdapter = this.group6Adapter;
            targetItems = this.group6Items;
            this.group6Container.setVisibility(View.VISIBLE);
        } else if (targetName.equals(this.context.getString(R.string.wc_group7))) {
            groupName = this.context.getString(R.string.wc_group7_name);
            targetList = this.group7List;
            targetAdapter = this.group7Adapter;
            targetItems = this.group7Items;
            this.group7Container.setVisibility(View.VISIBLE);
        } else if (targetName.equals(this.context.getString(R.string.wc_group8))) {
            groupName = this.context.getString(R.string.wc_group8_name);
            targetList = this.group8List;
            targetAdapter = this.group8Adapter;
            targetItems = this.group8Items;
            this.group8Container.setVisibility(View.VISIBLE);
        }

        // The header goes in first, so position 0 of the list is the group title and the data rows
        // follow.
        targetItems.add(new MatchBarTextItemView(groupName));
        // Ranks start at 1: element i is passed i + 1, so the third place shows 3. Every element
        // must be a PlaceInfo, or the cast fails.
        for (int i = 0; i < nameData.size(); i++) {
            PlaceInfo item = (PlaceInfo) nameData.get(i);
            targetItems.add(new MatchBarCommentItemView(item, this.displayOptions, this.imageLoader, i + 1));
        }

        // A new adapter is built on every call and covers the whole accumulated list, not only the
        // rows just added.
        targetAdapter = new MatchBarAdapter(this.context, LayoutInflater.from(this.context));
        targetAdapter.setItems(targetItems);

        targetList.setAdapter(targetAdapter);
        // Must follow setAdapter, because the height is taken from the rows that the new adapter
        // supplies.
        ListViewHelper.setListViewHeightByChildren(targetList);
    }

    /**
     * Takes the shared ImageLoader instance. Loading, empty-URI and failed images all show
     * icon_default; images are cached in memory and on disk, and EXIF orientation is applied. A
     * radius of 0 gives square corners.
     */
    private void initImageLoader() {
        this.imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_default).showImageForEmptyUri(R.drawable.icon_default).showImageOnFail(R.drawable.icon_default).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(0)).build();
    }

    /**
     * Each run gets a new UniqueIdHolder, whose uuid submitSync uses to cancel. Needs context set
     * by onCreateView.
     */
    public void startSync() {
        // Any exception while setting up the load dismisses the loading dialog and shows
        // msg_load_fail. After a normal start, this method does not dismiss the dialog.
        try {
            this.syncTask = new UniqueIdHolder();
            com.e.a.ui.LoadingDialog.showLoading(this.context, this.context.getString(R.string.msg_load), true);
            // The loader and the callback each get a reference to this fragment, which gives them
            // its package-private fields and fillGroup.
            WorldCupIntegralLoader integralTask = new WorldCupIntegralLoader(this);
            final WorldCupGroupCallback integralCallback = new WorldCupGroupCallback(this);
            com.e.a.task.TaskRunner taskRunner = new com.e.a.task.TaskRunner(integralTask, integralCallback);
            taskRunner.start();
        } catch (Exception e) {
            e.printStackTrace();
            com.e.a.ui.LoadingDialog.dismissLoading(this.context);
            ToastUtil.showToast(this.context, this.context.getString(R.string.msg_load_fail), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Cancels the HttpHelper request registered under the current syncTask's uuid. Any exception
     * is printed and swallowed, including the one caused by syncTask still being null.
     */
    public void submitSync() {
        try {
            HttpHelper.getInstance().cancelRequest(this.syncTask.getUuid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Image options are built here, before onCreateView, so they exist by the time rows are
     * created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImageLoader();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each new view refreshes context from the activity; createView then rebuilds every row
        // list and view reference.
        this.context = getActivity();
        return createView(this.context);
    }

    /**
     * Analytics pause and resume are gated by the same AppPaths.cacheEnabled flag, so calls are
     * made either in pairs or not at all.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (AppPaths.cacheEnabled) {
            MobclickAgent.onPause(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppPaths.cacheEnabled) {
            MobclickAgent.onResume(getActivity());
        }
    }
}
