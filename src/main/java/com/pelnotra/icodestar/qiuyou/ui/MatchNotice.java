package com.pelnotra.icodestar.qiuyou.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.pelnotra.icodestar.qiuyou.R;
import com.pelnotra.icodestar.qiuyou.adapter.MatchBannerItem;
import com.pelnotra.icodestar.qiuyou.adapter.MatchBannerPagerAdapter;
import com.pelnotra.icodestar.qiuyou.model.MatchNoticeInfo;
import com.pelnotra.icodestar.qiuyou.util.DateUtils;
import com.pelnotra.icodestar.qiuyou.view.UniqueIdHolder;
import com.e.a.task.TaskRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Panel listing coming matches (赛事预告): a banner header, then the matches grouped under date
 * title rows. Every load reads its values from the shared requestParams bundle, so each load path
 * writes "page" and "tag" into it before starting its task.
 */
public class MatchNotice extends LinearLayout {

	/** Row types of MatchNoticeAdapter: banner header, date title, match row. */
	public static final int TYPE_HEADER = 0;
	public static final int TYPE_DATE = 1;
	public static final int TYPE_ITEM = 2;

	/** Title rows carry this 9-character prefix in their time, followed by the title text. */
	private static final String DATE_TITLE_PREFIX = "datetitle";

	Context context;
	Activity activity;
	Handler handler = new MatchNoticeHandler(this);
	Bundle requestParams;
	int pageIndex = 1;
	String pageCursor = "";
	/** The league types (comma-joined codes) of the last load. */
	String loadType = "";
	Map<String, Object> resultMap;
	/** Server time of the last answer, in Unix seconds. */
	Long serviceTime;
	long currentSystemTimeMillis;
	ArrayList<MatchBannerItem> bannerList;
	String[] titles;
	int currentBannerIndex = 0;
	boolean isAutoScrolling = false;
	Runnable autoScrollRunnable = new MatchNoticeAutoScroller(this);
	MatchNoticeHeaderHolder headerHolder;
	NoticeViewHolder viewHolder;
	MatchBannerPagerAdapter pagerAdapter;
	ArrayList<MatchNoticeInfo> matchNoticeList;
	ArrayList<MatchNoticeInfo> commonList = new ArrayList<MatchNoticeInfo>();
	String lastGroupDate = "";
	MatchNoticeAdapter adapter;
	MyPullToRefreshListView listView;
	SharedPreferences preferences;

	private ProgressBar progressBar;
	private View tipLayout;
	private TextView tipText;
	private View retryButton;

	public MatchNotice(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MatchNotice(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		this.activity = (Activity) context;
		preferences = context.getSharedPreferences("notice", Context.MODE_PRIVATE);
		requestParams = new Bundle();
		requestParams.putString("type", loadType);
		requestParams.putString("page", "" + pageIndex);
		requestParams.putString("tag", pageCursor);
		// The tag HttpHelper keeps the request under, so it is not taken for another panel's.
		requestParams.putString("httpPostId", new UniqueIdHolder().getUuid());

		ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_match_notice, null);
		view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		listView = (MyPullToRefreshListView) view.findViewById(R.id.match_notice_listview);
		progressBar = (ProgressBar) view.findViewById(R.id.match_notice_progress);
		tipLayout = view.findViewById(R.id.match_notice_tip_layout);
		tipText = (TextView) view.findViewById(R.id.match_notice_tip_text);
		retryButton = view.findViewById(R.id.match_notice_retry);

		listView.setOnTopRefreshListener(new MatchNoticeTopRefreshListener(this));
		listView.setOnBottomLoadMoreListener(new MatchNoticeBottomRefreshListener(this));
		listView.setOnItemClickListener(new MatchNoticeItemClickListener(this));
		retryButton.setOnClickListener(new MatchNoticeRetryListener(this));
		showProgress(false, false, "");
		addView(view);
	}

	/**
	 * First load of the given league types: page 1, the whole list rebuilt by
	 * MatchNoticeResponseHandler.
	 */
	public void load(String type) {
		loadType = type;
		pageIndex = 1;
		requestParams.putString("type", type);
		requestParams.putString("page", "" + pageIndex);
		requestParams.putString("tag", pageCursor);
		setCommonProgressbarVisibility(View.VISIBLE);
		showProgress(true, false, "");
		new TaskRunner(new MatchNoticeRequest(this), new MatchNoticeResponseHandler(this)).start();
	}

	/** Pull-down: reloads the given page and replaces the list. */
	void refreshData(int page, String cursor) {
		requestParams.putString("page", "" + page);
		requestParams.putString("tag", cursor);
		new TaskRunner(new MatchNoticeFetchRequest(this), new MatchNoticeRefreshResponseHandler(this)).start();
	}

	/** Pull-up: loads the given page and appends it. */
	void loadMoreData(int page, String cursor) {
		requestParams.putString("page", "" + page);
		requestParams.putString("tag", cursor);
		new TaskRunner(new MatchNoticeRetryRequest(this), new MatchNoticeLoadHandler(this)).start();
	}

	/**
	 * Appends the matches to commonList, putting a date title row before each match whose day
	 * differs from the previous one. Also renews the banner titles from bannerList, which every
	 * caller sets before appending.
	 */
	void appendToCommonList(List<MatchNoticeInfo> list) {
		int size = bannerList == null ? 0 : bannerList.size();
		titles = new String[Math.max(size, 1)];
		titles[0] = "";
		for (int i = 0; i < size; i++) {
			MatchBannerItem item = bannerList.get(i);
			if (item instanceof MatchNoticeInfo) {
				MatchNoticeInfo info = (MatchNoticeInfo) item;
				titles[i] = info.getHomeTeamName() + " VS " + info.getGuestTeamName();
			} else {
				titles[i] = "";
			}
		}
		for (MatchNoticeInfo info : list) {
			String day = DateUtils.formatUnixSeconds(Long.parseLong(info.getGameTime()), "yyyy-MM-dd EEEE");
			if (!day.equals(lastGroupDate)) {
				lastGroupDate = day;
				MatchNoticeInfo title = new MatchNoticeInfo();
				title.setGameTime(DATE_TITLE_PREFIX + day);
				commonList.add(title);
			}
			commonList.add(info);
		}
	}

	/** Starts the 5-second banner loop. */
	void startAutoScroll() {
		isAutoScrolling = true;
		handler.removeCallbacks(autoScrollRunnable);
		handler.postDelayed(autoScrollRunnable, 5000L);
	}

	void stopAutoScroll() {
		isAutoScrolling = false;
		handler.removeCallbacks(autoScrollRunnable);
	}

	void setCommonProgressbarVisibility(int visibility) {
		progressBar.setVisibility(visibility);
	}

	/**
	 * Shows or hides the tip area; with showText the message and the retry button show too.
	 */
	void showProgress(boolean show, boolean showText, String text) {
		tipLayout.setVisibility(show ? View.VISIBLE : View.GONE);
		tipText.setVisibility(showText ? View.VISIBLE : View.GONE);
		retryButton.setVisibility(showText ? View.VISIBLE : View.GONE);
		tipText.setText(text);
	}

	/**
	 * League name of a league type code, from the match_type_names array; a code outside it gives
	 * an empty name.
	 */
	public static String getMatchTypeName(Context context, int type) {
		String[] names = context.getResources().getStringArray(R.array.match_type_names);
		return type >= 0 && type < names.length ? names[type] : "";
	}
}
