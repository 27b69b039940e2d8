package com.pelnotra.icodestar.qiuyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.e.a.file.ObjectStore;
import com.pelnotra.icodestar.qiuyou.app.AppFlags;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Steps the World Cup, profile and duel tests share: the main screen, signing in, tabs, the World Cup banner, the city
 * picker, results handed back, screen frames and finger drags, and posts to the backend.
 */
final class SharedSteps {

    private SharedSteps() {
    }

    /** Starts the app past its intro, signed out, and returns once the main screen shows. */
    static AppDriver mainScreen() throws Exception {
        AppDriver.startStubs();
        AppDriver.clearFiles("AccountInfo.ini");
        AppFlags flags = new AppFlags();
        flags.enabled = false;
        ObjectStore.save(flags, AppDriver.FILES + "ApkInfo.ini");
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.runUntil(MainActivity.class, 5000);
        return driver;
    }

    /** Starts the app again past its intro, keeping the signed-in account, and returns once the main screen shows. */
    static AppDriver restart() throws Exception {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.runUntil(MainActivity.class, 5000);
        return driver;
    }

    /** Taps the main screen's bottom tab (0 match, 1 discover, 2 mine, 3 settings). */
    static void tab(AppDriver driver, int index) {
        ((ViewGroup) driver.top().findViewById(R.id.radio_group_tabs)).getChildAt(index).performClick();
        frames(driver);
    }

    /**
     * Hands the result of the top activity, which has finished, back to the activity that started it for a result, as
     * Android does (the driver does not), and drops it from the driver.
     */
    static void returnResult(AppDriver driver) throws Exception {
        Activity child = driver.top();
        driver.started.remove(child);
        shadowOf(driver.top()).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        driver.run(0);
    }

    /** Taps the city, one of the first on the list, in the city picker that the top activity has just opened. */
    static void pickCity(AppDriver driver, String city) throws Exception {
        Activity picker = driver.runUntil(ChooseCityActivity.class, 3000);
        driver.run(1000);
        ViewGroup cities = (ViewGroup) picker.findViewById(R.id.chooseCity_list);
        ListView list = (ListView) cities.getChildAt(1);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.citylist_name_tv);
            if (name != null && city.equals(name.getText().toString())) {
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                returnResult(driver);
                return;
            }
        }
        throw new AssertionError("no city " + city + " on the list");
    }

    /** The top activity's action bar button: 0 left, 1 right edge, 2 right, 3 city. */
    static View actionBarButton(Activity activity, int index) {
        return ((ViewGroup) activity.findViewById(R.id.action_bar_layout)).getChildAt(index);
    }

    /** Registers the user and signs in through the app. */
    static void signIn(AppDriver driver, String name) throws Exception {
        AppDriver.register(name, "pass1234", name + "@mail.example");
        driver.signIn(name, "pass1234");
    }

    /** Taps the match tab's World Cup banner and returns once the World Cup pages show. */
    static WorldCupActivity openWorldCup(AppDriver driver) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            ViewPager banners = (ViewPager) driver.top().findViewById(R.id.viewpager);
            for (int i = 0; banners != null && i < banners.getChildCount(); i++) {
                View page = banners.getChildAt(i).findViewById(R.id.match_notice_banner_ll);
                Object listener = shadowOf(page).getOnClickListener();
                Field position = listener.getClass().getDeclaredField("position");
                position.setAccessible(true);
                if ((Integer) position.get(listener) % 2 == 0) { // the data file's first banner is the World Cup's
                    page.performClick();
                    return driver.runUntil(WorldCupActivity.class, 3000);
                }
            }
            driver.run(100);
        }
        throw new AssertionError("no World Cup banner: " + driver.textsOnScreen());
    }

    /** Lets the screen draw its frames for about a second of the app's clock, as the display does: scrolls run. */
    static void frames(AppDriver driver) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            driver.top().getWindow().getDecorView().draw(canvas);
        }
    }

    /** Posts the form (name, value, ...) to the backend's index.php?m=NAME and returns the body. */
    static String post(String m, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL("http://api.ballapp.example/appv4/api/index.php?m=" + m).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Registers a user on the backend and returns the user's id. */
    static String newUser(String name) throws Exception {
        return new JSONObject(post("reg", "username", name, "password", "pass1234", "email", name + "@mail.example",
                "cityid", "289")).getString("userid");
    }

    /** Drags the view from (x0, y0) by (dx, dy) with the finger, then lets the frames run. */
    static void drag(AppDriver driver, View view, float x0, float y0, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x0 + dx * i / 10, y0 + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, x0 + dx, y0 + dy, 0));
        frames(driver);
    }

    /** The texts of a list's rows as shown, each row's texts joined by spaces. */
    static List<String> rows(ViewGroup list) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(list.getChildAt(i), row);
            if (row.length() > 0) rows.add(row.toString().trim());
        }
        return rows;
    }

    private static void texts(View view, StringBuilder row) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) row.append(((TextView) view).getText()).append(' ');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), row);
        }
    }
}
