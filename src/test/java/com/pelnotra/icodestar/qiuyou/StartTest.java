/*
 * Launches the app through AppDriver and checks the two start-up paths of LoginActivity, chosen by
 * the AppFlags stored in ApkInfo.ini. With no file, the three-page intro pager shows; with flags
 * saved as enabled false, it is absent. Both paths must end with MainActivity started and the
 * login activity finishing.
 */
package com.pelnotra.icodestar.qiuyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.e.a.file.ObjectStore;
import com.pelnotra.icodestar.qiuyou.app.AppFlags;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the intro on a first run, the loading screen on later runs, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        AppDriver.startStubs();
        // Without ApkInfo.ini each test starts as a first run; the second test writes the file
        // itself before it launches.
        AppDriver.clearFiles("ApkInfo.ini", "AccountInfo.ini");
    }

    @Test
    public void firstStartShowsTheIntroAndItsLastPageLeadsToTheMainScreen() throws Exception {
        AppDriver driver = new AppDriver();
        Activity login = driver.launch();
        assertTrue(login instanceof LoginActivity);
        ViewPager pager = (ViewPager) login.findViewById(R.id.ad_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, pager.getChildAt(0).findViewById(R.id.login).getVisibility());

        pager.setCurrentItem(1, true);
        pager.setCurrentItem(2, true);
        driver.run(50);
        View start = null;
        // The button kept is the last page's one that holds a click listener; start stays null if
        // none has one.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.login);
            if (button.hasOnClickListeners()) {
                start = button;
            }
        }
        assertEquals(View.VISIBLE, start.getVisibility());

        start.performClick();
        // The click must store flags with enabled false and visible true; enabled false is the
        // value the later-start test saves to skip the intro.
        AppFlags flags = (AppFlags) ObjectStore.load(AppDriver.FILES + "ApkInfo.ini");
        assertFalse(flags.enabled);
        assertTrue(flags.visible);
        driver.run(500);
        // Half a second after the click LoginActivity is still on top; MainActivity need only
        // arrive within five seconds.
        assertTrue(driver.top() instanceof LoginActivity);
        driver.runUntil(MainActivity.class, 5000);
        assertTrue(login.isFinishing());
    }

    @Test
    public void laterStartShowsTheLoadingScreenThenTheMainScreen() throws Exception {
        AppFlags flags = new AppFlags();
        flags.enabled = false;
        ObjectStore.save(flags, AppDriver.FILES + "ApkInfo.ini");
        AppDriver driver = new AppDriver();
        Activity login = driver.launch();
        assertEquals(null, login.findViewById(R.id.ad_pager));
        driver.runUntil(MainActivity.class, 5000);
        assertTrue(login.isFinishing());
    }
}
