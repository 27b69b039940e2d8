/*
 * Shows the World Cup schedule screen: a live countdown to targetTime, nine group tabs over one
 * match list, and buttons to the winner-pick and vote screens. A Timer runs CountdownTask every
 * second, and CountdownHandler applies its messages to the text fields shared with it. The first
 * loadTab fetches every group at once through ScheduleLoader and ScheduleCallback; while groups is
 * non-empty, later tab taps read from it without another request. Package-visible fields are
 * written and read directly by those helper classes.
 */
package com.pelnotra.icodestar.qiuyou.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.WinnerOnMyMindActivity;
import com.pelnotra.icodestar.qiuyou.WorldCupVoteActivity;
import com.pelnotra.icodestar.qiuyou.adapter.MatchBarAdapter;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.config.AppPaths;
import com.pelnotra.icodestar.qiuyou.model.DetailBean;
import com.pelnotra.icodestar.qiuyou.model.ListResult;
import com.pelnotra.icodestar.qiuyou.ui.MatchBarMatchItemView;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.e.a.task.TaskRunner;
import com.e.a.ui.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;

public class WorldCupFragment extends Fragment implements View.OnClickListener {
	Context context = null;
	private Timer timer = null;
	private List items = null;
	/**
	 * True until showMatches creates the adapter; after that the adapter is reused and only its
	 * items change.
	 */
	private boolean firstLoad = true;
	TextView countdownStatus = null;
	private ImageButton winnerButton = null;
	private ImageButton voteButton = null;
	TextView daysText = null;
	TextView hoursText = null;
	TextView minsText = null;
	private TextView winnerText = null;
	private TextView voteText = null;
	private TextView tab0 = null;
	private TextView tab1 = null;
	private TextView tab2 = null;
	private TextView tab3 = null;
	private TextView tab4 = null;
	private TextView tab5 = null;
	private TextView tab6 = null;
	private TextView tab7 = null;
	private TextView tab8 = null;
	private TextView emptyText = null;
	private ListView listView = null;
	private List tabViews = null;
	/**
	 * Read by CountdownHandler and CountdownTask; set from the application's server time when the
	 * view is created.
	 */
	Calendar targetTime = null;
	private MatchBarAdapter adapter = null;
	private DisplayImageOptions imageOptions = null;
	private ImageLoader imageLoader = null;
	/**
	 * Holds one ListResult per tab; it stays empty until ScheduleCallback fills it, and loadTab
	 * fetches only while it is empty.
	 */
	List groups = null;
	ListResult currentGroup = null;
	
	/**
	 * Created for each schedule fetch in loadTab and null until then, which reportPage's catch
	 * absorbs.
	 */
	UniqueIdHolder idHolder = null;
		
	
	private View createView(Context context) {
		this.context = context;
		items = new ArrayList();
		groups = new ArrayList();
		
		AppInfo app = (AppInfo) ((Activity) this.context).getApplication();
		// Captured once per view creation; the countdown does not refresh it.
		targetTime = app.getServerTime();
		
		ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.wc_schedule, null);
		layout.setLayoutParams(new ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT));
		winnerButton = (ImageButton) layout.findViewById(R.id.wc_schedule_imagebutton_left);
		voteButton = (ImageButton) layout.findViewById(R.id.wc_schedule_imagebutton_right);
		countdownStatus = (TextView) layout.findViewById(R.id.wc_schedule_textview_bottom_left1);
		daysText = (TextView) layout.findViewById(R.id.wc_schedule_textview_bottom_left2);
		hoursText = (TextView) layout.findViewById(R.id.wc_schedule_textview_bottom_right2);
		minsText = (TextView) layout.findViewById(R.id.wc_schedule_textview_bottom_right4);
		winnerText = (TextView) layout.findViewById(R.id.wc_schedule_textview_bottom_left3);
		voteText = (TextView) layout.findViewById(R.id.wc_schedule_textview_bottom_right3);
		emptyText = (TextView) layout.findViewById(R.id.wc_schedule_textview_empty);
		listView = (ListView) layout.findViewById(R.id.wc_schedule_listview_matches);
		
		tab0 = (TextView) layout.findViewById(R.id.wc_schedule_bar1);
		tab1 = (TextView) layout.findViewById(R.id.wc_schedule_bar2);
		tab2 = (TextView) layout.findViewById(R.id.wc_schedule_bar3);
		tab3 = (TextView) layout.findViewById(R.id.wc_schedule_bar4);
		tab4 = (TextView) layout.findViewById(R.id.wc_schedule_bar5);
		tab5 = (TextView) layout.findViewById(R.id.wc_schedule_bar6);
		tab6 = (TextView) layout.findViewById(R.id.wc_schedule_bar7);
		tab7 = (TextView) layout.findViewById(R.id.wc_schedule_bar8);
		tab8 = (TextView) layout.findViewById(R.id.wc_schedule_bar9);		
		tab0.setOnClickListener(this);
		tab1.setOnClickListener(this);
		tab2.setOnClickListener(this);
		tab3.setOnClickListener(this);
		tab4.setOnClickListener(this);
		tab5.setOnClickListener(this);
		tab6.setOnClickListener(this);
		tab7.setOnClickListener(this);
		tab8.setOnClickListener(this);
		// Tags 0 to 8 are the group indices that onClick parses and passes to loadTab.
		tab0.setTag(0);
		tab1.setTag(1);
		tab2.setTag(2);
		tab3.setTag(3);
		tab4.setTag(4);
		tab5.setTag(5);
		tab6.setTag(6);
		tab7.setTag(7);
		tab8.setTag(8);
		// Lists the tabs in order so selectTab can restyle all nine at once.
		tabViews = new ArrayList();
		tabViews.add(tab0);
		tabViews.add(tab1);
		tabViews.add(tab2);
		tabViews.add(tab3);
		tabViews.add(tab4);
		tabViews.add(tab5);
		tabViews.add(tab6);
		tabViews.add(tab7);
		tabViews.add(tab8);
		winnerButton.setOnClickListener(this);
		voteButton.setOnClickListener(this);
		winnerText.setOnClickListener(this);
		voteText.setOnClickListener(this);
		
		// The countdown starts with the view, and tab0 is styled as selected before any data has
		// loaded.
		startCountdown();
		selectTab(tab0);
		
		return layout;
	}
	
	@SuppressWarnings("deprecation")
	private void selectTab(View tab) {
		// Uses an identity comparison: only the passed view gets the white selected style, and
		// every other tab is reset.
		for(Object item : tabViews) {
			TextView textView = (TextView) item;
			if(tab != item) { 
				textView.setTextColor(getResources().getColor(R.color.wc_schedule_tab));
				textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_wc_schedule_bar_not_selected));
			} else { 
				textView.setTextColor(getResources().getColor(R.color.white));
				textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_wc_schedule_bar_selected));
			}
		}
	}
	
	/**
	 * Rebuilds items as one MatchBarMatchItemView per DetailBean in result, passing index to each
	 * row.
	 */
	final void showMatches(ListResult result, int index)  {	
		items.clear();

		if(null == result) {
			adapter.setItems(items);
			adapter.notifyDataSetChanged();
		}
		
		for(Object item : result.getItems()) {
			DetailBean detail = (DetailBean)item; 
			MatchBarMatchItemView itemView = new MatchBarMatchItemView(detail, imageOptions, imageLoader, index);
			items.add(itemView);
		}
		
		if(items != null) {
			// The first call creates the adapter and attaches it to the list, and adapter stays
			// null until then; later calls swap the item list and notify.
			if(firstLoad) {
				adapter = new MatchBarAdapter(context, LayoutInflater.from(context));
				adapter.setItems(items);
				listView.setAdapter(adapter);
				firstLoad = false;
			} else {
				adapter.setItems(items);
				adapter.notifyDataSetChanged();
			}
			
			if(listView.getCount() != 0) { //滚到第一条
				listView.setSelection(0);
			}
		}
	}
	
	private void initImageLoader() {
		imageLoader = ImageLoader.getInstance();
		// Radius 15 rounds the corners of the head icons shown in match rows.
		com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer animation = new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(15);
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_headicon)
				.showImageForEmptyUri(R.drawable.default_headicon)
				.showImageOnFail(R.drawable.default_headicon)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.displayer(animation)
				.build();
	}
	
	/**
	 * The Handler binds to the calling thread, here the UI thread via createView, so its messages
	 * update views there; the task runs at once, then every 1000 milliseconds.
	 */
	public void startCountdown() {
		Handler handler = new CountdownHandler(this);
		timer = new Timer();
		timer.schedule(new CountdownTask(this, handler), 0, 1000);
	}
	
	public void loadTab(int index) {
		try {
			// On the fetch path a new request id is made, a loading dialog opens for
			// ScheduleCallback to dismiss, and the tapped index is handed to the callback so it
			// shows that tab once loaded.
			if(groups != null && groups.size() == 0) {
				idHolder = new UniqueIdHolder();
				LoadingDialog.showLoading(context, context.getString(R.string.loading_waiting_text), true);
				TaskRunner runner = new TaskRunner(new ScheduleLoader(this), new ScheduleCallback(this, index));
				runner.start();
			} else {
				// With eight groups there is no ListResult at index 8, so the list is cleared and
				// the empty text shown; for example, groups.size() == 8 with a tap on tab8 lands
				// here.
				if(index == 8 && groups.size() == 8) { //第九个Tab得特殊处理
					emptyText.setVisibility(View.VISIBLE);
					items.clear();
					adapter.setItems(items);
					adapter.notifyDataSetChanged();
				} else {
					// Any other index reads its cached group, and emptyText is hidden again after
					// a visit to the ninth tab.
					ListResult result = (ListResult) groups.get(index);
					showMatches(result, index);
					emptyText.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			// Errors are printed and the loading dialog is closed in case the fetch path had
			// opened it.
			e.printStackTrace();
			LoadingDialog.dismissLoading(context);
		}
	}
	
	public void stopCountdown() {
		timer.cancel();
		timer = null;
	}
	
	public void reportPage() {
		try {
			// Cancels the outstanding schedule request by its id; exceptions are printed and
			// ignored.
			HttpHelper.getInstance().cancelRequest(idHolder.getUuid());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
    	// Runs after onCreateView, so the views and the countdown are ready when the first fetch
    	// begins.
    	loadTab(0); //第一次先显示第一个选项卡数据
	}

	@Override
	public void onClick(View view) {
		if(view == winnerButton || view == winnerText) {
			Intent intent = new Intent(context, WinnerOnMyMindActivity.class);
			startActivity(intent);
		} else if(view== voteButton || view == voteText) {
			Intent intent = new Intent(context, WorldCupVoteActivity.class);
			startActivity(intent);
		} else { //Tab切换
			selectTab(view);
			// The tag is turned into text and parsed back to an int; for example, tab3 carries 3
			// and loads groups.get(3).
			String index = "" + view.getTag();
			loadTab(Integer.parseInt(index));
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initImageLoader();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		return createView(context);
	}
	
	@Override
	public void onDestroyView() {
		// Stops the per-second task when the view goes, so no more messages reach the views of a
		// destroyed layout.
		if(timer != null) {
			timer.cancel();
		}
		super.onDestroyView();
	}
	
	@Override
	public void onPause() {
		super.onPause();
        if(AppPaths.cacheEnabled) {
        	MobclickAgent.onPause(getActivity());  //umeng stat
        }
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if(AppPaths.cacheEnabled) {
			MobclickAgent.onResume(getActivity());  //umeng stat
		}
	}
}
