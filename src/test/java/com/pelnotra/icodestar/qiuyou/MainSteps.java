package com.pelnotra.icodestar.qiuyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.e.a.file.ObjectStore;
import com.pelnotra.icodestar.qiuyou.app.AppFlags;

import org.robolectric.shadows.ShadowInstrumentation;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Steps the main-screen and match tests share: the start up to the main screen, the tabs, a signed-in user. */
final class MainSteps {
    private static int users;

    /** Starts the app as a later start does (intro seen; guide shown when guide is true) and runs to the main screen. */
    static MainActivity startMain(AppDriver driver, boolean guide) throws Exception {
        AppDriver.clearFiles("ApkInfo.ini", "AccountInfo.ini", "MatchType.ini");
        AppFlags flags = new AppFlags();
        flags.visible = guide;
        ObjectStore.save(flags, AppDriver.FILES + "ApkInfo.ini");
        driver.launch();
        MainActivity main = driver.runUntil(MainActivity.class, 5000);
        driver.run(300);
        return main;
    }

    static void tapTab(MainActivity main, int index) {
        ((RadioGroup) main.findViewById(R.id.radio_group_tabs)).getChildAt(index).performClick();
    }

    /** Registers a new user on the backend; returns the user name (password pass1234). */
    static String newUser() throws Exception {
        String name = "bu" + System.nanoTime() % 100000000L + (users++);
        AppDriver.register(name, "pass1234", name + "@mail.example");
        return name;
    }

    /** The backend's id of a registered user, as its sign-in answers it. */
    static String userId(String name) throws Exception {
        Matcher id = Pattern.compile("\"userid\":\"(\\d+)\"").matcher(post("login", "username", name, "password", "pass1234"));
        id.find();
        return id.group(1);
    }

    /** Posts a form to the backend as another fan's app does (m=name, then key, value pairs); returns the answer. */
    static String post(String name, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i > 0 ? "&" : "").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection)
                new URL("http://api.ballapp.example/appv4/api/index.php?m=" + name).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
        InputStream in = connection.getInputStream();
        String answer = new String(in.readAllBytes(), "UTF-8");
        in.close();
        return answer;
    }

    /** Registers a new user and signs in through the app; returns the user name. */
    static String signIn(AppDriver driver) throws Exception {
        String name = newUser();
        driver.signIn(name, "pass1234");
        driver.run(300);
        return name;
    }

    /** The activity class the given activity asked to start last, or null. */
    static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getShortClassName();
    }

    /**
     * Lets the app run for about ms of its own time: unlike AppDriver.run, the main looper's clock moves on, so
     * delayed messages (banner scrolling, polls, layout frames) come due.
     */
    static void pass(AppDriver driver, long ms) throws Exception {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            driver.run(10);
        }
    }

    /** A finger pulling the list down from its top (down) or up from its bottom, then let go. */
    static void pull(View list, boolean down) {
        float from = down ? 20 : list.getHeight() - 20;
        float to = down ? list.getHeight() + 300 : -300;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, from + (to - from) * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, to, 0));
    }

    /** The shown row of the list whose view R.id.text (or the given id) reads text. */
    static View row(ListView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View label = list.getChildAt(i).findViewById(id);
            if (label instanceof TextView && text.equals(((TextView) label).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The texts of the list's rows from the given one on, as its own adapter binds them: a row's texts joined by "|". */
    static List<String> rows(ListView list, int from) {
        ListAdapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<String> rows = new ArrayList<String>();
        for (int i = from; i < adapter.getCount(); i++) {
            StringBuilder text = new StringBuilder();
            texts(adapter.getView(i, null, list), text);
            rows.add(text.toString());
        }
        return rows;
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? "|" : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the shown row of the list that holds the given text, as a finger does. */
    static void tapRow(ListView list, int id, String text) {
        View row = row(list, id, text);
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /**
     * Closes every screen the driver started, newest first, as the system does when they go (AppDriver leaves them
     * alive, and their timers would go on polling into the next test).
     */
    static void closeAll(AppDriver driver) {
        Instrumentation system = ShadowInstrumentation.getInstrumentation();
        for (int i = driver.started.size() - 1; i >= 0; i--) {
            Activity activity = driver.started.get(i);
            if (!activity.isDestroyed()) {
                system.callActivityOnPause(activity);
                system.callActivityOnStop(activity);
                system.callActivityOnDestroy(activity);
            }
        }
    }
}
