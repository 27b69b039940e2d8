package com.pelnotra.icodestar.qiuyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * Runs the app the way the host does: starts the stand-ins, launches the manifest's launcher activity, lets the main
 * looper and the app's worker threads run, and follows each activity the app starts.
 */
public final class AppDriver {

    static final String FILES = "/data/data/com.pelnotra.icodestar.qiuyou/files/Serialize/";

    public final List<Activity> started = new ArrayList<Activity>();
    /** The services the app started and has not stopped, by class. */
    public final Map<Class<?>, ServiceController<? extends Service>> services =
            new HashMap<Class<?>, ServiceController<? extends Service>>();

    /** Starts the backend stand-in (once per JVM) and sets the location fix the Baidu stand-in reports. */
    public static BackendServer startStubs() {
        if (System.getProperty("baidu.location.lat") == null) {
            System.setProperty("baidu.location.lat", "23.1386");
            System.setProperty("baidu.location.lng", "113.3247");
            System.setProperty("baidu.location.city", "广州");
        }
        BackendServer server = BackendServer.start();
        backend.ChatServer.start();
        android.content.Context app = RuntimeEnvironment.getApplication();
        shadowOf((android.telephony.TelephonyManager) app.getSystemService(android.content.Context.TELEPHONY_SERVICE))
                .setDeviceId("robolectric-phone");
        return server;
    }

    /** Deletes the app's serialized state files named, e.g. "ApkInfo.ini"; with AccountInfo.ini the cached account too. */
    public static void clearFiles(String... names) {
        for (String name : names) {
            new File(FILES + name).delete();
            if (name.equals("AccountInfo.ini")) {
                com.pelnotra.icodestar.qiuyou.app.AppInfo.setAccountInfo(null);
            }
        }
    }

    /** Launches the activity that the package manager's launch intent names. */
    public Activity launch() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    public Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller.get());
        return controller.get();
    }

    /** The newest activity the driver runs. */
    public Activity top() {
        return started.get(started.size() - 1);
    }

    /** Lets the app run for about ms milliseconds of real time, following the activities it starts. */
    public Activity run(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        if (started.isEmpty()) {
            Thread.sleep(ms);
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            return null;
        }
        do {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
        return top();
    }

    /** Runs until the top activity is of the given class, or fails after timeoutMs. */
    public <T extends Activity> T runUntil(Class<T> cls, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!cls.isInstance(top()) && System.currentTimeMillis() < end) {
            run(50);
        }
        if (!cls.isInstance(top())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " but the top activity is " + top());
        }
        return cls.cast(top());
    }

    private void follow() throws Exception {
        for (int i = 0; i < started.size(); i++) {
            Intent next = shadowOf(started.get(i)).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
            }
        }
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent;
        while ((intent = app.getNextStartedService()) != null) {
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            ServiceController<? extends Service> controller = services.get(cls);
            if (controller == null) {
                controller = Robolectric.buildService(cls, intent).create();
                services.put(cls, controller);
            }
            controller.withIntent(intent).startCommand(0, 1);
        }
        while ((intent = app.getNextStoppedService()) != null) {
            ServiceController<? extends Service> controller = services.remove(Class.forName(intent.getComponent().getClassName()));
            if (controller != null) {
                controller.destroy();
            }
        }
    }

    /** Registers a user on the backend stand-in, as the app's registration screen posts it. */
    public static void register(String name, String password, String email) throws Exception {
        URL url = new URL("http://api.service.example/v4/api/index.php?m=reg");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoOutput(true);
        String form = "username=" + URLEncoder.encode(name, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
                + "&email=" + URLEncoder.encode(email, "UTF-8") + "&cityid=289";
        OutputStream out = connection.getOutputStream();
        out.write(form.getBytes("UTF-8"));
        out.close();
        connection.getInputStream().close();
    }

    /**
     * Signs in through the app: from the running main screen, opens the sign-in screen, types the name and password and
     * taps the sign-in button; returns once the sign-in screen has closed.
     */
    public void signIn(String name, String password) throws Exception {
        Activity login = start(new Intent(top(), AccountLoginActivity.class));
        ((EditText) login.findViewById(R.id.activity_accountlogin_email)).setText(name);
        ((EditText) login.findViewById(R.id.activity_accountlogin_password)).setText(password);
        login.findViewById(R.id.activity_accountlogin_login_btn).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (!login.isFinishing() && System.currentTimeMillis() < end) {
            run(50);
        }
        if (!login.isFinishing()) {
            throw new AssertionError("sign-in did not finish; texts: " + textsOnScreen());
        }
        started.remove(login);
    }

    /** The texts shown in the top activity's window and in a dialog that is showing. */
    public List<String> textsOnScreen() {
        List<String> texts = new ArrayList<String>();
        collect(top().getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
