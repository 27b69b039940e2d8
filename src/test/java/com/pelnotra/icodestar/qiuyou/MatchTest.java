/*
 * Robolectric tests that drive the match tab of MainActivity and the screens it opens, against
 * stub servers that AppDriver starts before each test. Each test starts the main screen through
 * MainSteps, then acts on real views by clicking, pulling lists and moving time forward with
 * MainSteps.pass or driver.run. It then checks what the app left behind: rows read back as
 * "|"-joined text, toasts, the "notice" shared preferences, scheduled alarms, notifications, saved
 * files and the activities started next. Every test runs in its own instance, and the screens it
 * opened are closed afterwards so the next test starts from the main screen.
 */
package com.pelnotra.icodestar.qiuyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.e.a.file.ObjectStore;
import com.handmark.pulltorefresh.library.MyPullToRefreshListView;
import com.pelnotra.icodestar.qiuyou.service.AlarmService;
import com.pelnotra.icodestar.qiuyou.ui.PanelMatch;
import com.pelnotra.icodestar.qiuyou.util.SettingsPrefs;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/** The match tab: notices with their banner, reminders, the league filter, news, videos and the match detail. */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {

    /**
     * One driver per test instance, because JUnit builds a new instance for each test; MainSteps
     * uses it to start screens and to move time forward.
     */
    private final AppDriver driver = new AppDriver();

    /**
     * Runs before every test so each one finds the stub servers up, including the test that stops
     * them and restarts them itself.
     */
    @Before
    public void startStubs() {
        AppDriver.startStubs();
    }

    /**
     * Closes every screen the test opened, so activities, popups or started detail screens do not
     * carry over into the next test.
     */
    @After
    public void closeScreens() {
        MainSteps.closeAll(driver);
    }

    /**
     * The notice list is wrapped in a pull-to-refresh view; rows, and the banner that sits among
     * them, are found through the inner ListView, while pulls go to the wrapper.
     */
    private static ListView notices(MainActivity main) {
        return ((MyPullToRefreshListView) main.findViewById(R.id.match_notice_listview)).getRefreshableView();
    }

    @Test
    public void noticesListTheComingMatchesByDayUnderTheBannerAndPageByPulling() throws Exception {
        MainActivity main = MainSteps.startMain(driver, false);
        ListView list = notices(main);
        List<String> rows = MainSteps.rows(list, 1);
        // The first row is the day header for today, formatted in the default locale, so the test
        // builds the same string from the current date.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd EEEE").format(new Date()), rows.get(0));
        // A match already under way shows "比赛中" in its time slot, while the next one shows an
        // HH:mm kick-off time.
        assertTrue(rows.get(1), rows.get(1).matches("切尔西\\|英超\\|比赛中\\|曼联"));
        assertTrue(rows.get(2), rows.get(2).matches("曼联\\|英超\\|\\d\\d:\\d\\d\\|阿森纳"));

        TextView bannerTitle = (TextView) list.findViewById(R.id.banner_title);
        for (int dot : new int[] {R.id.point1, R.id.point2, R.id.point3, R.id.point4, R.id.point5}) {
            assertEquals(View.VISIBLE, list.findViewById(dot).getVisibility());
        }
        ViewPager banner = (ViewPager) list.findViewById(R.id.viewpager);
        int page = banner.getCurrentItem();
        // After 5.1 seconds the banner has moved on exactly one page, so it turns automatically at
        // least once, but not twice, in that span.
        MainSteps.pass(driver, 5100);
        assertEquals(page + 1, banner.getCurrentItem());

        int firstPage = list.getAdapter().getCount();
        // The list is scrolled to two rows before its end so that the pull at the bottom is taken
        // as a request for the next page.
        list.setSelection(firstPage - 2);
        MainSteps.pass(driver, 200);
        View pullable = main.findViewById(R.id.match_notice_listview);
        MainSteps.pull(pullable, false);
        MainSteps.pass(driver, 1000);
        List<String> more = MainSteps.rows(list, 1);
        assertTrue(list.getAdapter().getCount() > firstPage);
        // substring(0, 7) covers "阿森纳|欧冠|", which is 3 + 1 + 2 + 1 = 7 characters, so only the
        // home team and league of the newest last row are checked.
        assertEquals("阿森纳|欧冠|" , more.get(more.size() - 1).substring(0, 7));

        list.setSelection(0);
        MainSteps.pass(driver, 200);
        MainSteps.pull(pullable, true);
        MainSteps.pass(driver, 1000);
        // A pull at the top reloads from the first page, so the count falls back to the size
        // before paging.
        assertEquals(firstPage, list.getAdapter().getCount());
    }

    @Test
    public void aRowsAlarmAreaStoresTheReminderWhoseAlarmPostsTheNoticeThatOpensTheMatch() throws Exception {
        MainActivity main = MainSteps.startMain(driver, false);
        // Cleared first, because a reminder left over from another test would turn the tap below
        // into a removal.
        main.getSharedPreferences("notice", 0).edit().clear().commit();
        ListView list = notices(main);
        // Taken before the tap, so the time to kick-off worked out from the alarm is measured from
        // a moment no later than when the reminder was set.
        long before = System.currentTimeMillis();
        MainSteps.row(list, R.id.text, "曼联").findViewById(R.id.item_layout).performClick();
        assertEquals("已设置比赛提醒", ShadowToast.getTextOfLatestToast());
        assertTrue(main.getSharedPreferences("notice", 0).contains("1001"));
        MainSteps.pass(driver, 100);
        assertTrue(MainSteps.row(list, R.id.text, "曼联").findViewById(R.id.remind_icon).isSelected());

        // Kick-off is about 5 hours away: the first alarm goes 3 hours before it.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        // The first alarm fires 3 hours before kick-off, so adding 3 hours gives kick-off. For
        // example, an alarm at before + 1.5 h gives 4.5 h, which lies inside the required range of
        // more than 4 h and at most 5 h.
        long toKickoff = alarm.triggerAtTime + 3 * 3600 * 1000L - before;
        assertTrue(toKickoff > 4 * 3600 * 1000L && toKickoff <= 5 * 3600 * 1000L);
        alarm.operation.send();
        driver.run(200);
        // Firing the alarm's PendingIntent has to start AlarmService; the service then posts the
        // notice.
        assertTrue(driver.services.containsKey(AlarmService.class));
        // The notification id is 10000 plus the match id, so match 1001 posts under 11001.
        Notification notice = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(10000 + 1001);
        assertEquals("比赛提醒", shadowOf(notice).getContentTitle().toString());
        assertEquals("比赛提醒：英超 曼联对阿森纳 3小时后开赛", shadowOf(notice).getContentText().toString());
        notice.contentIntent.send();
        MatchNoticeDetailActivity detail = driver.runUntil(MatchNoticeDetailActivity.class, 2000);
        assertEquals("曼联", ((TextView) detail.findViewById(R.id.home_name)).getText().toString());
        assertEquals("阿森纳", ((TextView) detail.findViewById(R.id.away_name)).getText().toString());

        // A second tap on the same row removes the reminder and its key again.
        MainSteps.row(list, R.id.text, "曼联").findViewById(R.id.item_layout).performClick();
        assertFalse(main.getSharedPreferences("notice", 0).contains("1001"));
        MainSteps.row(list, R.id.text, "切尔西").findViewById(R.id.item_layout).performClick();
        // A match that has already started refuses the reminder and stores nothing under its id.
        assertEquals("比赛已开始，无法设置提醒", ShadowToast.getTextOfLatestToast());
        assertFalse(main.getSharedPreferences("notice", 0).contains("1013"));
    }

    @Test
    public void withTheThreeHourReminderOffTheFirstAlarmOnlySetsTheOneHourOne() throws Exception {
        MainActivity main = MainSteps.startMain(driver, false);
        main.getSharedPreferences("notice", 0).edit().clear().commit();
        // With the 3-hour reminder switched off, the first alarm still fires but must not post a
        // notice.
        SettingsPrefs.setLast3HourRemind(main, false);
        MainSteps.row(notices(main), R.id.text, "曼联").findViewById(R.id.item_layout).performClick();
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm first = shadowOf(alarms).getNextScheduledAlarm();
        first.operation.send();
        driver.run(200);
        NotificationManager notices = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(null, shadowOf(notices).getNotification(10000 + 1001));
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(alarms).getNextScheduledAlarm();
        // The next alarm is scheduled exactly 2 hours after the first, that is 1 hour before
        // kick-off, since the first fired 3 hours before it.
        assertEquals(2 * 3600 * 1000L, next.triggerAtTime - first.triggerAtTime);
    }

    /** The league item of the filter popup whose label reads name. */
    private static View league(View popup, String name) {
        // The popup lays the leagues out as rows of items, so both levels are walked and each
        // item's item_label is compared with name.
        ViewGroup rows = (ViewGroup) popup.findViewById(R.id.row_container);
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                TextView label = (TextView) row.getChildAt(j).findViewById(R.id.item_label);
                if (name.equals(label.getText().toString())) {
                    return row.getChildAt(j);
                }
            }
        }
        // Failing with an AssertionError makes a missing league a clear test failure rather than a
        // null pointer later on.
        throw new AssertionError("no league " + name);
    }

    @Test
    public void theLeagueFilterReloadsTheNoticesWithTheChosenLeagues() throws Exception {
        MainActivity main = MainSteps.startMain(driver, false);
        main.findViewById(R.id.dropdown_button).performClick();
        assertTrue(main.popupWindow.isShowing());
        View popup = main.popupWindow.getContentView();
        String[] names = {"英超", "西甲", "意甲", "德甲", "中超", "欧冠", "世界杯"};
        for (String name : names) {
            // Every league starts selected.
            assertTrue(name, league(popup, name).findViewById(R.id.item_value).isSelected());
        }
        league(popup, "西甲").performClick();
        assertFalse(league(popup, "西甲").findViewById(R.id.item_value).isSelected());
        // Invert flips each item, so 西甲 becomes the only selected league and the other six are
        // cleared.
        popup.findViewById(R.id.invert_button).performClick();
        assertTrue(league(popup, "西甲").findViewById(R.id.item_value).isSelected());
        assertFalse(league(popup, "英超").findViewById(R.id.item_value).isSelected());
        // Selecting 德甲 as well leaves 西甲 and 德甲 as the only chosen leagues when the choice is
        // confirmed.
        league(popup, "德甲").performClick();
        popup.findViewById(R.id.confirm_button).performClick();
        assertFalse(main.popupWindow.isShowing());
        MainSteps.pass(driver, 500);
        List<String> rows = MainSteps.rows(notices(main), 1);
        // The 8 rows include day headers, which the loop below lets through with the \d{4}- date
        // pattern.
        assertEquals(8, rows.size());
        for (String row : rows) {
            assertTrue(row, row.contains("西甲") || row.contains("德甲") || row.matches("\\d{4}-.*"));
        }
        // Confirming saves the choice to MatchType.ini as a map from string keys to Boolean
        // selected flags.
        Map<?, ?> saved = (Map<?, ?>) ObjectStore.load(AppDriver.FILES + "MatchType.ini");
        assertEquals(Boolean.TRUE, saved.get("2"));
        assertEquals(Boolean.FALSE, saved.get("1"));

        main.findViewById(R.id.dropdown_button).performClick();
        // Select all followed by invert clears every league, which confirm then refuses with a
        // toast while keeping the popup open.
        popup.findViewById(R.id.select_all_button).performClick();
        assertTrue(league(popup, "英超").findViewById(R.id.item_value).isSelected());
        popup.findViewById(R.id.invert_button).performClick();
        popup.findViewById(R.id.confirm_button).performClick();
        assertEquals("请至少选择一个联赛", ShadowToast.getTextOfLatestToast());
        assertTrue(main.popupWindow.isShowing());
        // Cancel closes the popup and brings back the last confirmed choice, 西甲 on and 英超 off,
        // rather than the cleared state.
        popup.findViewById(R.id.cancel_button).performClick();
        assertFalse(main.popupWindow.isShowing());
        assertTrue(league(popup, "西甲").findViewById(R.id.item_value).isSelected());
        assertFalse(league(popup, "英超").findViewById(R.id.item_value).isSelected());
    }

    /** Shows banner page index and taps it. */
    private void tapBanner(ViewPager banner, int index) throws Exception {
        // Jumps without smooth scrolling; the 100 ms pass that follows lets the pager lay the page
        // out before the tap.
        banner.setCurrentItem(index, false);
        MainSteps.pass(driver, 100);
        // ViewPager keeps neighbouring pages as children too, so the page on screen is the child
        // whose left edge equals the pager's scroll offset, not the child at index.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                banner.getChildAt(i).findViewById(R.id.match_notice_banner_ll).performClick();
                return;
            }
        }
        throw new AssertionError("banner page " + index + " not shown");
    }

    @Test
    public void bannersOpenTheAdTheWorldCupAndTheHighlightedMatch() throws Exception {
        MainActivity main = MainSteps.startMain(driver, false);
        ViewPager banner = (ViewPager) notices(main).findViewById(R.id.viewpager);
        // Page 1 is the advert, which opens a web page; page 2 opens the highlighted match; page 0
        // opens the World Cup screen.
        tapBanner(banner, 1);
        AdvertisementActivity ad = driver.runUntil(AdvertisementActivity.class, 2000);
        WebView web = (WebView) ad.findViewById(R.id.activity_advertisement_web);
        assertEquals("http://api.example/ad/summer.html", shadowOf(web).getLastLoadedUrl());

        tapBanner(banner, 2);
        MatchNoticeDetailActivity detail = driver.runUntil(MatchNoticeDetailActivity.class, 2000);
        assertEquals("曼联", ((TextView) detail.findViewById(R.id.home_name)).getText().toString());

        tapBanner(banner, 0);
        driver.runUntil(WorldCupActivity.class, 3000);
        // Lets the World Cup screen run for half a second after it starts, before the screens are
        // closed.
        driver.run(500);
    }

    @Test
    public void newsListPagesByPullingAndATapOpensTheStory() throws Exception {
        MainActivity main = MainSteps.startMain(driver, false);
        main.findViewById(R.id.news_rl).performClick();
        MainSteps.pass(driver, 500);
        View news = main.findViewById(R.id.match_news_uc);
        MyPullToRefreshListView pullable = (MyPullToRefreshListView) news.findViewById(R.id.common_search_all_listview);
        ListView list = pullable.getRefreshableView();
        List<String> rows = MainSteps.rows(list, 0);
        // The first page holds 10 stories, shown as summary|title.
        assertEquals(10, rows.size());
        assertEquals("本周末曼联将在主场迎战阿森纳，两队近期状态均佳。|曼联主场迎战阿森纳", rows.get(0));

        list.setSelection(list.getAdapter().getCount() - 2);
        MainSteps.pass(driver, 200);
        MainSteps.pull(pullable, false);
        MainSteps.pass(driver, 1000);
        // Paging adds 2 stories, making 12; the next pull at the end finds nothing more, shows a
        // toast and keeps 12.
        assertEquals(12, MainSteps.rows(list, 0).size());
        list.setSelection(list.getAdapter().getCount() - 2);
        MainSteps.pass(driver, 200);
        MainSteps.pull(pullable, false);
        MainSteps.pass(driver, 1000);
        assertEquals("已经是最新了", ShadowToast.getTextOfLatestToast());
        assertEquals(12, MainSteps.rows(list, 0).size());
        list.setSelection(0);
        MainSteps.pass(driver, 200);
        MainSteps.pull(pullable, true);
        MainSteps.pass(driver, 1000);
        // The pull from the top goes back to the first page of 10.
        assertEquals(10, MainSteps.rows(list, 0).size());

        MainSteps.tapRow(list, R.id.channel_subtitle, "国家德比前瞻");
        MatchNewsDetailActivity story = driver.runUntil(MatchNewsDetailActivity.class, 2000);
        assertEquals("国家德比前瞻", ((TextView) story.findViewById(R.id.news_title)).getText().toString());
        assertEquals("皇马与巴萨将再次相遇，双方主力悉数回归。",
                ((TextView) story.findViewById(R.id.news_summary)).getText().toString());
        assertEquals("球友体育", ((TextView) story.findViewById(R.id.reply_count)).getText().toString());
        assertEquals("小李", ((TextView) story.findViewById(R.id.view_count)).getText().toString());
        assertEquals(View.VISIBLE, story.findViewById(R.id.cover_image).getVisibility());
    }

    @Test
    public void videosRetryOnceOnlinePageByPullingFollowTheLeagueFilterAndATapHandsTheUrlToAViewer() throws Exception {
        MainActivity main = MainSteps.startMain(driver, false);
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the video tab shows the network tip and a message in place of a
        // list, and it loads nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.findViewById(R.id.video_rl).performClick();
        View videos = main.findViewById(R.id.match_video_uc);
        assertEquals(View.VISIBLE, main.findViewById(R.id.match_network_tips_tv).getVisibility());
        assertEquals("网络不可用，请检查网络设置",
                ((TextView) videos.findViewById(R.id.common_search_all_none_tips_tv)).getText().toString());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // With the network restored, the refresh link loads the first page.
        videos.findViewById(R.id.common_search_all_refresh_tv).performClick();
        MainSteps.pass(driver, 500);
        MyPullToRefreshListView pullable = (MyPullToRefreshListView) videos.findViewById(R.id.common_search_all_listview);
        ListView list = pullable.getRefreshableView();
        List<String> rows = MainSteps.rows(list, 0);
        assertEquals(10, rows.size());
        assertTrue(rows.get(0), rows.get(0).matches("曼联vs阿森纳 赛前发布会\\|\\d{4}-\\d\\d-\\d\\d"));

        list.setSelection(list.getAdapter().getCount() - 2);
        MainSteps.pass(driver, 200);
        MainSteps.pull(pullable, false);
        MainSteps.pass(driver, 1000);
        assertEquals(12, MainSteps.rows(list, 0).size());
        list.setSelection(list.getAdapter().getCount() - 2);
        MainSteps.pass(driver, 200);
        MainSteps.pull(pullable, false);
        MainSteps.pass(driver, 1000);
        // The second pull at the end finds no more videos, shows a toast, and the top pull below
        // goes back to 10 rows.
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        list.setSelection(0);
        MainSteps.pass(driver, 200);
        MainSteps.pull(pullable, true);
        MainSteps.pass(driver, 1000);
        assertEquals(10, MainSteps.rows(list, 0).size());

        MainSteps.tapRow(list, R.id.video_title, "国家德比 经典回顾");
        // A tapped video is not played in-app: its URL goes out in an ACTION_VIEW intent.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://files.example/video/2.mp4", view.getDataString());

        main.findViewById(R.id.dropdown_button).performClick();
        View popup = main.popupWindow.getContentView();
        // Invert then 西甲 leaves only 西甲 selected, whatever was confirmed before, as long as every
        // league was selected when the popup opened; the video list reloads to the 2 matching
        // rows.
        popup.findViewById(R.id.invert_button).performClick();
        league(popup, "西甲").performClick();
        popup.findViewById(R.id.confirm_button).performClick();
        MainSteps.pass(driver, 500);
        rows = MainSteps.rows(list, 0);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).startsWith("国家德比"));
    }

    @Test
    public void matchDetailShowsTheMatchItsChannelsAgainstDataAndComments() throws Exception {
        // The saved send time is removed so that the one-minute limit on comments does not block
        // the first send below.
        AppDriver.clearFiles("SendMatchCommentTime.ini");
        MainActivity main = MainSteps.startMain(driver, false);
        ListView list = notices(main);
        // The countdown text is read off the row before the tap, because the detail screen must
        // show the same kick-off text.
        String kickoff = ((TextView) MainSteps.row(list, R.id.text, "曼联").findViewById(R.id.countdown)).getText().toString();
        MainSteps.tapRow(list, R.id.text, "曼联");
        MatchNoticeDetailActivity detail = driver.runUntil(MatchNoticeDetailActivity.class, 2000);
        assertEquals("曼联", text(detail, R.id.home_name));
        assertEquals("阿森纳", text(detail, R.id.away_name));
        assertEquals("英超", text(detail, R.id.match_status));
        assertEquals(kickoff, text(detail, R.id.match_time));
        assertEquals(new SimpleDateFormat("MM月dd日").format(new Date()), text(detail, R.id.match_date));

        detail.findViewById(R.id.liveLayout).performClick();
        ListView channels = (ListView) detail.findViewById(R.id.channels);
        assertEquals(View.VISIBLE, channels.getVisibility());
        // The live tap reveals the channel list with 2 entries; the chosen channel opens the
        // player on that channel's URL.
        assertEquals(2, channels.getAdapter().getCount());
        View live = MainSteps.row(channels, R.id.live_channel_name, "http://files.example/live/1001");
        channels.performItemClick(live, 1, 1);
        VideoPlayActivity player = driver.runUntil(VideoPlayActivity.class, 2000);
        assertEquals("http://files.example/live/1001", shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadedUrl());
        // The player is dropped from the driver's started screens once it has been checked.
        driver.started.remove(player);

        // The first commit hides the against-data tab (initViews); its tap still loads the data.
        detail.findViewById(R.id.tab1Layout).performClick();
        MainSteps.pass(driver, 500);
        ListView against = ((MyPullToRefreshListView) detail.findViewById(R.id.refreshlistview)
                .findViewById(R.id.common_search_all_listview)).getRefreshableView();
        List<String> rows = MainSteps.rows(against, 0);
        assertEquals("历史交锋", rows.get(0));
        assertTrue(rows.get(1), rows.get(1).endsWith("|英超|曼联|2-1|阿森纳"));
        // After the head-to-head rows comes the recent-form header and the home team; the away
        // team's recent form follows the first blank row.
        assertEquals(Arrays.asList("近期战绩", "曼联"), rows.subList(3, 5));
        assertEquals("阿森纳", rows.get(rows.indexOf("") + 1));

        detail.findViewById(R.id.tab3Layout).performClick();
        MainSteps.pass(driver, 500);
        // No one has commented on this match yet, so opening the comments tab shows the
        // no-more-comments toast.
        assertEquals("没有更多评论了", ShadowToast.getTextOfLatestToast());
        EditText input = (EditText) detail.findViewById(R.id.layout_match_bar_edit);
        input.setText("曼联必胜");
        detail.findViewById(R.id.layout_match_bar_btn).performClick();
        // Sending while signed out opens the login screen instead of posting; after signing in,
        // the same tap posts the text.
        assertEquals(".AccountLoginActivity", MainSteps.nextStarted(detail));
        String me = MainSteps.signIn(driver);
        detail.findViewById(R.id.layout_match_bar_btn).performClick();
        MainSteps.pass(driver, 500);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", input.getText().toString());
        ListView comments = ((MyPullToRefreshListView) detail.findViewById(R.id.common_list_view)
                .findViewById(R.id.common_search_all_listview)).getRefreshableView();
        // A sent comment clears the input and appears as the top row, in the form name|text.
        assertEquals(me + "|曼联必胜", MainSteps.rows(comments, 0).get(0));
        input.setText("再来一条");
        detail.findViewById(R.id.layout_match_bar_btn).performClick();
        // A second comment within a minute is refused, and the list keeps the single comment.
        assertEquals("发言太快了，请一分钟后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(1, MainSteps.rows(comments, 0).size());

        detail.findViewById(R.id.liveLayout).performClick();
        assertEquals(View.VISIBLE, channels.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.no_channels).getVisibility());
    }

    /**
     * Reads the text shown in the TextView with the given id on activity.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theCommentPollShowsAnotherFansNewCommentWithinAMinute() throws Exception {
        MainActivity main = MainSteps.startMain(driver, false);
        MainSteps.tapRow(notices(main), R.id.text, "切尔西");
        MatchNoticeDetailActivity detail = driver.runUntil(MatchNoticeDetailActivity.class, 2000);
        detail.findViewById(R.id.tab3Layout).performClick();
        MainSteps.pass(driver, 500);
        ListView comments = ((MyPullToRefreshListView) detail.findViewById(R.id.common_list_view)
                .findViewById(R.id.common_search_all_listview)).getRefreshableView();
        // With no comments yet, the comment list has no adapter at all.
        assertEquals(null, comments.getAdapter());

        // Waiting past the next second means the fan's comment is stamped later than the time the
        // list loaded, so the poll counts it as new.
        driver.run(1100); // the poll asks for comments newer than the second the list loaded in
        String fan = MainSteps.newUser();
        // The fan's comment goes straight to the stub server, not through this screen, so only the
        // poll can bring it in.
        MainSteps.post("addgamemes", "userid", MainSteps.userId(fan), "id", "1013", "content", "蓝军加油");
        // Running 62 seconds covers a poll interval of up to about a minute.
        driver.run(62000);
        assertEquals(Arrays.asList(fan + "|蓝军加油"), MainSteps.rows(comments, 0));
    }

    @Test
    public void withTheServerOutOfReachTheNoticesOfferARetryAndTheFilterOnlyCloses() throws Exception {
        // Stops the stubs so the start-up load fails; the finally block restarts them even if
        // starting the main screen throws, so the retry below and the later tests find them
        // running.
        AppDriver.startStubs().stop();
        MainActivity main;
        try {
            main = MainSteps.startMain(driver, false);
            MainSteps.pass(driver, 500);
        } finally {
            AppDriver.startStubs();
        }
        assertTrue(ShadowToast.showedToast("下载失败"));
        assertEquals("网络异常，请重试", text(main, R.id.match_notice_tip_text));
        main.findViewById(R.id.dropdown_button).performClick();
        View popup = main.popupWindow.getContentView();
        // Without loaded leagues, the filter popup shows a hint, and confirm only closes it.
        assertEquals(View.VISIBLE, popup.findViewById(R.id.hint_text).getVisibility());
        popup.findViewById(R.id.confirm_button).performClick();
        assertFalse(main.popupWindow.isShowing());

        // With the server back, retry reloads the notices, hides the tip layout and shows the same
        // rows as a normal start.
        main.findViewById(R.id.match_notice_retry).performClick();
        MainSteps.pass(driver, 500);
        assertEquals(View.GONE, main.findViewById(R.id.match_notice_tip_layout).getVisibility());
        assertEquals("切尔西|英超|比赛中|曼联", MainSteps.rows(notices(main), 1).get(1));
    }

    @Test
    public void theMatchPanelListsItsRowsAndEachTabShowsOnlyItsPanel() {
        // The panel is built straight from the application context with no activity around it; its
        // list holds 100 rows.
        PanelMatch panel = new PanelMatch(RuntimeEnvironment.getApplication());
        assertEquals(100, ((ListView) panel.findViewById(R.id.panel_home_list)).getAdapter().getCount());
        panel.findViewById(R.id.panel_home_tab_2).performClick();
        // Tapping tab 2 leaves panel 2 as the only one of the three panels that is visible.
        assertEquals(View.GONE, panel.findViewById(R.id.panel_home_1).getVisibility());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.panel_home_2).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.panel_home_3).getVisibility());
    }
}
