/*
 * Exercises chat end to end: each test creates two users, makes them friends and connects bob as a
 * second XMPP client, then signs the app in as me and drives the screens with AppDriver. Texts
 * from bob arrive as packets built by FriendSteps.chatMessage; texts the app sends are caught on
 * bob's side with a PacketCollector and read as JSON, whose msg field holds the text. The checks
 * cover what is on screen, the chat database read through ChatMsgDao and MsgCountDao,
 * notifications, dialogs, and which services the driver keeps running. bob's connection is closed
 * after each test.
 */
package com.pelnotra.icodestar.qiuyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.db.ChatMsgDao;
import com.pelnotra.icodestar.qiuyou.db.MsgCountDao;
import com.pelnotra.icodestar.qiuyou.db.QiuYouDbHelper;
import com.pelnotra.icodestar.qiuyou.model.ChatMessage;
import com.pelnotra.icodestar.qiuyou.model.MessageStats;
import com.pelnotra.icodestar.qiuyou.xmpp.XmService;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * Chat over XMPP through prosody (bob's phone is a second XMPP client), the conversation list, faces, notices
 * by chat, forced offline and the chat statistics, from the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * User names returned by FriendSteps.newUser; they serve as chat accounts and as the text
     * shown for each user in lists and notifications.
     */
    private String me;
    private String bob;
    /**
     * A second connection on bob's account lets the test send and receive as bob.
     */
    private XMPPConnection bobPhone;

    @Before
    public void setUp() throws Exception {
        FriendSteps.setUp();
        me = FriendSteps.newUser("me");
        bob = FriendSteps.newUser("bob");
        FriendSteps.befriend(bob, me);
        // bob is connected in setUp, before any test step runs.
        bobPhone = FriendSteps.chatClient(bob, "phone");
    }

    @After
    public void tearDown() {
        // Only bob's connection is closed here; a test that opens another connection has to close
        // it itself.
        bobPhone.disconnect();
    }

    private ChatActivity chatWithBob(AppDriver driver) throws Exception {
        // Reaches the chat through the friend list and the friend's details screen; the 800 ms run
        // lets the friend list load before a row is tapped.
        MyFriendActivity friends = FriendSteps.openFromTab(driver, 2, R.id.personalcenter_myFriend_ll, MyFriendActivity.class);
        driver.run(800);
        FriendSteps.tapRow(FriendSteps.friendList(friends), bob);
        driver.runUntil(UserDetailsActivity.class, 5000).findViewById(R.id.user_details_chat).performClick();
        ChatActivity chat = driver.runUntil(ChatActivity.class, 5000);
        // A short run lets the chat screen load its history before the caller sends or reads.
        driver.run(300);
        return chat;
    }

    private static void send(AppDriver driver, ChatActivity chat, String text) throws Exception {
        ((EditText) chat.findViewById(R.id.chat_editText)).setText(text);
        chat.findViewById(R.id.chat_btn_send).performClick();
        // 300 ms lets the send and the list update be processed before the caller checks.
        driver.run(300);
    }

    private static String received(PacketCollector inbox) throws Exception {
        // Waits up to 3 s; a null result means nothing reached bob, and the test fails with that
        // message.
        Message message = (Message) inbox.nextResult(3000);
        assertNotNull("nothing reached bob", message);
        // The body is a JSON object, and only its msg field is compared.
        return new JSONObject(message.getBody()).getString("msg");
    }

    private List<ChatMessage> stored(Context context) throws Exception {
        // Reads the conversation between me and bob from the app's database by their numeric ids;
        // the tests take get(0) as the earliest stored message.
        return ChatMsgDao.queryChatMsgs(QiuYouDbHelper.getInstance(context), Integer.parseInt(FriendSteps.userId(me)),
                Integer.parseInt(FriendSteps.userId(bob)), 0);
    }

    @Test
    public void aSentTextIsStoredShownAndDeliveredAndAFailedOneIsResent() throws Exception {
        PacketCollector inbox = bobPhone.createPacketCollector(new PacketTypeFilter(Message.class));
        AppDriver driver = FriendSteps.signedIn(me);
        ChatActivity chat = chatWithBob(driver);
        send(driver, chat, "你好");
        assertEquals("你好", received(inbox));
        assertEquals("你好", stored(chat).get(0).getMsg());

        ConnectivityManager connectivity = (ConnectivityManager) chat.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Clearing the active network makes the app see no connection while the second text is
        // sent; the old network is put back before the resend.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        send(driver, chat, "断线了");
        shadowOf(connectivity).setActiveNetworkInfo(network);
        View resend = FriendSteps.shownRow((ListView) chat.findViewById(R.id.chat_list), "断线了").findViewById(R.id.chat_item_fail);
        assertEquals(View.VISIBLE, resend.getVisibility());
        // An isSuccess of 0 marks the stored message as unsent.
        assertEquals(0, stored(chat).get(1).getIsSuccess());
        resend.performClick();
        // Resending asks for confirmation in a dialog, and dialog_sure confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        driver.run(300);
        assertEquals("断线了", received(inbox));
        // A successful resend hides the failure mark on the same row view.
        assertEquals(View.GONE, resend.getVisibility());
    }

    /** Sets the chat server's password of the user, as prosodyctl does for the backend stand-in. */
    private static void setChatPassword(String name, String password) throws Exception {
        // The config path can be replaced through the prosody.config system property.
        File config = new File(System.getProperty("prosody.config", "stubs/prosody/prosody.cfg.lua"));
        Process process = new ProcessBuilder("prosodyctl", "--config", config.getAbsolutePath(), "register", name,
                "im.chat.example", password).redirectErrorStream(true).start();
        // The output is read to the end so the process cannot block on a full pipe before waitFor;
        // a zero exit code is required.
        process.getInputStream().readAllBytes();
        assertEquals(0, process.waitFor());
    }

    @Test
    public void aRefusedChatSignInIsTriedAgainWhenATextIsSent() throws Exception {
        PacketCollector inbox = bobPhone.createPacketCollector(new PacketTypeFilter(Message.class));
        // A wrong chat password makes the app's chat sign-in fail even though the account sign-in
        // succeeds.
        setChatPassword(me, "wrong4321");
        AppDriver driver = FriendSteps.signedIn(me);
        ChatActivity chat = chatWithBob(driver);
        driver.run(1000); // the app's sign-in is refused meanwhile
        // Restoring the password alone does not fix things: the test expects the next send still
        // to fail and show the failure mark, and only the manual resend to deliver.
        setChatPassword(me, FriendSteps.PASSWORD);
        send(driver, chat, "再试");
        driver.run(1500);
        View resend = FriendSteps.shownRow((ListView) chat.findViewById(R.id.chat_list), "再试").findViewById(R.id.chat_item_fail);
        assertEquals(View.VISIBLE, resend.getVisibility());
        resend.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        driver.run(300);
        assertEquals("再试", received(inbox));
    }

    @Test
    public void aReceivedTextShowsInTheOpenChatOrAsANotificationAndStaysAfterReopening() throws Exception {
        AppDriver driver = FriendSteps.signedIn(me);
        chatWithBob(driver);
        // Type 0 is used for plain chat text; the friend-request test uses 1.
        bobPhone.sendPacket(FriendSteps.chatMessage(bob, me, 0, "在吗"));
        driver.run(800);
        // With the chat open, the text appears on screen.
        assertTrue(driver.textsOnScreen().contains("在吗"));

        // Once the chat has been left for MainActivity, the next text has to arrive as a
        // notification.
        FriendSteps.backTo(driver, MainActivity.class);
        bobPhone.sendPacket(FriendSteps.chatMessage(bob, me, 0, "踢球去"));
        driver.run(800);
        NotificationManager notifications = (NotificationManager) driver.top().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1 carries the chat notice; the next test reads the summary from the same
        // id, so a later notice replaces an earlier one.
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals(String.format(driver.top().getString(R.string.notify_text), bob), notification.tickerText);
        // Starting the intent saved in the notification's PendingIntent stands for tapping the
        // notification.
        driver.start(shadowOf(notification.contentIntent).getSavedIntent());
        ChatActivity reopened = driver.runUntil(ChatActivity.class, 3000);
        driver.run(500);
        assertTrue(driver.textsOnScreen().contains("在吗"));
        assertTrue(driver.textsOnScreen().contains("踢球去"));
        // Both texts are stored: the one seen live and the one that arrived while the chat was
        // closed.
        assertEquals(2, stored(reopened).size());
    }

    @Test
    public void anotherSendersTextStaysOutOfTheOpenChatAndTwoSendersGiveASummaryThatOpensTheList() throws Exception {
        String zed = FriendSteps.newUser("zed");
        XMPPConnection zedPhone = FriendSteps.chatClient(zed, "phone");
        AppDriver driver = FriendSteps.signedIn(me);
        chatWithBob(driver);
        // A text from zed while bob's chat is open must stay out of that chat and show as a
        // notification instead.
        zedPhone.sendPacket(FriendSteps.chatMessage(zed, me, 0, "我是zed"));
        driver.run(800);
        assertFalse(driver.textsOnScreen().contains("我是zed"));
        NotificationManager notifications = (NotificationManager) driver.top().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(String.format(driver.top().getString(R.string.notify_text), zed),
                shadowOf(notifications).getNotification(1).tickerText);

        FriendSteps.backTo(driver, MainActivity.class);
        bobPhone.sendPacket(FriendSteps.chatMessage(bob, me, 0, "我是bob"));
        driver.run(800);
        // zed is disconnected here because tearDown only closes bob's connection.
        zedPhone.disconnect();
        Notification summary = shadowOf(notifications).getNotification(1);
        // With two senders the single notification becomes a summary whose format is filled with 2
        // and 2.
        assertEquals(String.format(driver.top().getString(R.string.notify_total), 2, 2), summary.tickerText);
        driver.start(shadowOf(summary.contentIntent).getSavedIntent());
        TalkListActivity talks = driver.runUntil(TalkListActivity.class, 3000);
        driver.run(500);
        // Each sender has one row in the conversation list.
        assertEquals(2, ((ListView) talks.findViewById(R.id.chat_list_view)).getAdapter().getCount());
    }

    @Test
    public void theConversationListShowsUnreadCountsOpensAChatAndDeletesOne() throws Exception {
        AppDriver driver = FriendSteps.signedIn(me);
        bobPhone.sendPacket(FriendSteps.chatMessage(bob, me, 0, "一"));
        bobPhone.sendPacket(FriendSteps.chatMessage(bob, me, 0, "二"));
        // Both texts from bob arrive before the list is opened, so they count as unread.
        driver.run(800);
        TalkListActivity talks = FriendSteps.openFromTab(driver, 2, R.id.personalcenter_chat_ll, TalkListActivity.class);
        driver.run(500);
        ListView list = (ListView) talks.findViewById(R.id.chat_list_view);
        View row = FriendSteps.shownRow(list, bob);
        // The row shows the unread count and the latest text.
        assertEquals("2", ((TextView) row.findViewById(R.id.lblCount)).getText().toString().trim());
        assertEquals("二", ((TextView) row.findViewById(R.id.lblContent)).getText().toString());

        FriendSteps.tapRow(list, bob);
        driver.runUntil(ChatActivity.class, 3000);
        driver.run(500);
        assertTrue(driver.textsOnScreen().contains("一"));
        FriendSteps.backTo(driver, TalkListActivity.class);
        driver.run(500);
        // After the chat has been opened, the row hides its unread count.
        assertEquals(View.GONE, FriendSteps.shownRow(list, bob).findViewById(R.id.lblCount).getVisibility());

        // Long-pressing the row asks for confirmation, and confirming removes the only
        // conversation.
        FriendSteps.longPressRow(list, bob);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        driver.run(500);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void aLongPressOnAConversationAsksToDeleteItAndOpensNoChat() throws Exception {
        AppDriver driver = FriendSteps.signedIn(me);
        bobPhone.sendPacket(FriendSteps.chatMessage(bob, me, 0, "一"));
        driver.run(800);
        TalkListActivity talks = FriendSteps.openFromTab(driver, 2, R.id.personalcenter_chat_ll, TalkListActivity.class);
        MainSteps.pass(driver, 500);
        ListView list = (ListView) talks.findViewById(R.id.chat_list_view);
        View row = FriendSteps.shownRow(list, bob);
        // Touch coordinates are relative to the list, so the row's top is added to y.
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling past the tap and long-press timeouts plus 100 ms between down and up makes the
        // list's own touch handling see a real long press.
        shadowOf(Looper.getMainLooper()).idleFor(
                Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        driver.run(500);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The long press must not also count as a tap that opens the chat.
        assertTrue(driver.top() instanceof TalkListActivity);
    }

    @Test
    public void aFaceFromThePanelGoesIntoTheTextAndShowsAsAnImage() throws Exception {
        PacketCollector inbox = bobPhone.createPacketCollector(new PacketTypeFilter(Message.class));
        AppDriver driver = FriendSteps.signedIn(me);
        ChatActivity chat = chatWithBob(driver);
        chat.findViewById(R.id.chat_face).performClick();
        driver.run(100);
        ViewPager pages = (ViewPager) chat.findViewById(R.id.id_viewPager);
        ((GridView) pages.getChildAt(0).findViewById(R.id.id_emoji)).performItemClick(null, 1, 1);
        Spanned text = ((EditText) chat.findViewById(R.id.chat_editText)).getText();
        assertEquals("[大笑]", text.toString());
        // The field's plain text is the code, shown as a single ImageSpan.
        assertEquals(1, text.getSpans(0, text.length(), ImageSpan.class).length);
        chat.findViewById(R.id.chat_btn_send).performClick();
        driver.run(300);
        // The face goes to bob as its text code.
        assertEquals("[大笑]", received(inbox));
        View row = FriendSteps.shownRow((ListView) chat.findViewById(R.id.chat_list), "[大笑]");
        Spanned shown = (Spanned) ((TextView) row.findViewById(R.id.chat_item_msg)).getText();
        assertEquals(1, shown.getSpans(0, shown.length(), ImageSpan.class).length);
    }

    @Test
    public void theLocationButtonOpensThePlacesNearBy() throws Exception {
        AppDriver driver = FriendSteps.signedIn(me);
        ChatActivity chat = chatWithBob(driver);
        chat.findViewById(R.id.chat_more).performClick();
        // Tapping more must make the extra panel visible.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_extra_panel).getVisibility());
        chat.findViewById(R.id.chat_send_location).performClick();
        driver.runUntil(PersonChatSendLocationActivity.class, 3000);
        driver.run(500);
        // The place name is expected in the nearby-places result for the location that
        // AppDriver.startStubs sets.
        assertTrue(driver.textsOnScreen().contains("天河体育中心"));
    }

    @Test
    public void aFriendRequestByChatShowsInTheNoticesLive() throws Exception {
        AppDriver driver = FriendSteps.signedIn(me);
        NoticeNetActivity notices = FriendSteps.openFromTab(driver, 2, R.id.personalcentere_mymsg_fl, NoticeNetActivity.class);
        driver.run(800);
        // The count is taken before the packet is sent, so the check holds whatever notices were
        // already loaded.
        int before = notices.noticeAdapter.getCount();
        // A chat packet of type 1 is expected to add exactly one notice to the open list.
        bobPhone.sendPacket(FriendSteps.chatMessage(bob, me, 1, "加个好友"));
        driver.run(800);
        assertEquals(before + 1, notices.noticeAdapter.getCount());
        assertTrue(driver.textsOnScreen().contains("加个好友"));
    }

    @Test
    public void theSameAccountOnAnotherDeviceForcesThisOneOffline() throws Exception {
        AppDriver driver = FriendSteps.signedIn(me);
        // Runs 10.5 s of real time after sign-in before the same account connects from a second
        // resource.
        driver.run(10500);
        XMPPConnection otherPhone = FriendSteps.chatClient(me, "otherphone");
        try {
            // AppDriver.follow skips started intents that name no component, so the offline dialog
            // is caught with FriendSteps.runUntilImplicitStart instead.
            Activity dialog = FriendSteps.runUntilImplicitStart(driver, 5000);
            assertTrue(dialog instanceof OffLineForceDialogActivity);
            driver.run(300);
            // By then the chat service has been stopped, and the driver has removed it from its
            // services map.
            assertFalse(driver.services.containsKey(XmService.class));
            dialog.findViewById(R.id.common_confirm_btn).performClick();
        } finally {
            // Closing in finally releases the second connection even if an assertion fails.
            otherPhone.disconnect();
        }
        // Confirming the dialog signs the account out and deletes the saved account file.
        assertNull(AppInfo.getAccountInfo());
        assertFalse(new File(AppDriver.FILES + "AccountInfo.ini").exists());
    }

    @Test
    public void sentTextCountsReachTheServerAtTheNextStartAndAreCleared() throws Exception {
        AppDriver driver = FriendSteps.signedIn(me);
        ChatActivity chat = chatWithBob(driver);
        send(driver, chat, "一");
        send(driver, chat, "二");
        // The two sent texts are counted as 2 in the stored statistics before any restart.
        assertEquals(2, ((MessageStats) MsgCountDao.getAllMsgCounts(QiuYouDbHelper.getInstance(chat)).get(0)).getTextCount());
        // A fresh driver launches the app again, as a later start would, and that start sends the
        // counts to the server.
        AppDriver next = new AppDriver();
        next.launch();
        next.runUntil(MainActivity.class, 5000);
        next.run(800);
        // After the counts are sent they are cleared, and getAllMsgCounts is expected to return
        // null rather than an empty list.
        assertNull(MsgCountDao.getAllMsgCounts(QiuYouDbHelper.getInstance(chat)));
        // Index 1 of the server's counts for me must equal the 2 texts sent.
        assertEquals(2, FriendSteps.chatCounts(me)[1]);
    }
}
