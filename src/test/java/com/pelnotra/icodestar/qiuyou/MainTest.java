/*
 * Covers the main screen end to end: the four-tab pager and its title, the guide and the double
 * back exit, and the Mine, Discover and Settings tabs with the screens they start. It also covers
 * feedback, clearing chats, logout and the update offer. Each test starts through
 * MainSteps.startMain, which rewrites the saved flag files, and signs in through MainSteps where
 * needed. It advances the app with driver.run or MainSteps.pass, then reads views, Robolectric
 * shadows, preferences, the database and files. The release tests publish release 1 again in
 * finally.
 */
package com.pelnotra.icodestar.qiuyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.e.a.file.ObjectStore;
import com.pelnotra.icodestar.qiuyou.app.AppFlags;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.db.QiuYouDbHelper;
import com.pelnotra.icodestar.qiuyou.service.AcService;
import com.pelnotra.icodestar.qiuyou.ui.MessageDialog;
import com.pelnotra.icodestar.qiuyou.util.SettingsPrefs;
import com.pelnotra.icodestar.qiuyou.xmpp.XmService;
import com.umeng.fb.FeedbackActivity;

import java.io.File;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/** The main screen: its four tabs, the guide, the back key, the Mine, Discover and Settings tabs, the version check. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own driver, its own started
     * screens and its own services map.
     */
    private final AppDriver driver = new AppDriver();

    @Before
    public void startStubs() {
        // startStubs returns the object whose publishRelease the update tests use; it is called
        // before every test.
        AppDriver.startStubs();
    }

    @After
    public void closeScreens() {
        // @After also runs after a failed test, so started screens are destroyed either way.
        MainSteps.closeAll(driver);
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.textview_title)).getText().toString();
    }

    @Test
    public void tappingOrSwipingATabChangesThePageAndTheTitle() throws Exception {
        MainActivity main = MainSteps.startMain(driver, false);
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.radio_group_tabs);
        // There are four tabs; tab 0 starts selected and its title is shown.
        assertEquals(4, tabs.getChildCount());
        assertEquals("赛事", title(main));
        assertTrue(tabs.getChildAt(0).isSelected());

        MainSteps.tapTab(main, 2);
        driver.run(100);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("我的", title(main));
        // The title icon is hidden away from tab 0 and comes back when tab 0 is selected again.
        assertEquals(View.GONE, main.findViewById(R.id.titleIcon).getVisibility());

        // setCurrentItem moves the pager as a swipe does; the radio selection must follow,
        // selecting tab 3 and clearing tab 2.
        pager.setCurrentItem(3);
        driver.run(100);
        assertEquals("设置", title(main));
        assertTrue(tabs.getChildAt(3).isSelected());
        assertFalse(tabs.getChildAt(2).isSelected());
        pager.setCurrentItem(1);
        driver.run(100);
        assertEquals("发现", title(main));
        MainSteps.tapTab(main, 0);
        driver.run(100);
        assertEquals("赛事", title(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.titleIcon).getVisibility());
    }

    @Test
    public void theGuideShowsOnceAndBackTwiceClosesTheAppAndItsServices() throws Exception {
        MainActivity main = MainSteps.startMain(driver, true);
        View guide = main.findViewById(R.id.layout_guide);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // Showing the guide already saved visible=false to ApkInfo.ini, so a later start skips it;
        // a tap hides it.
        assertFalse(((AppFlags) ObjectStore.load(AppDriver.FILES + "ApkInfo.ini")).visible);
        guide.performClick();
        assertEquals(View.GONE, guide.getVisibility());
        assertTrue(driver.services.containsKey(AcService.class));

        // The first back only shows the press-again toast; the second finishes the screen and
        // stops both AcService and XmService.
        main.onBackPressed();
        assertEquals("再按一次退出球友", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        driver.run(100);
        assertTrue(main.isFinishing());
        assertFalse(driver.services.containsKey(AcService.class));
        assertFalse(driver.services.containsKey(XmService.class));
    }

    @Test
    public void mineOffersSignInThenShowsTheUserAndOpensItsScreensAndABroadcastMarksTheTab() throws Exception {
        MainActivity main = MainSteps.startMain(driver, false);
        MainSteps.tapTab(main, 2);
        driver.run(100);
        main.findViewById(R.id.personalcenter_login_tv).performClick();
        // Signed out, the sign-in text asks for AccountLoginActivity; nextStarted gives the short
        // class name with a leading dot.
        assertEquals(".AccountLoginActivity", MainSteps.nextStarted(main));

        String name = MainSteps.signIn(driver);
        TextView userName = (TextView) main.findViewById(R.id.personalcenter_username_tv);
        assertEquals(View.VISIBLE, userName.getVisibility());
        assertEquals(name, userName.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.personalcenter_logining_rl).getVisibility());
        // rows and screens are parallel: a click on rows[i] must ask for screens[i].
        int[] rows = {R.id.personalcentere_mymsg_fl, R.id.personalcenter_myFriend_ll, R.id.personalcenter_myclub_ll,
                R.id.personalcenter_chat_ll, R.id.personalcenter_mygame_ll};
        String[] screens = {".NoticeNetActivity", ".MyFriendActivity", ".PersonalMyClubActivity", ".TalkListActivity",
                ".MyDuelActivity"};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            assertEquals(screens[i], MainSteps.nextStarted(main));
        }

        View mineTab = ((RadioGroup) main.findViewById(R.id.radio_group_tabs)).getChildAt(2);
        MainSteps.tapTab(main, 0);
        // A chat broadcast while on tab 0 turns the Mine tab icon red; selecting Mine shows the
        // chat new mark and puts the plain icon back.
        main.sendBroadcast(new Intent("com.pelnotra.icodestar.qiuyouchatMsg"));
        driver.run(100);
        assertEquals(R.drawable.personal_red_icon, shadowOf(mineTab.getBackground()).getCreatedFromResId());
        MainSteps.tapTab(main, 2);
        MainSteps.tapTab(main, 2);
        driver.run(100);
        assertEquals(View.VISIBLE, main.findViewById(R.id.personalcenter_chat_newcome).getVisibility());
        assertEquals(R.drawable.personal_icon, shadowOf(mineTab.getBackground()).getCreatedFromResId());
    }

    @Test
    public void backOnMineWhileSigningInDropsTheSignInInsteadOfClosing() throws Exception {
        MainActivity main = MainSteps.startMain(driver, false);
        MainSteps.signIn(driver);
        MainSteps.tapTab(main, 2);
        // The user leaves and comes back while the saved account's sign-in is still running.
        ((AppInfo) main.getApplication()).setPendingSync(false);
        // A pause then a resume re-reads the pending-sync state, which makes the signing-in row
        // show.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(main);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(main);
        driver.run(100);
        assertEquals(View.VISIBLE, main.findViewById(R.id.personalcenter_logining_rl).getVisibility());

        // Back while signing in drops the account, both in memory and in AccountInfo.ini, and
        // brings back the sign-in text instead of finishing.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(null, AppInfo.getAccountInfo());
        assertFalse(new File(AppDriver.FILES + "AccountInfo.ini").exists());
        assertEquals(View.GONE, main.findViewById(R.id.personalcenter_logining_rl).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.personalcenter_login_tv).getVisibility());
    }

    @Test
    public void discoverShowsTheBannerAndItsItemsAskForSignInThenOpenTheirScreens() throws Exception {
        MainActivity main = MainSteps.startMain(driver, false);
        MainSteps.tapTab(main, 1);
        driver.run(500);
        ImageView banner = (ImageView) main.findViewById(R.id.discover_banner);
        int width = main.getWindowManager().getDefaultDisplay().getWidth();
        // Banner height is width*282/640 in integer math, e.g. a 480-pixel width gives 135360/640
        // = 211.
        assertEquals(width * 282 / 640, banner.getLayoutParams().height);

        main.findViewById(R.id.discover_near_field).performClick();
        // Signed out, a Discover item opens sign-in instead of its screen.
        assertEquals(".AccountLoginActivity", MainSteps.nextStarted(main));
        MainSteps.signIn(driver);
        // items and screens are parallel by index, as in the Mine test.
        int[] items = {R.id.discover_where_watch, R.id.discover_near_field, R.id.discover_near_fans,
                R.id.discover_other_function};
        String[] screens = {".WhereWatchGameActivity", ".NearFootballFieldActivity", ".NearByFansActivity",
                ".OtherFunctionActivity"};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            assertEquals(screens[i], MainSteps.nextStarted(main));
        }
        main.findViewById(R.id.discover_other_function).performClick();
        // Running the OtherFunction screen for real shows its web view loading the applyApp page;
        // pass lets its delayed messages run.
        OtherFunctionActivity other = driver.runUntil(OtherFunctionActivity.class, 2000);
        assertTrue(shadowOf((WebView) other.findViewById(R.id.more_new_webview)).getLastLoadedUrl().contains("m=applyApp"));
        MainSteps.pass(driver, 100);
        main.findViewById(R.id.discover_not_open).performClick();
        assertEquals(main.getString(R.string.app_not_open), ShadowToast.getTextOfLatestToast());

        ((AppInfo) main.getApplication()).setPendingSync(false);
        // With pending sync set to false, near fans starts no screen and shows the pending-sync
        // toast.
        main.findViewById(R.id.discover_near_fans).performClick();
        assertEquals(null, MainSteps.nextStarted(main));
        assertEquals(main.getString(R.string.data_pending_sync_info), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherFunctionsListsTheOtherAppsAndATappedDownloadLinkReachesTheDownloadListener() throws Exception {
        MainActivity main = MainSteps.startMain(driver, false);
        MainSteps.tapTab(main, 1);
        MainSteps.signIn(driver);
        main.findViewById(R.id.discover_other_function).performClick();
        OtherFunctionActivity other = driver.runUntil(OtherFunctionActivity.class, 2000);
        WebView web = (WebView) other.findViewById(R.id.more_new_webview);
        // As the web view's engine: it fetches the page; a tapped link goes through the page's client, and an APK it
        // fetches goes to the download listener.
        String page = new String(new URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), "UTF-8");
        assertTrue(page.contains("比分直播"));
        // The page lists other apps but not this app's own package.
        assertFalse(page.contains("com.pelnotra.icodestar.qiuyou"));
        Matcher link = Pattern.compile("href=\"([^\"]+\\.apk)\"").matcher(page);
        assertTrue(link.find());
        // The client takes over the link, and afterwards the last loaded URL is the APK, which is
        // served with the package archive type.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)));
        URLConnection apk = new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        assertEquals("application/vnd.android.package-archive", apk.getContentType());
        // Given the download, the listener must start an ACTION_VIEW intent for the same link.
        shadowOf(web).getDownloadListener().onDownloadStart(link.group(1), web.getSettings().getUserAgentString(), null,
                apk.getContentType(), apk.getContentLengthLong());
        Intent download = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(link.group(1), download.getDataString());
    }

    @Test
    public void settingsTogglesPersistAndItsRowsOpenTheirScreens() throws Exception {
        MainActivity main = MainSteps.startMain(driver, false);
        MainSteps.tapTab(main, 3);
        driver.run(100);
        // Signed out, logout and change password are hidden.
        assertEquals(View.GONE, main.findViewById(R.id.settings_logout_button).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.modify_pwd_layout).getVisibility());
        ToggleButton sound = (ToggleButton) main.findViewById(R.id.settings_message_sound_toggle);
        ToggleButton vibrate = (ToggleButton) main.findViewById(R.id.settings_message_vibrate_toggle);
        // The starting sound state is read first, so the assert holds whichever way the toggle
        // began.
        boolean soundWas = sound.isChecked();
        sound.performClick();
        vibrate.performClick();
        assertEquals(!soundWas, SettingsPrefs.isNoticeVoice(main));
        assertEquals(vibrate.isChecked(), SettingsPrefs.isNoticeVibrate(main));
        main.findViewById(R.id.settings_about_layout).performClick();
        driver.runUntil(AboutActivity.class, 2000);
        assertTrue(driver.textsOnScreen().contains("关于"));
        main.findViewById(R.id.declare_layout).performClick();
        driver.runUntil(DeclareActivity.class, 2000);
        assertTrue(driver.textsOnScreen().contains("免责声明"));

        // An entry in the notice preferences that turning the master switch off must wipe.
        main.getSharedPreferences("notice", 0).edit().putString("1001", "stored").commit();
        main.findViewById(R.id.message_remind_layout).performClick();
        MessageRemindActivity remind = driver.runUntil(MessageRemindActivity.class, 2000);
        ToggleButton master = (ToggleButton) remind.findViewById(R.id.tbtReceiver);
        // Defaults: master on, the 3-hour remind set, the 15-minute toggle on.
        assertTrue(master.isChecked());
        assertTrue(SettingsPrefs.isLast3HourRemind(remind));
        ToggleButton fifteenMinutes = (ToggleButton) remind.findViewById(R.id.tbtReceiver3);
        assertTrue(fifteenMinutes.isChecked());
        fifteenMinutes.performClick();
        assertFalse(SettingsPrefs.isLast15MinuteRemind(remind));
        // Master off clears the remind time and empties the notice preferences; master on again
        // checks tbtReceiver1 but leaves the 15-minute toggle off.
        master.performClick();
        assertFalse(SettingsPrefs.isReceiverRemindTimeSet(remind));
        assertTrue(main.getSharedPreferences("notice", 0).getAll().isEmpty());
        master.performClick();
        assertTrue(((ToggleButton) remind.findViewById(R.id.tbtReceiver1)).isChecked());
        assertFalse(fifteenMinutes.isChecked());
    }

    @Test
    public void feedbackFromSettingsListsWhatIsSentAndKeepsItButSendsNoEmptyText() throws Exception {
        MainActivity main = MainSteps.startMain(driver, false);
        MainSteps.tapTab(main, 3);
        driver.run(100);
        main.findViewById(R.id.feedback_layout).performClick();
        FeedbackActivity feedback = driver.runUntil(FeedbackActivity.class, 2000);
        EditText text = (EditText) feedback.findViewById(android.R.id.edit);
        text.setText("比分刷新太慢");
        feedback.findViewById(android.R.id.button1).performClick();
        // pass lets the send's delayed work run: the text is listed and the edit box cleared.
        MainSteps.pass(driver, 100);
        assertTrue(driver.textsOnScreen().contains("比分刷新太慢"));
        assertEquals("", text.getText().toString());
        // Sending the now empty text adds nothing, so the list stays at 1.
        feedback.findViewById(android.R.id.button1).performClick();
        assertEquals(1, feedback.getListAdapter().getCount());

        // Reopening makes a new activity instance that still lists the one sent text.
        main.findViewById(R.id.feedback_layout).performClick();
        driver.run(100);
        FeedbackActivity again = (FeedbackActivity) driver.top();
        assertFalse(again == feedback);
        assertEquals(1, again.getListAdapter().getCount());
        assertEquals("比分刷新太慢", again.getListAdapter().getItem(0));
    }

    @Test
    public void settingsSignedInClearsChatsAndLogsOut() throws Exception {
        MainActivity main = MainSteps.startMain(driver, false);
        MainSteps.tapTab(main, 3);
        MainSteps.signIn(driver);
        assertEquals(View.VISIBLE, main.findViewById(R.id.settings_logout_button).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.modify_pwd_layout).getVisibility());
        int me = AppInfo.getAccountInfo().getUserId();
        SQLiteDatabase db = QiuYouDbHelper.getInstance(main).getWritableDatabase();
        // One chat message and one talk row for me, plus one talk row for another user id.
        db.execSQL("insert into chatmsg (myUserId, fUserId, msg, teamId) values (?, 7, 'hi', -1)", new Object[] {me});
        db.execSQL("insert into talklist (myUserId, fUserId, lastMsg) values (?, 7, 'hi')", new Object[] {me});
        db.execSQL("insert into talklist (myUserId, fUserId, lastMsg) values (?, 8, 'hi')", new Object[] {me + 1});

        // Clearing removes only me's rows, so the other user's talk row stays at 1.
        main.findViewById(R.id.clear_cache_layout).performClick();
        confirm();
        assertEquals(0, count(db, "chatmsg", me));
        assertEquals(0, count(db, "talklist", me));
        assertEquals(1, count(db, "talklist", me + 1));
        assertEquals(main.getString(R.string.msg_clear_success), ShadowToast.getTextOfLatestToast());
        // A talk row is put back so that cache management can be shown to clear it as well.
        db.execSQL("insert into talklist (myUserId, fUserId, lastMsg) values (?, 7, 'hi')", new Object[] {me});
        main.findViewById(R.id.cache_manage_layout).performClick();
        confirm();
        assertEquals(0, count(db, "talklist", me));

        // Logout clears the account in memory and in AccountInfo.ini and hides the button.
        main.findViewById(R.id.settings_logout_button).performClick();
        confirm();
        driver.run(100);
        assertEquals(null, AppInfo.getAccountInfo());
        assertFalse(new File(AppDriver.FILES + "AccountInfo.ini").exists());
        assertEquals(View.GONE, main.findViewById(R.id.settings_logout_button).getVisibility());
    }

    /**
     * Taps the confirm button of the latest dialog, which is how every confirm in the settings
     * test is passed.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
    }

    private static int count(SQLiteDatabase db, String table, int user) {
        // Counts the table's rows for one user; moveToFirst is needed because the cursor starts
        // before the single result row.
        Cursor c = db.rawQuery("select count(*) from " + table + " where myUserId=" + user, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    @Test
    public void aNewerReleaseOffersAnUpdateThatDownloadsTheFileAndHandsItToTheInstaller() throws Exception {
        byte[] apk = new byte[50000];
        Arrays.fill(apk, (byte) 7);
        // Publishes release 2, with notes, not forced, and 50000 bytes of value 7 as its file.
        AppDriver.startStubs().publishRelease(2, "修复若干问题", false, apk);
        try {
            MainActivity main = MainSteps.startMain(driver, false);
            Dialog offer = waitForDialog(MessageDialog.class);
            assertTrue(driver.textsOnScreen().containsAll(Arrays.asList("发现新版本", "修复若干问题")));
            // Confirming closes the offer and shows a further dialog until the install intent
            // comes.
            offer.findViewById(R.id.dialog_confirm_button).performClick();
            assertFalse(offer.isShowing());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            Intent install = null;
            // Polls up to 250 times with a 20 ms real sleep, about 5 s, idling the main looper
            // each round so posted results run, and stops at the first started activity.
            for (int i = 0; i < 250 && install == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                install = shadowOf(main.getApplication()).getNextStartedActivity();
            }
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The file is named after the release number and holds exactly the published bytes.
            File file = new File(install.getData().getPath());
            assertEquals("qiuyou-2.apk", file.getName());
            assertTrue(Arrays.equals(apk, Files.readAllBytes(file.toPath())));
            // The progress dialog is closed and, since the release is not forced, the main screen
            // stays.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(main.isFinishing());
        } finally {
            // Puts back release 1 with no file, whether the test passed or not.
            AppDriver.startStubs().publishRelease(1, "", false, null);
        }
    }

    @Test
    public void cancellingAForcedUpdateClosesTheMainScreen() throws Exception {
        // Release 3 is forced; cancelling its offer must finish the main screen.
        AppDriver.startStubs().publishRelease(3, "必须更新", true, new byte[10]);
        try {
            MainActivity main = MainSteps.startMain(driver, false);
            waitForDialog(MessageDialog.class).findViewById(R.id.dialog_cancel_button).performClick();
            assertTrue(main.isFinishing());
        } finally {
            AppDriver.startStubs().publishRelease(1, "", false, null);
        }
    }

    /**
     * Polls the latest dialog up to 100 times with 30 ms of driver time between tries; on failure,
     * the error lists the texts on screen.
     */
    private Dialog waitForDialog(Class<? extends Dialog> type) throws Exception {
        for (int i = 0; i < 100; i++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
            driver.run(30);
        }
        throw new AssertionError("no " + type.getSimpleName() + "; texts: " + driver.textsOnScreen());
    }
}
