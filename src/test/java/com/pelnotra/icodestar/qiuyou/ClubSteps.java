package com.pelnotra.icodestar.qiuyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.e.a.file.ObjectStore;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelnotra.icodestar.qiuyou.app.AppFlags;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;

import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Steps the clubs tests share: a signed-in user on the main screen, the screens' buttons, other users' posts. */
final class ClubSteps {
    final AppDriver driver = new AppDriver();
    final MainActivity main;

    /** Registers name (password "pass11"), starts the app past the intro and signs in through it. */
    ClubSteps(String name) throws Exception {
        AppDriver.startStubs();
        AppDriver.clearFiles("AccountInfo.ini");
        AppFlags flags = new AppFlags();
        flags.enabled = false;
        ObjectStore.save(flags, AppDriver.FILES + "ApkInfo.ini");
        AppDriver.register(name, "pass11", name + "@mail.example");
        driver.launch();
        main = driver.runUntil(MainActivity.class, 8000);
        driver.signIn(name, "pass11");
        driver.run(300);
    }

    static String me() {
        return String.valueOf(AppInfo.getAccountInfo().getUserId());
    }

    /** The "mine" tab's "my clubs" row. */
    PersonalMyClubActivity openMyClubs() throws Exception {
        ((RadioGroup) main.findViewById(R.id.radio_group_tabs)).getChildAt(2).performClick();
        driver.run(200);
        main.findViewById(R.id.personalcenter_myclub_ll).performClick();
        PersonalMyClubActivity clubs = driver.runUntil(PersonalMyClubActivity.class, 3000);
        run(800);
        return clubs;
    }

    /** My clubs' panel, "create club", a name, the OK icon: the screen that opens next. */
    Activity createInApp(PersonalMyClubActivity my, String name) throws Exception {
        tapBar(my, 1);
        run(200);
        my.findViewById(R.id.team_list_add_add).performClick();
        Activity create = run(300);
        ((EditText) create.findViewById(R.id.name)).setText(name);
        tapBar(create, 1);
        return run(1500);
    }

    /** Action bar button: 1 = right edge, 2 = right. */
    static void tapBar(Activity activity, int index) {
        ((ViewGroup) activity.findViewById(R.id.action_bar_layout)).getChildAt(index).performClick();
    }

    /** Runs the app, then destroys the activities that finished with their dialogs (the driver leaves them). */
    Activity run(long ms) throws Exception {
        driver.run(ms);
        for (Activity a : new ArrayList<Activity>(driver.started)) {
            if (a.isFinishing() && !a.isDestroyed()) {
                Instrumentation in = new Instrumentation();
                in.callActivityOnPause(a);
                in.callActivityOnStop(a);
                in.callActivityOnDestroy(a);
                driver.started.remove(a);
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    Context c = d.getContext();
                    while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
                    if (c == a) d.dismiss();
                }
            }
        }
        return driver.run(100);
    }

    /** Closes the top activity and returns to the one below. */
    Activity back() throws Exception {
        driver.top().finish();
        return run(800);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Club name → whether its row shows the manage mark, for the rows laid out. */
    static Map<String, Boolean> rows(Activity activity) {
        Map<String, Boolean> rows = new LinkedHashMap<String, Boolean>();
        for (View row : find(activity.getWindow().getDecorView(), R.id.relative_team_container, new ArrayList<View>())) {
            rows.put(((TextView) row.findViewById(R.id.activity_name)).getText().toString(),
                    row.findViewById(R.id.team_manage_mark).getVisibility() == View.VISIBLE);
        }
        return rows;
    }

    /** The row of the club named. */
    static View row(Activity activity, String name) {
        for (View row : find(activity.getWindow().getDecorView(), R.id.relative_team_container, new ArrayList<View>())) {
            if (((TextView) row.findViewById(R.id.activity_name)).getText().toString().equals(name)) return row;
        }
        throw new AssertionError("no row " + name);
    }

    static List<View> find(View view, int id, List<View> found) {
        if (view.getId() == id && view.isShown()) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), id, found);
        }
        return found;
    }

    /** Scrolls the pull-to-refresh list to its end and drags it up by a finger, as a user asks for more. */
    void pullUp(PullToRefreshListView pull) throws Exception {
        ListView list = pull.getRefreshableView();
        View root = list.getRootView();
        for (int i = 0; i < 50 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(pull.getHeight());
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
        }
        long t = SystemClock.uptimeMillis();
        int x = pull.getWidth() / 2;
        int y = pull.getHeight() - 10;
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 10; k++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 20, MotionEvent.ACTION_MOVE, x, y - k * 40, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y - 400, 0));
        for (int k = 0; k < 20; k++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            run(20);
        }
    }

    /** Posts a form to the backend as another user's app would. */
    static String post(String m, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.ballapp.example/appv4/api/index.php?m=" + m).openConnection();
        c.setDoOutput(true);
        OutputStream out = c.getOutputStream();
        out.write(form.getBytes("UTF-8"));
        out.close();
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    /** The user id of a registered name. */
    static String idOf(String name) throws Exception {
        return post("login", "username=" + name + "&password=pass11").replaceAll("(?s).*\"userid\":\"?(\\d+).*", "$1");
    }

    /** A club the user leads, created by the user's own app: its id. */
    static String club(String leaderId, String name, String more) throws Exception {
        return post("addteam", "userid=" + leaderId + "&teamname=" + name + "&cityid=289" + more)
                .replaceAll("(?s).*\"teamid\":\"?(\\d+).*", "$1");
    }

    /** Registers name and makes it a friend of the signed-in user; returns its user id. */
    static String friend(String name) throws Exception {
        AppDriver.register(name, "pass11", name + "@mail.example");
        String id = idOf(name);
        post("addfriend", "userid=" + id + "&otheruserid=" + me());
        post("acceptfriend", "userid=" + me() + "&otheruserid=" + id);
        return id;
    }
}
