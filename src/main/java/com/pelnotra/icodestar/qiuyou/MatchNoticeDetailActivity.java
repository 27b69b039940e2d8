/*
 * Shows one match's notice: teams, logos, date and status, live TV channels, a head-to-head tab
 * and a comments tab. It also lets the user mark the match as a favourite and schedule a reminder
 * before kick-off. onCreate finds the views in initViews and then fills them in showNotice.
 * onNewIntent runs showNotice again on the same views with the new match. Favourites are the
 * MatchNoticeInfo objects stored under their gameId in the "notice" preferences file. Both
 * showNotice and doRightEdgeAction read and write that file, and both keep isFavorite in step with
 * it.
 */
package com.pelnotra.icodestar.qiuyou;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnotra.icodestar.qiuyou.adapter.ChannelAdapter;
import com.pelnotra.icodestar.qiuyou.adapter.MatchNoticeAdapter;
import com.pelnotra.icodestar.qiuyou.model.MatchNoticeInfo;
import com.pelnotra.icodestar.qiuyou.ui.CommonSearchAllListView;
import com.pelnotra.icodestar.qiuyou.ui.MatchNotice;
import com.pelnotra.icodestar.qiuyou.ui.UcLayoutMatchBar;
import com.pelnotra.icodestar.qiuyou.util.AppManager;
import com.pelnotra.icodestar.qiuyou.util.DateUtils;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.pelnotra.icodestar.qiuyou.util.Logger;
import com.pelnotra.icodestar.qiuyou.util.NotificationUtils;
import com.pelnotra.icodestar.qiuyou.util.PrefsUtils;
import com.pelnotra.icodestar.qiuyou.util.SettingsPrefs;
import com.pelnotra.icodestar.qiuyou.util.ToastUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.e.a.task.TaskRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class MatchNoticeDetailActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private UcLayoutMatchBar matchBar = null;
	static int HEADER_COUNT = 0x65;
	/**
	 * True while this match's notice is stored in noticePrefs; it decides whether the right-edge
	 * tap removes the favourite or adds it.
	 */
	private boolean isFavorite = false;
	boolean hasLoadedDetail = false;
	CommonSearchAllListView refreshListView;
	Context context;
	private LinearLayout contentPanel;
	MatchNoticeInfo matchNotice;
	private TextView statusText, dateText, homeName, awayName, timeText,
			matchTabLabel, homeScoreText, emptyChannelsText;
	private TextView tab1Label, tab2Label, tab3Label, tab4Label, tab2Content,
			tab3Content;
	private RelativeLayout tab1Layout, tab2Layout, tab3Layout, tab4Layout,
			liveLayout;
	private ImageView homeLogo, awayLogo;
	MatchNoticeAdapter noticeAdapter;
	private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;
	private SharedPreferences noticePrefs;
	private ListView channelList;
	/**
	 * Channel names from the match's pipe-separated channel string; used only when that string is
	 * non-empty.
	 */
	List liveChannels;
	/**
	 * Remembered by showNotice so that the live tab later knows whether to show the channel list
	 * or the empty-channels text.
	 */
	private boolean hasLiveChannels;

	/**
	 * Fills every header view from the match and sets the favourite icon from the stored notices.
	 * It needs initViews to have run first, and it can be called again on new intents.
	 */
	private void showNotice(MatchNoticeInfo match) {
		homeName.setText(match.getHomeTeamName());

		imageLoader.displayImage(match.homeTeamLogo, homeLogo,
				imageOptions, null);
		awayName.setText(match.getGuestTeamName());
		imageLoader.displayImage(match.guestTeamLogo,
				awayLogo, imageOptions, null);
		// gameTime holds Unix seconds. The formatted string starts with a four-digit year plus one
		// suffix character, so substring(5, space) keeps only the month and day, and the part
		// after the space is the hour and minute.
		String strTime = DateUtils.formatUnixSeconds(
				Long.parseLong(match.getGameTime()), "yyyy年MM月dd日 HH:mm");
		dateText.setText(strTime.substring(5, strTime.indexOf(" ")));
		timeText.setText(strTime.substring(strTime.indexOf(" ") + 1));
		// Type "8" is shown with the fixed ended string. Any other type goes through
		// getMatchTypeName, and Integer.parseInt throws if the type is not numeric.
		if (match.getType().equals("8")) {
			statusText.setText(getResources().getString(R.string.has_end));
		} else {
			String status = MatchNotice.getMatchTypeName(
					context, Integer.parseInt(match.getType()));
			statusText.setText(status);
		}
		String channel = match.getLiveChannels();
		System.out.println("Tomas:liveChannels=" + channel);
		if (channel == null || channel.equals("")) {
			emptyChannelsText.setVisibility(View.VISIBLE);
			channelList.setVisibility(View.GONE);
			hasLiveChannels = false;
		} else {
			// split takes a regex, so the pipe must be escaped. For example, "A|B" gives the two
			// channels A and B.
			liveChannels = Arrays.asList(channel.split("\\|"));
			ChannelAdapter channelAdapter = new ChannelAdapter(liveChannels);
			channelList.setAdapter(channelAdapter);
			hasLiveChannels = true;
		}
		MatchNoticeInfo noti = null;
		try {
			// A stored object under this gameId means the match is a favourite. A failed read is
			// treated the same as no favourite, so the normal icon is shown.
			noti = (MatchNoticeInfo) PrefsUtils.getObject(noticePrefs,
					match.getGameId());
		} catch (Exception e) {
			e.printStackTrace();
			noti = null;
		}

		if (noti != null) {
			isFavorite = true;
			super.setRightEdgeIcon(R.drawable.collect_red_press);
		} else {
			isFavorite = false;
			super.setRightEdgeIcon(R.drawable.collect_red_normal);
		}

	}

	Map detailMap = null;
	ArrayList historyList = null;
	ArrayList homeRValueList = null;
	ArrayList awayRValueList = null;
	ArrayList againstInfos = new ArrayList();

	// match against info
	final void loadAgainstData(String dataId, String time) {
		if (detailMap == null && HttpHelper.isNetworkAvailable(context)
				&& !"".equals(dataId)) {
			Logger.log("tomas:loadMatchAgainstData--gameDataId=" + dataId
					+ " time=" + time);
			// The request task is given the game data id and time through extras under the keys
			// GameDataId and time.
			extras = new Bundle();
			extras.putString("GameDataId", dataId);
			extras.putString("time", time);
			MatchAgainstRequest request = new MatchAgainstRequest(this);
			MatchAgainstHandler handler = new MatchAgainstHandler(this);
			new TaskRunner(request, handler).start();
			refreshListView.setCommonProgressbarVisibility(View.VISIBLE);
			refreshListView.showState(true, false,"");
		} else if (detailMap == null && !HttpHelper.isNetworkAvailable(context)) {
			refreshListView.showState(true, true,
					getResources().getString(R.string.connect_fail));
		} else if ("".equals(dataId)) {
			refreshListView.showState(true, true,
					getResources().getString(R.string.ahead_loading));
		}

	}

	private void initViews() {
		dateText = (TextView) findViewById(R.id.match_date);
		homeLogo = (ImageView) findViewById(R.id.home_logo);
		homeName = (TextView) findViewById(R.id.home_name);
		homeScoreText = (TextView) findViewById(R.id.home_score);
		statusText = (TextView) findViewById(R.id.match_status);
		timeText = (TextView) findViewById(R.id.match_time);
		awayName = (TextView) findViewById(R.id.away_name);
		awayLogo = (ImageView) findViewById(R.id.away_logo);
		tab1Layout = (RelativeLayout) findViewById(R.id.tab1Layout);
		tab2Layout = (RelativeLayout) findViewById(R.id.tab2Layout);
		tab2Label = (TextView) findViewById(R.id.tab2Label);
		tab2Content = (TextView) findViewById(R.id.tab2Content);
		tab3Layout = (RelativeLayout) findViewById(R.id.tab3Layout);
		tab3Label = (TextView) findViewById(R.id.tab3Label);
		tab3Content = (TextView) findViewById(R.id.tab3Content);
		liveLayout = (RelativeLayout) findViewById(R.id.liveLayout);
		tab1Label = (TextView) findViewById(R.id.tab1Label);
		matchTabLabel = (TextView) findViewById(R.id.matchTabLabel);
		tab4Layout = (RelativeLayout) findViewById(R.id.tab4Layout);
		tab4Label = (TextView) findViewById(R.id.tab4Label);
		refreshListView = (CommonSearchAllListView) findViewById(R.id.refreshlistview);
		contentPanel = (LinearLayout) findViewById(R.id.contentPanel);
		matchBar = (UcLayoutMatchBar) findViewById(R.id.match_detail_sendbar);
		channelList = (ListView) findViewById(R.id.channels);
		emptyChannelsText = (TextView) findViewById(R.id.no_channels);

		// tab2Layout gets no listener of its own; it is shown by the tab1 case of onClick.
		tab1Layout.setOnClickListener(this);
		tab3Layout.setOnClickListener(this);
		liveLayout.setOnClickListener(this);
		tab4Label.setOnClickListener(this);
		tab4Layout.setOnClickListener(this);
		// The screen opens on the live-channel view: the tab1 layout and the comments panel start
		// hidden.
		tab1Layout.setVisibility(View.GONE);
		contentPanel.setVisibility(View.GONE);

		matchBar.setListener(new MatchNoticeAllowCallback(this));

		channelList.setOnItemClickListener(new LiveChannelItemClickListener(this));

		refreshListView.setOnRefreshBtnClickListener(new MatchDataRefreshCallback(this));
	}

	@Override
	public void setupActionBar() {
		super.setRightButtonVisible(false);
		super.setCityVisible(false);
		super.setTitleText(getResources().getString(R.string.match_info));
	}

	@Override
	public void doLeftAction(View view) {
		// Input in the comment bar is cleared before the screen closes.
		matchBar.clearInput();
		finish();
	}

	/**
	 * Toggles the favourite. Removing it deletes the stored notice. Adding it stores the notice
	 * and schedules one reminder, but only if kick-off is more than a second away; otherwise the
	 * flag is reset and the match_over toast is shown.
	 */
	@Override
	public void doRightEdgeAction(View view) {
		if (isFavorite) {
			isFavorite = false;
			view.setBackgroundResource(R.drawable.collect_red_normal);
			PrefsUtils.removeKey(noticePrefs, matchNotice.getGameId());
			view.setSelected(false);
		} else {
			isFavorite = true;

			String str = "yyyy-MM-dd HH:mm:ss";

			// Formatting the Unix seconds and parsing the result back gives kick-off in
			// milliseconds, which can be compared with System.currentTimeMillis.
			long timeUnix = DateUtils.parseToMillis(DateUtils
					.formatUnixSeconds(Long.parseLong(matchNotice.getGameTime()), str), str);

			long currentTime = System.currentTimeMillis();
			long time = timeUnix - currentTime;
			Logger.log("Tomas:时间-alarmTime=" + timeUnix + "  currentTimeMillis="
					+ currentTime + "  time=" + time);
			if (time > 1000) {
				view.setBackgroundResource(R.drawable.collect_red_press);
				view.setSelected(true);

				try {
					PrefsUtils.putObject(noticePrefs, matchNotice.gameId,
							matchNotice);
				} catch (IOException e) {
					e.printStackTrace();
				}
				// remind 3 hours, 1 hour or 15 minutes ahead, whichever is still to come
				if (time > 10800000L) {
					NotificationUtils.scheduleAlarm(context, matchNotice, timeUnix
							- 10800000L);
				} else if (time > 3600000L) {
					NotificationUtils.scheduleAlarm(context, matchNotice, timeUnix
							- 3600000L);
				} else if (time > 900000L) {
					NotificationUtils.scheduleAlarm(context, matchNotice, timeUnix
							- 900000L);
				} else if (time > 1000) {
					NotificationUtils.scheduleAlarm(context, matchNotice, timeUnix);
				}
				boolean hasSetReceiverTime = SettingsPrefs
						.isReceiverRemindTimeSet(context);
				// The first favourite ever made turns on all four reminder-time settings together
				// with the master flag, so MessageRemindActivity shows them all enabled.
				if (!hasSetReceiverTime) {
					SettingsPrefs.setReceiverRemindTimeSet(context, true);
					SettingsPrefs.setLast3HourRemind(context, true);
					SettingsPrefs.setLast1HourRemind(context, true);
					SettingsPrefs.setLast15MinuteRemind(context, true);
					SettingsPrefs.setRemindTimeGameTime(context, true);
				}

			} else {
				isFavorite = false;
				ToastUtil.showToast(context, getResources().getString(R.string.match_over),
						Toast.LENGTH_SHORT);
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The view lookups in initViews must come before showNotice, which writes into those
		// views.
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_match_notice_detail);
		super.onCreate(savedInstanceState);
		context = this;
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_team)
				.showImageForEmptyUri(R.drawable.default_team).showImageOnFail(R.drawable.default_team)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new SimpleBitmapDisplayer()).build();
		// Favourites are read from and written to this file under each match's gameId.
		matchNotice = (MatchNoticeInfo) getIntent().getSerializableExtra(
				"matchNoticeInfo");
		// MessageRemindActivity clears this same "notice" file when
		// reminders are switched off.
		noticePrefs = context.getSharedPreferences(
				"notice", Context.MODE_PRIVATE);

		setupActionBar();
		initViews();
		showNotice(matchNotice);
	}

	@Override
	protected void onDestroy() {
		// The comment bar's timer is stopped and its cached comment draft is deleted, so neither
		// outlives the screen.
		super.onDestroy();
		matchBar.stopTimer();
		matchBar.deleteCommentCache();
		AppManager.getInstance().removeActivity(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		matchNotice = (MatchNoticeInfo) intent.getSerializableExtra("matchNoticeInfo");
		showNotice(matchNotice);
	}

	@Override
	public void onClick(View v) {
		// Each tab branch acts only when its own panel is currently hidden, so tapping the active
		// tab again does nothing. Each branch shows its panel, hides the others and highlights its
		// own label in white.
		switch (v.getId()) {
		case R.id.tab1Layout:
			if (View.GONE == tab2Layout.getVisibility()) {
				tab2Layout.setVisibility(View.VISIBLE);
				channelList.setVisibility(View.GONE);
				contentPanel.setVisibility(View.GONE);
				tab2Content.setVisibility(View.VISIBLE);
				tab3Content.setVisibility(View.GONE);
				matchTabLabel.setVisibility(View.GONE);
				// set text color
				tab2Label.setTextColor(getResources().getColor(
						R.color.white));
				tab3Label.setTextColor(getResources().getColor(
						R.color.desc_color));
				tab1Label.setTextColor(getResources().getColor(
						R.color.desc_color));
				matchBar.clearInput();
				// Opening the head-to-head tab triggers loadAgainstData, which sends a request
				// only if no detail has been loaded yet.
				loadAgainstData(matchNotice.gameDataId, matchNotice.gameTime);
			}
			break;
		case R.id.liveLayout:
			if (View.GONE == channelList.getVisibility()) {

				// The choice between the list and the empty text comes from hasLiveChannels, which
				// showNotice set.
				if (hasLiveChannels) {
					channelList.setVisibility(View.VISIBLE);
					emptyChannelsText.setVisibility(View.GONE);
				} else {
					channelList.setVisibility(View.GONE);
					emptyChannelsText.setVisibility(View.VISIBLE);
				}
				tab2Layout.setVisibility(View.GONE);
				contentPanel.setVisibility(View.GONE);
				matchTabLabel.setVisibility(View.VISIBLE);
				tab2Content.setVisibility(View.GONE);
				tab3Content.setVisibility(View.GONE);
				// set text color
				tab1Label.setTextColor(getResources().getColor(
						R.color.white));
				tab2Label.setTextColor(getResources().getColor(
						R.color.desc_color));
				tab3Label.setTextColor(getResources().getColor(
						R.color.desc_color));
				matchBar.clearInput();
			}
			break;
		case R.id.tab3Layout:
			if (View.GONE == contentPanel.getVisibility()) {
				tab2Layout.setVisibility(View.GONE);
				channelList.setVisibility(View.GONE);
				contentPanel.setVisibility(View.VISIBLE);
				tab2Content.setVisibility(View.GONE);
				tab3Content.setVisibility(View.VISIBLE);
				matchTabLabel.setVisibility(View.GONE);
				// set text color
				tab3Label.setTextColor(getResources().getColor(
						R.color.white));
				tab2Label.setTextColor(getResources().getColor(
						R.color.desc_color));
				tab1Label.setTextColor(getResources().getColor(
						R.color.desc_color));
				// Comments page 1 for this gameId is loaded unless hasLoadedDetail is already
				// true.
				if (!hasLoadedDetail) {
					matchBar.loadComments(1, matchNotice.getGameId());
				}
			}
			break;

		default:
			break;
		}
	}
}
