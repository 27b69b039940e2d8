package com.pelnotra.icodestar.qiuyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;

import com.e.a.file.ObjectStore;
import com.pelnotra.icodestar.qiuyou.app.AppFlags;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;

/** Steps the main-screen and match tests share: the start up to the main screen, the tabs, a signed-in user. */
final class MainSteps {
    private static int users;

    /** Starts the app as a later start does (intro seen; guide shown when guide is true) and runs to the main screen. */
    static MainActivity startMain(AppDriver driver, boolean guide) throws Exception {
        AppDriver.startStubs();
        AppDriver.clearFiles("ApkInfo.ini", "AccountInfo.ini", "MatchType.ini");
        AppInfo.setAccountInfo(null);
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

    /** Registers a new user and signs in through the app; returns the user name. */
    static String signIn(AppDriver driver) throws Exception {
        String name = "bu" + System.nanoTime() % 100000000L + (users++);
        AppDriver.register(name, "pass1234", name + "@mail.example");
        driver.signIn(name, "pass1234");
        driver.run(300);
        return name;
    }

    /** The activity class the given activity asked to start last, or null. */
    static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getShortClassName();
    }
}
