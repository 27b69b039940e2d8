package com.pelnotra.icodestar.qiuyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListView;

import com.e.a.file.ObjectStore;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pelnotra.icodestar.qiuyou.app.AppFlags;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import backend.ChatServer;

/** Steps the friends and chat tests share: the stand-ins with the chat server, users, signing in, the "mine" tab. */
final class FriendSteps {
    static final String PASSWORD = "pass1234";
    private static int users;

    private FriendSteps() {
    }

    /** Starts the backend and prosody, gives the phone a device id and forgets what an earlier test left. */
    static void setUp() throws Exception {
        AppDriver.startStubs();
        ChatServer.start();
        AppDriver.clearFiles("AccountInfo.ini");
        AppFlags flags = new AppFlags();
        ObjectStore.save(flags, AppDriver.FILES + "ApkInfo.ini");
        AppInfo.setAccountInfo(null);
        // A new process: no chat connection and no location fix kept from an earlier test.
        for (String singleton : new String[] {"com.pelnotra.icodestar.qiuyou.xmpp.XmppManager",
                "com.miridor.wigdet.baidumap.location.LocationManager"}) {
            Field instance = Class.forName(singleton).getDeclaredField("instance");
            instance.setAccessible(true);
            Object old = instance.get(null);
            if (old != null && singleton.endsWith("XmppManager")) {
                old.getClass().getMethod("disconnect").invoke(old);
            }
            instance.set(null, null);
        }
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("robolectric-phone");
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
        Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        field.setAccessible(true);
        PullToRefreshBase.OnRefreshListener2 listener = (PullToRefreshBase.OnRefreshListener2) field.get(view);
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

    /** On the main screen, opens the tab (1 discover, 2 mine) and taps the row; returns the screen it opens. */
    static <T extends Activity> T openFromTab(AppDriver driver, int tab, int rowId, Class<T> screen) throws Exception {
        Activity main = driver.top();
        ((ViewGroup) main.findViewById(R.id.radio_group_tabs)).getChildAt(tab).performClick();
        driver.run(100);
        main.findViewById(rowId).performClick();
        return driver.runUntil(screen, 5000);
    }
}
