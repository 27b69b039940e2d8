package com.pelnotra.icodestar.qiuyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.e.a.file.ObjectStore;
import com.miridor.wigdet.baidumap.location.LocationManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelnotra.icodestar.qiuyou.app.AppFlags;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Scanner;

/** Steps the field, place and city tests share: a signed-in main screen, the Discover tiles, results handed back. */
final class FieldSteps {
    private static int users;

    static final String[] GUANGZHOU = {"23.1386", "113.3247", "广州"};

    /** Starts the app past the intro with the phone at the given fix, signs a new user in; the driver is on the main screen. */
    static AppDriver signedIn(String... fix) throws Exception {
        AppDriver.startStubs();
        locateAt(fix);
        AppDriver.clearFiles("ApkInfo.ini", "AccountInfo.ini");
        forgetLocation();
        AppFlags flags = new AppFlags();
        flags.enabled = false;
        ObjectStore.save(flags, AppDriver.FILES + "ApkInfo.ini");
        String name = newUser();
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.runUntil(MainActivity.class, 5000);
        driver.signIn(name, "pass1234");
        return driver;
    }

    /** Sets the fix the location stand-in reports: latitude, longitude, city; none for no fix. */
    static void locateAt(String... fix) {
        if (fix.length == 0) {
            System.clearProperty("baidu.location.lat");
            return;
        }
        System.setProperty("baidu.location.lat", fix[0]);
        System.setProperty("baidu.location.lng", fix[1]);
        System.setProperty("baidu.location.city", fix[2]);
    }

    /** Registers a new user on the backend and returns the name; the password is pass1234. */
    static String newUser() throws Exception {
        String name = "f" + Long.toString(System.nanoTime() % 100000000L, 36) + (users++);
        AppDriver.register(name, "pass1234", name + "@mail.example");
        return name;
    }

    /** The LocationManager singleton outlives a test: drop it so each test locates afresh. */
    static void forgetLocation() throws Exception {
        Field instance = LocationManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Taps a tile of the Discover tab and runs until the screen it opens is on top. */
    static <T extends Activity> T openTile(AppDriver driver, int tile, Class<T> screen) throws Exception {
        MainActivity main = (MainActivity) driver.top();
        ((RadioGroup) main.findViewById(R.id.radio_group_tabs)).getChildAt(1).performClick();
        driver.run(300);
        main.findViewById(tile).performClick();
        return driver.runUntil(screen, 5000);
    }

    /** Hands the result of the finished top activity back to the newest activity still open, as the system does. */
    static Activity finishTop(AppDriver driver) throws Exception {
        Activity done = driver.top();
        driver.started.remove(done);
        Activity caller = null;
        for (Activity a : driver.started) {
            if (!a.isFinishing()) {
                caller = a;
            }
        }
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        driver.run(100);
        return caller;
    }

    /** Posts a form to the backend stand-in as the app does and returns the answer. */
    static String post(String m, String... pairs) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://api.ballapp.example/appv4/api/index.php?m=" + m).openConnection();
        connection.setDoOutput(true);
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        OutputStream out = connection.getOutputStream();
        out.write(form.toString().getBytes("UTF-8"));
        out.close();
        Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
        return in.hasNext() ? in.next() : "";
    }

    /** The signed-in user's id. */
    static String userId() {
        return String.valueOf(AppInfo.getAccountInfo().getUserId());
    }

    /** Pulls a common list down (reload) or up (next page), as a finger at its top or bottom does. */
    static void pull(View list, boolean up) throws Exception {
        View pull = list.findViewById(R.id.common_search_all_listview);
        Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        field.setAccessible(true);
        PullToRefreshBase.OnRefreshListener2 listener = (PullToRefreshBase.OnRefreshListener2) field.get(pull);
        if (up) {
            listener.onPullUpToRefresh((PullToRefreshBase) pull);
        } else {
            listener.onPullDownToRefresh((PullToRefreshBase) pull);
        }
    }

    /** Taps a button of the screen's title bar: 0 left, 1 right edge, 2 right, 3 city. */
    static void tapBar(Activity screen, int button) {
        ((ViewGroup) screen.findViewById(R.id.action_bar_layout)).getChildAt(button).performClick();
    }

    /** Taps row n (from 0) of a common list, below its pull header. */
    static void tapRow(View list, int n) {
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.common_search_all_listview)).getRefreshableView();
        rows.performItemClick(null, n + 1, 0);
    }

    /** Holds a finger on the view at x, y for a second. */
    static void longPress(View view, int x, int y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A field of an object, as a test reads what a screen holds. */
    static Object get(Object owner, String name) throws Exception {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Taps the view under root that shows the text. */
    static void tapText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tapText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
