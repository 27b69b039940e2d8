/*
 * Robolectric tests that drive the signed-in app from the discover tile for nearby fields. The
 * fourth action-bar child on that screen opens the city picker. The picker's lettered list, letter
 * bar, search box and close button are checked, along with the intent it finishes with. Two more
 * tests sign in with a location fix and without one, then read what the nearby-fields and
 * watch-places screens show. tearDown puts the location back on Guangzhou after every test, so
 * each test starts from the same fix.
 */
package com.pelnotra.icodestar.qiuyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnotra.icodestar.qiuyou.model.NamedItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The city picker on the city asset, and the location stand-in as the screens that locate see it. */
@RunWith(RobolectricTestRunner.class)
public class CityTest {

    /**
     * Runs after each test, pass or fail, so a test that signs in somewhere else, or with no fix,
     * does not change the city the next test starts in.
     */
    @After
    public void tearDown() {
        FieldSteps.locateAt(FieldSteps.GUANGZHOU);
    }

    /**
     * Opens the nearby-fields screen and taps action-bar child 3 to reach the picker. It allows up
     * to 3000 for the picker to appear, then runs 300 more so the list has rows laid out before
     * they are read.
     */
    private static ChooseCityActivity openPicker(AppDriver driver) throws Exception {
        NearFootballFieldActivity fields = FieldSteps.openTile(driver, R.id.discover_near_field, NearFootballFieldActivity.class);
        FieldSteps.tapBar(fields, 3);
        ChooseCityActivity picker = driver.runUntil(ChooseCityActivity.class, 3000);
        driver.run(300);
        return picker;
    }

    /**
     * Reads only the rows currently laid out, not the whole adapter. For each row it takes the
     * text of the row's first child. Letter headers and city rows both carry text there, so
     * headers such as "B" show up among the names.
     */
    private static List<String> rows(ListView list) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return names;
    }

    /** The list in letter sections; a letter jumps to its section; a tapped city goes back to the caller with its id. */
    @Test
    public void aLetterJumpsToItsSectionAndATappedCityGoesBackWithItsId() throws Exception {
        AppDriver driver = FieldSteps.signedIn(FieldSteps.GUANGZHOU);
        ChooseCityActivity picker = openPicker(driver);
        // The ListView is read out of the picker's city view through its field named listView,
        // because the rows are checked on the list itself.
        ListView list = (ListView) FieldSteps.get(picker.cityListView, "listView");
        // Each section is a letter header followed by its cities: B, then 保定 and 北京, then the C
        // header.
        assertEquals(List.of("B", "保定", "北京", "C", "成都"), rows(list).subList(0, 5));

        // The letter bar is the first child of the first child of the city view.
        ViewGroup letters = (ViewGroup) ((ViewGroup) picker.cityListView.getChildAt(0)).getChildAt(0);
        // The next assertion checks that this letter moves the list so the S header is the first
        // visible row.
        letters.getChildAt(18).performClick();
        driver.run(200);
        // performItemClick needs the adapter position, while getChildAt counts visible rows only.
        // Child 3 (上海, after S, 三亚 and 厦门) therefore sits at adapter position s + 3.
        int s = list.getFirstVisiblePosition();
        assertEquals(List.of("S", "三亚", "厦门", "上海"), rows(list).subList(0, 4));
        list.performItemClick(list.getChildAt(3), s + 3, 0);

        // Tapping a city finishes the picker with RESULT_OK. The tapped city's name goes in the
        // "city" extra and its id in "cityid"; for 上海 the picker returns 321.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("上海", result.getStringExtra("city"));
        assertEquals(321, result.getIntExtra("cityid", 0));
    }

    /** Typing filters by name and a hit goes back; '%' finds nothing; an emptied box shows the list; close returns nothing. */
    @Test
    public void typingFiltersByNameAndClosingReturnsNothing() throws Exception {
        AppDriver driver = FieldSteps.signedIn(FieldSteps.GUANGZHOU);
        ChooseCityActivity picker = openPicker(driver);
        // A query that matches no city name shows the empty view and hides the result list.
        picker.searchInput.setText("%");
        driver.run(300);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.chooseCity_emptyView).getVisibility());
        assertEquals(View.GONE, picker.resultList.getVisibility());

        // Clearing the box brings back the lettered list.
        picker.searchInput.setText("");
        driver.run(100);
        assertEquals(View.VISIBLE, picker.cityListView.getVisibility());
        // Any name containing 州 is a hit. The expected order is the order the picker builds in
        // searchResults, not the letter order of the main list.
        picker.searchInput.setText("州");
        driver.run(300);
        assertEquals(View.GONE, picker.cityListView.getVisibility());
        List<String> hits = new ArrayList<String>();
        for (Object city : picker.searchResults) {
            hits.add(((NamedItem) city).getName());
        }
        assertEquals(List.of("兰州", "温州", "杭州", "惠州", "苏州", "郑州", "广州", "福州", "扬州"), hits);
        // The result list lays out only as many rows as fit, so only that many leading hits are
        // compared.
        assertEquals(hits.subList(0, picker.resultList.getChildCount()), rows(picker.resultList));

        // Closing finishes the picker with RESULT_CANCELED and no result intent, so the caller
        // gets no city.
        picker.findViewById(R.id.chooseCity_close).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertNull(shadowOf(picker).getResultIntent());
    }

    /** A screen that locates gets the stand-in's fix; its city name maps to the city's id, which the list is asked for. */
    @Test
    public void theFixCityMapsToItsIdForTheScreenThatLocates() throws Exception {
        // Signs in with a fix at 39.9300, 116.4470 whose city name is 北京.
        AppDriver driver = FieldSteps.signedIn("39.9300", "116.4470", "北京");
        // The field sits at 39.931, 116.447 (the form values are these coordinates times a
        // million). That is 0.001 degree of latitude north of the fix, about 111 m, which the list
        // shows as 0.11km.
        FieldSteps.post("addplayground", "userid", FieldSteps.userId(), "playgroundname", "工体北场", "cityid", "131",
                "longitude", "116447000", "latitude", "39931000", "payment", "1", "type", "1");
        NearFootballFieldActivity fields = FieldSteps.openTile(driver, R.id.discover_near_field, NearFootballFieldActivity.class);
        driver.run(1000);
        // The screen looks up the id for the fix's city name 北京 and gets 131, the same city id the
        // field was posted under, so the posted field comes back in the list.
        assertEquals(131, fields.cityId);
        List<String> texts = driver.textsOnScreen();
        assertEquals("北京", texts.get(0));
        assertTrue(texts.toString(), texts.contains("工体北场") && texts.contains("0.11km"));
    }

    /** Without a fix the screens that locate say so and ask for nothing. */
    @Test
    public void noFixIsReportedAsAFailedLocation() throws Exception {
        // Signing in with no arguments gives no fix. cityId then stays 0 and the failure text is
        // shown.
        AppDriver driver = FieldSteps.signedIn();
        NearFootballFieldActivity fields = FieldSteps.openTile(driver, R.id.discover_near_field, NearFootballFieldActivity.class);
        driver.run(500);
        assertEquals(0, fields.cityId);
        assertTrue(driver.textsOnScreen().contains("定位失败"));
        // Tapping bar child 0 and dropping fields from the driver's started list clears the way to
        // open the watch-places tile from the main screen.
        FieldSteps.tapBar(fields, 0);
        driver.started.remove(fields);
        WhereWatchGameActivity places = FieldSteps.openTile(driver, R.id.discover_where_watch, WhereWatchGameActivity.class);
        driver.run(500);
        assertTrue(driver.textsOnScreen().contains("定位失败，请重试"));
        // With no fix the watch-places screen never builds its adapter, so gameAdapter stays null.
        assertEquals(null, places.gameAdapter);
    }
}
