package com.pelnotra.icodestar.qiuyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.e.a.file.ObjectStore;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.miridor.wigdet.baidumap.location.LocationManager;
import com.pelnotra.icodestar.qiuyou.app.AppFlags;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.db.QiuYouDbHelper;
import com.pelnotra.icodestar.qiuyou.xmpp.XmService;
import com.pelnotra.icodestar.qiuyou.xmpp.XmppManager;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;


/** Steps the friends and chat tests share: the stand-ins with the chat server, users, signing in, screens and lists. */
final class FriendSteps {
    static final String PASSWORD = "pass1234";
    private static int users;

    private FriendSteps() {
    }

    /** Starts the backend and prosody, gives the phone a device id and forgets what an earlier test left. */
    static void setUp() throws Exception {
        // A new process: no chat connection, location fix, database or screen state kept from an earlier test.
        XmppManager chat = (XmppManager) field(XmppManager.class, "instance");
        if (chat != null) {
            chat.disconnect();
        }
        for (Class<?> singleton : new Class<?>[] {XmppManager.class, QiuYouDbHelper.class, LocationManager.class}) {
            declared(singleton, "instance").set(null, null);
        }
        ChatActivity.isForeground = false;
        ChatActivity.currentChatUser = null;
        TalkListActivity.isVisible = false;
        NoticeNetActivity.isVisible = false;
        ((Map<?, ?>) field(XmService.class, "unreadCounts")).clear();
        AppDriver.startStubs();
        AppDriver.clearFiles("AccountInfo.ini");
        ObjectStore.save(new AppFlags(), AppDriver.FILES + "ApkInfo.ini");
    }

    /** Registers a new user on the backend (and so on prosody); returns the name. */
    static String newUser(String prefix) throws Exception {
        String name = prefix + Long.toString(System.nanoTime() % 100000000L, 36) + (users++);
        AppDriver.register(name, PASSWORD, name + "@mail.example");
        return name;
    }

    /** Posts m=name with the form pairs (key, value, ...) to the backend as the app does; returns the body. */
    static String post(String name, String... pairs) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://api.ballapp.example/appv4/api/index.php?m=" + name).openConnection();
        connection.setDoOutput(true);
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static String userId(String name) throws Exception {
        return new JSONObject(post("login", "username", name, "password", PASSWORD, "encrypt", "0")).getString("userid");
    }

    /** a asks b to be friends and b accepts, through the backend. */
    static void befriend(String a, String b) throws Exception {
        post("addfriend", "userid", userId(a), "otheruserid", userId(b), "description", "hi");
        post("acceptfriend", "userid", userId(b), "otheruserid", userId(a));
    }

    /** Another device: a plain XMPP client signed in as name, as the app's server sees it. */
    static XMPPConnection chatClient(String name, String resource) throws Exception {
        ConnectionConfiguration config = new ConnectionConfiguration("im.chat.example", 5222);
        config.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
        XMPPConnection connection = new XMPPConnection(config);
        connection.connect();
        connection.login(name, PASSWORD, resource);
        return connection;
    }

    /** A chat message as the app writes it (msgType 0 chat, 1 notice), from the user name with user id. */
    static Message chatMessage(String from, String to, int msgType, String text) throws Exception {
        JSONObject json = new JSONObject().put("time", System.currentTimeMillis()).put("sender_userid", Integer.parseInt(userId(from)))
                .put("sender_username", from).put("sender_usericon", "").put("sender_nickname", from)
                .put("msg", text).put("msgType", msgType).put("contentType", 0);
        Message message = new Message(to + "@im.chat.example", Message.Type.chat);
        message.setBody(json.toString());
        return message;
    }

    /** Starts the app, signs in as name and waits until the sign-in is synced. */
    static AppDriver signedIn(String name) throws Exception {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.runUntil(MainActivity.class, 5000);
        driver.signIn(name, PASSWORD);
        AppInfo app = (AppInfo) RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100 && !app.getPendingSync(); i++) {
            driver.run(50);
        }
        return driver;
    }

    /** The action bar's buttons, as children of its layout. */
    static final int LEFT = 0, RIGHT_EDGE = 1, RIGHT = 2;

    static void tapBar(Activity screen, int button) {
        ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.action_bar_root)).getChildAt(0)).getChildAt(button).performClick();
    }

    /** The MyFriendListView's list. */
    static ListView friendList(Activity screen) {
        return (ListView) ((ViewGroup) screen.findViewById(R.id.my_friend_listview)).getChildAt(1);
    }

    /** Ends a pull on a pull-to-refresh list as the gesture does: down refreshes, up loads more. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static void pull(PullToRefreshBase view, boolean up) throws Exception {
        PullToRefreshBase.OnRefreshListener2 listener = (PullToRefreshBase.OnRefreshListener2) field(view, "mOnRefreshListener2");
        if (up) {
            listener.onPullUpToRefresh(view);
        } else {
            listener.onPullDownToRefresh(view);
        }
    }

    /** The position of the list's row that shows the text (each row drawn by the list's adapter). */
    static int position(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> texts = new ArrayList<String>();
            if (list.getAdapter().getItem(i) != null) {
                collect(list.getAdapter().getView(i, null, list), texts);
            }
            if (texts.contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The row view on screen that shows the text. */
    static View shownRow(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<String>();
            collect(list.getChildAt(i), texts);
            if (texts.contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row on screen shows " + text);
    }

    /** Taps the row that shows the text. */
    static void tapRow(ListView list, String text) {
        int position = position(list, text);
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
    }

    static void longPressRow(ListView list, String text) {
        int position = position(list, text);
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, list.getItemIdAtPosition(position));
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Presses back until the top screen is of the class: each screen that finishes is closed (pause, stop, destroy) and
     * the one under it comes back (pause, resume), as the system does.
     */
    static <T extends Activity> T backTo(AppDriver driver, Class<T> screen) throws Exception {
        while (!screen.isInstance(driver.top())) {
            Activity top = driver.top();
            top.onBackPressed();
            driver.run(50);
            if (!top.isFinishing()) {
                throw new AssertionError(top + " did not close");
            }
            controller(top).pause().stop().destroy();
            driver.started.remove(top);
            controller(driver.top()).pause().resume();
        }
        return screen.cast(driver.top());
    }

    private static ActivityController<?> controller(Activity screen) throws Exception {
        return (ActivityController<?>) field(shadowOf(screen), "controller");
    }

    /**
     * Runs the main looper until the app starts a screen by an implicit intent (AppDriver.run drops those), then starts
     * the screen that the system resolves for it.
     */
    static Activity runUntilImplicitStart(AppDriver driver, long timeoutMs) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf((Application) app).getNextStartedActivity();
            if (intent != null && intent.getComponent() == null) {
                ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
                return driver.start(new Intent(intent).setClassName(app, info.activityInfo.name));
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no screen started by an implicit intent");
    }

    /** The chat statistics that the backend stand-in keeps for the user: counts by type 1 text .. 4 location. */
    static long[] chatCounts(String name) throws Exception {
        Object users = field(AppDriver.startStubs(), "users");
        Method byId = users.getClass().getDeclaredMethod("byId", String.class);
        byId.setAccessible(true);
        return (long[]) ((Map<?, ?>) field(byId.invoke(users, userId(name)), "data")).get("chatCounts");
    }

    /** A field of the object, or a static field when owner is a class. */
    private static Object field(Object owner, String name) throws Exception {
        return owner instanceof Class ? declared((Class<?>) owner, name).get(null) : declared(owner.getClass(), name).get(owner);
    }

    private static Field declared(Class<?> type, String name) throws Exception {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** On the main screen, opens the tab (1 discover, 2 mine) and taps the row; returns the screen it opens. */
    static <T extends Activity> T openFromTab(AppDriver driver, int tab, int rowId, Class<T> screen) throws Exception {
        Activity main = driver.top();
        ((ViewGroup) main.findViewById(R.id.radio_group_tabs)).getChildAt(tab).performClick();
        driver.run(100);
        main.findViewById(rowId).performClick();
        return driver.runUntil(screen, 5000);
    }
}
