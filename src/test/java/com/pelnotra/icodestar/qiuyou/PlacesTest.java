/*
 * Tests the screens for places to watch a game by driving the app through an AppDriver. Each test
 * signs in at a located city, seeds places and reviews on the backend with FieldSteps.post, opens
 * the Discover tile, and asserts on the activity's games list and on the texts on screen. After
 * each tap the test calls driver.run, so that the reload the tap starts can finish before the
 * asserts read the list. tearDown sets the location back to Guangzhou because the tests sign in at
 * other coordinates.
 */
package com.pelnotra.icodestar.qiuyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.miridor.map.search.ViewIds;
import com.pelnotra.icodestar.qiuyou.model.MatchDetail;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Places to watch games, their detail and reviews, writing a review and adding a place. */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest {

    /**
     * Runs after every test, so a test that signed in at Xi'an, Changsha or Wuhan does not leave
     * that position for the next one.
     */
    @After
    public void tearDown() {
        FieldSteps.locateAt(FieldSteps.GUANGZHOU);
    }

    /** Stores a place with two phone numbers through the backend stand-in and returns its id; latitude and longitude in millionths of a degree. */
    static String seedPlace(String title, int type, int city, int lat, int lng, int consumption) throws Exception {
        // The phone field holds two numbers separated by a space, each ending in the consumption
        // value. Consumption 80 gives "029-880080 029-880180", which the detail test expects back
        // on screen. Type, city and coordinates are sent as decimal strings.
        String answer = FieldSteps.post("addclubplace", "user_id", FieldSteps.userId(), "title", title, "type", "" + type,
                "hours", "10:00-23:00", "cityid", "" + city, "phone", "029-8800" + consumption + " 029-8801" + consumption, "address", title + "街1号",
                "longitude", "" + lng, "latitude", "" + lat, "consumption", "" + consumption);
        // Removes every non-digit from the reply and returns what remains as the id. This only
        // works if the id is the only run of digits in the reply.
        return answer.replaceAll("\\D", "");
    }

    /**
     * Returns the names of the places the activity has loaded, in list order, so the asserts can
     * compare filters and sorts by name.
     */
    private static List<String> titles(WhereWatchGameActivity places) {
        List<String> titles = new ArrayList<String>();
        for (MatchDetail place : places.games) {
            titles.add(place.getName());
        }
        return titles;
    }

    /**
     * Passes the same row number as the child index and as the adapter position. The two agree
     * only while the list is scrolled to its top.
     */
    private static void tapOption(WhereWatchGameActivity places, int list, int row) {
        ListView options = (ListView) places.findViewById(list);
        options.performItemClick(options.getChildAt(row), row, 0);
    }

    @Test
    public void placesOfTheLocatedCityAreFilteredSortedSearchedPagedAndChangeWithTheCity() throws Exception {
        // Locates the user at 34.3416, 108.9398. Place i is seeded at latitude 34.3426 + 0.002·i,
        // with type 1 + i % 4 and consumption 100 − 5·i. Place 0 is 0.001° north, about 0.11 km
        // away, which the distance line below expects.
        AppDriver driver = FieldSteps.signedIn("34.3416", "108.9398", "西安");
        for (int i = 0; i < 12; i++) {
            seedPlace("钟楼球迷吧" + i, 1 + i % 4, 233, 34342600 + 2000 * i, 108939800, 100 - 5 * i);
        }
        // Seeds one place in city 236, which must stay hidden until the city changes to Qingdao.
        seedPlace("栈桥酒吧", 1, 236, 36060000, 120320000, 60);
        WhereWatchGameActivity places = FieldSteps.openTile(driver, R.id.discover_where_watch, WhereWatchGameActivity.class);
        driver.run(1000);
        // Only 10 of the 12 Xi'an places arrive on the first page. Pulling with true loads the
        // remaining 2, and pulling with false refreshes the list back to the first page.
        assertEquals(10, places.games.size());
        List<String> texts = driver.textsOnScreen();
        assertEquals("西安", texts.get(0));
        assertEquals(List.of("钟楼球迷吧0", "0.11km", "钟楼球迷吧0街1号"), texts.subList(texts.indexOf("钟楼球迷吧0"), texts.indexOf("钟楼球迷吧0") + 3));
        FieldSteps.pull(places.gameList, true);
        driver.run(1000);
        assertEquals(12, places.games.size());
        FieldSteps.pull(places.gameList, false);
        driver.run(1000);
        assertEquals(10, places.games.size());

        tapOption(places, R.id.filter_list_view, 2);
        driver.run(1000);
        // Filter row 2 keeps type 2, which is places 1, 5 and 9 (i % 4 == 1).
        assertEquals(List.of("钟楼球迷吧1", "钟楼球迷吧5", "钟楼球迷吧9"), titles(places));
        tapOption(places, R.id.filter_second_list_view, 2);
        driver.run(1000);
        // Second-list row 2 gives 9, 5, 1. That order is ascending consumption (55, 75, 95) and
        // also farthest first.
        assertEquals(List.of("钟楼球迷吧9", "钟楼球迷吧5", "钟楼球迷吧1"), titles(places));
        ((EditText) places.findViewById(R.id.et_search_key)).setText("吧5");
        places.findViewById(R.id.iv_search_city).performClick();
        driver.run(1000);
        // Only 钟楼球迷吧5 contains "吧5" and also matches the type filter.
        assertEquals(List.of("钟楼球迷吧5"), titles(places));

        // Action bar button 3 opens the city picker. The picked city comes back once finishTop
        // closes the picker.
        FieldSteps.tapBar(places, 3);
        ChooseCityActivity picker = driver.runUntil(ChooseCityActivity.class, 3000);
        picker.searchInput.setText("青岛");
        driver.run(300);
        picker.resultList.performItemClick(null, 0, 0);
        FieldSteps.finishTop(driver);
        driver.run(1000);
        assertEquals("青岛", driver.textsOnScreen().get(0));
        ((EditText) places.findViewById(R.id.et_search_key)).setText("");
        driver.run(1000);
        tapOption(places, R.id.filter_list_view, 0);
        driver.run(1000);
        assertEquals(List.of("栈桥酒吧"), titles(places));
    }

    @Test
    public void aPlacesDetailPagesItsReviewsCallsAndOpensItsMap() throws Exception {
        AppDriver driver = FieldSteps.signedIn("28.2282", "112.9388", "长沙");
        String id = seedPlace("橘子洲看球吧", 2, 158, 28229000, 112939000, 80);
        for (int i = 0; i < 11; i++) {
            String name = FieldSteps.newUser();
            // Pulls the userid value out of the login JSON with a regex that replaces the whole
            // reply.
            String user = FieldSteps.post("login", "username", name, "password", "pass1234", "encrypt", "0")
                    .replaceAll(".*\"userid\":\"(\\d+)\".*", "$1");
            // Eleven reviews, each with 4 stars, consumption 70, milieu 3 and service 4. Their
            // contents run 第0条评价 to 第10条评价.
            FieldSteps.post("clubMesAdd", "user_id", user, "id", id, "stars", "4", "consumption", "70", "milieu", "3",
                    "service", "4", "content", "第" + i + "条评价");
        }
        WhereWatchGameActivity places = FieldSteps.openTile(driver, R.id.discover_where_watch, WhereWatchGameActivity.class);
        driver.run(1000);
        FieldSteps.tapRow(places.gameList, 0);
        WhereWatchGameDetailActivity detail = driver.runUntil(WhereWatchGameDetailActivity.class, 3000);
        driver.run(1000);
        List<String> texts = driver.textsOnScreen();
        // The expected strings include the leading and trailing spaces the detail screen adds.
        // Consumption is shown as a decimal (" 80.0￥"), and the review count reads "11".
        assertTrue(texts.toString(), texts.containsAll(List.of("橘子洲看球吧", "   10:00-23:00", " 80.0￥", "橘子洲看球吧街1号",
                " 029-880080 029-880180  ", "11", "第10条评价", "人均：70.0￥", "环境：3", "服务：4")));
        // The first page holds 10 of the 11 reviews yet shows 第10条评价, so the newest review comes
        // first. Pulling with true loads the eleventh.
        assertEquals(10, detail.listAdapter.getCount());
        FieldSteps.pull(detail.relatedList, true);
        driver.run(1000);
        assertEquals(11, detail.listAdapter.getCount());

        detail.findViewById(R.id.where_watch_game_detail_fragment_phone).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Only the first of the two stored numbers is dialled.
        assertEquals("tel:029-880080", call.getDataString());
        detail.findViewById(R.id.where_watch_game_detail_fragment_address).performClick();
        WhereWatchBallMapActivity map = driver.runUntil(WhereWatchBallMapActivity.class, 3000);
        // Reads the search view's private mapView field through FieldSteps.get. The first
        // overlay's first item carries the seeded latitude 28229000.
        MapView mapView = (MapView) FieldSteps.get(map.findViewById(R.id.searchview), "mapView");
        assertEquals(28229000, ((ItemizedOverlay) mapView.getOverlays().get(0)).getItem(0).getPoint().getLatitudeE6());
        // Action bar button 1 on the map shows the route planning popup, which is read the same
        // way.
        FieldSteps.tapBar(map, 1);
        View popup = (View) FieldSteps.get(FieldSteps.get(map.findViewById(R.id.searchview), "routePlanController"), "contentView");
        assertTrue(popup.isShown());
    }

    @Test
    public void aReviewNeedsStarsShowsFirstAndChangesThePlacesMarks() throws Exception {
        AppDriver driver = FieldSteps.signedIn("30.5928", "114.3055", "武汉");
        seedPlace("江汉路看球吧", 1, 218, 30593000, 114306000, 50);
        WhereWatchGameActivity places = FieldSteps.openTile(driver, R.id.discover_where_watch, WhereWatchGameActivity.class);
        driver.run(1000);
        FieldSteps.tapRow(places.gameList, 0);
        WhereWatchGameDetailActivity detail = driver.runUntil(WhereWatchGameDetailActivity.class, 3000);
        driver.run(1000);
        FieldSteps.tapBar(detail, 1);
        WhereWatchGameRemarkActivity remark = driver.runUntil(WhereWatchGameRemarkActivity.class, 3000);
        // Submitting with no star chosen shows "请选择评分" and keeps the review screen open.
        FieldSteps.tapBar(remark, 1);
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        assertFalse(remark.isFinishing());

        remark.findViewById(R.id.options22).performClick();
        remark.findViewById(R.id.options28).performClick();
        remark.findViewById(R.id.star3).performClick();
        ((EditText) remark.findViewById(R.id.remark_et)).setText("大屏幕很清楚");
        FieldSteps.tapBar(remark, 1);
        driver.run(1000);
        // The consumption field, left empty, reads "0" after the submit.
        assertEquals("0", ((EditText) remark.findViewById(R.id.consumption_et)).getText().toString());
        assertTrue(remark.isFinishing());
        FieldSteps.finishTop(driver);
        driver.run(1000);
        List<String> texts = driver.textsOnScreen();
        // The taps on options22 and options28 come back as 环境：4 and 服务：2. The " 4" and " 2" are
        // the place's marks, and "1" is the review count.
        assertTrue(texts.toString(), texts.containsAll(List.of("大屏幕很清楚", "环境：4", "服务：2", " 4", " 2", "1")));
        // Three stars chosen: the third star's background is yellow_star and the fourth stays
        // star.
        assertEquals(R.drawable.yellow_star, shadowOf(detail.findViewById(R.id.where_watch_game_detail_remark_three)
                .getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.star, shadowOf(detail.findViewById(R.id.where_watch_game_detail_remark_four)
                .getBackground()).getCreatedFromResId());

        FieldSteps.tapBar(detail, 1);
        remark = driver.runUntil(WhereWatchGameRemarkActivity.class, 3000);
        remark.findViewById(R.id.star5).performClick();
        FieldSteps.tapBar(remark, 1);
        driver.run(1000);
        // A second review by the same user is refused with "你已经评价过了" and the screen stays open.
        assertEquals("你已经评价过了", ShadowToast.getTextOfLatestToast());
        assertFalse(remark.isFinishing());
    }

    private static void pickTime(AppDriver driver, View row, int hour) throws Exception {
        row.performClick();
        driver.run(100);
        // The dialog's content holds the TimePicker at child 0 and the confirm button at child 1.
        // Only the hour is set, and the minutes stay at 00, as in "18:00-23:00" below.
        ViewGroup dialog = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((TimePicker) dialog.getChildAt(0)).setHour(hour);
        dialog.getChildAt(1).performClick();
    }

    @Test
    public void anAddedPlaceIsStoredAtThePickedPointAndListedButNotTwice() throws Exception {
        AppDriver driver = FieldSteps.signedIn(FieldSteps.GUANGZHOU);
        seedPlace("体育东看球吧", 1, 289, 23140000, 113330000, 40);
        WhereWatchGameActivity places = FieldSteps.openTile(driver, R.id.discover_where_watch, WhereWatchGameActivity.class);
        driver.run(1000);
        places.findViewById(R.id.btn_add).performClick();
        AddPlaceActivity add = driver.runUntil(AddPlaceActivity.class, 3000);
        // An empty name is refused before anything is sent.
        FieldSteps.tapBar(add, 1);
        assertEquals("请填写场所名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_place_name)).setText("体育东看球吧");
        add.findViewById(R.id.tv_tab3).performClick();
        pickTime(driver, add.findViewById(R.id.rl_location), 18);
        pickTime(driver, add.findViewById(R.id.rl_office_hours), 23);
        ((EditText) add.findViewById(R.id.et_consumption)).setText("66");
        add.findViewById(R.id.et_address_value).performClick();
        FootballFieldSelLocMapActivity picker = driver.runUntil(FootballFieldSelLocMapActivity.class, 3000);
        driver.run(300);
        MapView map = (MapView) picker.findViewById(ViewIds.sel_location_mapview);
        // A long press at the map's centre picks the point. Tapping the tips view confirms it, and
        // finishTop returns to the form with the address filled in.
        FieldSteps.longPress(map, map.getWidth() / 2, map.getHeight() / 2);
        picker.findViewById(ViewIds.tv_tips).performClick();
        driver.run(500);
        FieldSteps.finishTop(driver);
        assertEquals("广州市天河区天河路299号", ((TextView) add.findViewById(R.id.et_address_value)).getText().toString());

        FieldSteps.tapBar(add, 1);
        driver.run(1000);
        assertEquals("该场所已存在", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_place_name)).setText("天河看球吧");
        FieldSteps.tapBar(add, 1);
        driver.run(1000);
        assertTrue(driver.textsOnScreen().contains("添加场所成功"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        assertTrue(add.isFinishing());
        // Drops the finished form from the driver so that the place list is the top activity
        // again.
        driver.started.remove(add);

        FieldSteps.pull(places.gameList, false);
        driver.run(1000);
        MatchDetail added = places.games.get(titles(places).indexOf("天河看球吧"));
        // The model's getters carry the address in getTime, the hours in getNote, the consumption
        // in getRate and the city id in getFlag, as these values show. Guangzhou's id is 289.
        assertEquals(List.of("广州市天河区天河路299号", "18:00-23:00", "66.0", "0.0", "289"), List.of(added.getTime(),
                added.getNote(), "" + added.getRate(), "" + added.getWeight(), "" + added.getFlag()));
    }
}
