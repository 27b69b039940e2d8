package com.pelnotra.icodestar.qiuyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.miridor.map.search.ViewIds;
import com.pelnotra.icodestar.qiuyou.model.PlayGroundInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Football fields near the phone, their detail, creating one, picking a point and planning a route on the map. */
@RunWith(RobolectricTestRunner.class)
public class FieldsTest {

    @After
    public void tearDown() {
        // Several tests sign in at other coordinates, such as Chengdu or Hangzhou, so the fix is
        // put back at Guangzhou after every test.
        FieldSteps.locateAt(FieldSteps.GUANGZHOU);
    }

    /** Stores a field through the backend stand-in; latitude and longitude in millionths of a degree. */
    static void seedField(String name, int city, int lat, int lng) throws Exception {
        // Coordinates go over the form as decimal strings of the E6 integers. The address and
        // description are derived from the name, and the detail test expects exactly those derived
        // strings, with payment 1 and type 2 shown as "收费" and "人造草".
        FieldSteps.post("addplayground", "userid", FieldSteps.userId(), "playgroundname", name, "cityid", "" + city,
                "address", name + "路1号", "longitude", "" + lng, "latitude", "" + lat, "telephone", "020-87654321",
                "description", name + "，灯光好", "payment", "1", "type", "2", "consumption", "0");
    }

    private static int rowOf(NearFootballFieldActivity fields, String name) {
        // Scans the adapter from row 0 and returns the first match, so a name seeded twice gives
        // the earlier row.
        for (int i = 0; i < fields.adapter.getCount(); i++) {
            if (name.equals(((PlayGroundInfo) fields.adapter.getItemAt(i)).getPlaygroundName())) {
                return i;
            }
        }
        // Failing here names the missing field, instead of a later cast or index error on a bad
        // row.
        throw new AssertionError(name + " is not listed");
    }

    @Test
    public void nearbyFieldsAreRankedByDistanceAndPaged() throws Exception {
        // The fix is 30.6586, 104.0647; the seeded fields sit due north of it on the same
        // longitude.
        AppDriver driver = FieldSteps.signedIn("30.6586", "104.0647", "成都");
        for (int i = 0; i < 12; i++) {
            // Field i is 1000 + 2000·i millionths of a degree north. Field 0 is 0.001° away (about
            // 111 m, shown as 0.11km) and field 1 is 0.003° away (about 333 m, shown as 0.33km),
            // so the list order follows i.
            seedField("成都球场" + i, 75, 30658600 + 2000 * i + 1000, 104064700);
        }
        NearFootballFieldActivity fields = FieldSteps.openTile(driver, R.id.discover_near_field, NearFootballFieldActivity.class);
        driver.run(1000);
        // The first page holds 10 of the 12 fields.
        assertEquals(10, fields.adapter.getCount());
        // The screen reads: city, title, search button, then each row's rank, name, distance,
        // address and a call label.
        assertEquals(List.of("成都", "附近球场", "搜索", "1", "成都球场0", "0.11km", "成都球场0路1号", "电话", "2", "成都球场1", "0.33km"),
                driver.textsOnScreen().subList(0, 11));

        // up=true calls onPullUpToRefresh, which appends the next page: rows 10 and 11, the two
        // farthest fields.
        FieldSteps.pull(fields.listView, true);
        driver.run(1000);
        assertEquals(12, fields.adapter.getCount());
        assertEquals("成都球场11", ((PlayGroundInfo) fields.adapter.getItemAt(11)).getPlaygroundName());
        // A pull down refreshes from the start, so the list drops back to one page of 10.
        FieldSteps.pull(fields.listView, false);
        driver.run(1000);
        assertEquals(10, fields.adapter.getCount());
    }

    @Test
    public void searchingFieldsByNameAndClearingTheBoxRestoresTheList() throws Exception {
        AppDriver driver = FieldSteps.signedIn("30.2741", "120.1551", "杭州");
        seedField("西湖球场", 179, 30275000, 120155000);
        seedField("滨江球场", 179, 30210000, 120210000);
        seedField("西溪球场", 179, 30270000, 120080000);
        NearFootballFieldActivity fields = FieldSteps.openTile(driver, R.id.discover_near_field, NearFootballFieldActivity.class);
        driver.run(1000);
        assertEquals(3, fields.adapter.getCount());

        EditText box = (EditText) fields.findViewById(R.id.common_search_all_et);
        // "西" matches 西湖 and 西溪 but not 滨江.
        box.setText("西");
        fields.findViewById(R.id.common_search_all_tv).performClick();
        driver.run(1000);
        assertEquals(2, fields.adapter.getCount());
        // 西溪 lies farther west of the sign-in point than 西湖, so it is second.
        assertEquals("西溪球场", ((PlayGroundInfo) fields.adapter.getItemAt(1)).getPlaygroundName());
        // Only the text changes and search is not tapped again, so the full list comes back from
        // the text change alone.
        box.setText("");
        driver.run(1000);
        assertEquals(3, fields.adapter.getCount());
    }

    @Test
    public void choosingAnotherCityReloadsTheList() throws Exception {
        AppDriver driver = FieldSteps.signedIn(FieldSteps.GUANGZHOU);
        // The Nanjing field (city 315) is far from the Guangzhou fix, so it can only show up once
        // the city is switched.
        seedField("玄武湖球场", 315, 32070000, 118790000);
        NearFootballFieldActivity fields = FieldSteps.openTile(driver, R.id.discover_near_field, NearFootballFieldActivity.class);
        driver.run(500);
        // Child 3 of the bar layout opens the city picker.
        FieldSteps.tapBar(fields, 3);
        ChooseCityActivity picker = driver.runUntil(ChooseCityActivity.class, 3000);
        picker.searchInput.setText("南京");
        driver.run(300);
        picker.resultList.performItemClick(null, 0, 0);
        // Closing the picker brings the list screen back, and the list reloads for the chosen
        // city.
        FieldSteps.finishTop(driver);
        driver.run(1000);

        // The list now shows the Nanjing field only, even though the phone is still in Guangzhou.
        assertEquals(315, fields.cityId);
        assertEquals("南京", driver.textsOnScreen().get(0));
        assertEquals(1, fields.adapter.getCount());
        assertEquals("玄武湖球场", ((PlayGroundInfo) fields.adapter.getItemAt(0)).getPlaygroundName());
    }

    @Test
    public void aFieldsDetailCallsItsNumberAndOpensItsMap() throws Exception {
        AppDriver driver = FieldSteps.signedIn(FieldSteps.GUANGZHOU);
        seedField("五山球场", 289, 23153000, 113345000);
        NearFootballFieldActivity fields = FieldSteps.openTile(driver, R.id.discover_near_field, NearFootballFieldActivity.class);
        driver.run(1000);
        FieldSteps.tapRow(fields.listView, rowOf(fields, "五山球场"));
        Activity detail = driver.runUntil(FootballFieldDetailActivity.class, 3000);
        // The name appears twice, once in the title and once in the body, followed by the values
        // seeded at 43.
        assertEquals(List.of("五山球场", "五山球场", "五山球场路1号", "020-87654321", "收费", "人造草", "五山球场，灯光好"),
                driver.textsOnScreen());

        detail.findViewById(R.id.footballfield_detail_call_layout).performClick();
        // getNextStartedActivity only returns the intent, so no call is placed during the test.
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:020-87654321", call.getDataString());
        detail.findViewById(R.id.footballfield_detail_route_layout).performClick();
        WhereWatchBallMapActivity map = driver.runUntil(WhereWatchBallMapActivity.class, 3000);
        MapView mapView = (MapView) FieldSteps.get(map.findViewById(R.id.searchview), "mapView");
        // The first overlay's first item is the field's marker, at exactly the seeded E6 point.
        ItemizedOverlay marker = (ItemizedOverlay) mapView.getOverlays().get(0);
        assertEquals(23153000, marker.getItem(0).getPoint().getLatitudeE6());
        assertEquals(113345000, marker.getItem(0).getPoint().getLongitudeE6());
    }

    @Test
    public void aCreatedFieldIsStoredAtThePickedPointAndListed() throws Exception {
        AppDriver driver = FieldSteps.signedIn(FieldSteps.GUANGZHOU);
        NearFootballFieldActivity fields = FieldSteps.openTile(driver, R.id.discover_near_field, NearFootballFieldActivity.class);
        driver.run(500);
        FieldSteps.tapBar(fields, 1);
        CreateFootballFieldActivity create = driver.runUntil(CreateFootballFieldActivity.class, 3000);
        // An empty name is rejected before anything else is checked.
        FieldSteps.tapBar(create, 1);
        assertEquals("请填写球场名称", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.playground_name)).setText("体育中心新球场");
        // A named field with no point gets a second toast, so the name is checked before the
        // location.
        FieldSteps.tapBar(create, 1);
        assertEquals("请选择球场位置", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.address)).setText("020-38880000");
        ((EditText) create.findViewById(R.id.price)).setText("夜场开放");
        // tab_offline and type_tab_three are what the last check reads back as "免费" and "水泥地". Per
        // that check, the view named address carries the telephone and price carries the
        // description.
        create.findViewById(R.id.tab_offline).performClick();
        create.findViewById(R.id.type_tab_three).performClick();

        create.findViewById(R.id.locate_layout).performClick();
        FootballFieldSelLocMapActivity picker = driver.runUntil(FootballFieldSelLocMapActivity.class, 3000);
        driver.run(300);
        MapView map = (MapView) picker.findViewById(ViewIds.sel_location_mapview);
        // The long press lands 5 px right of and below the centre of the map.
        FieldSteps.longPress(map, map.getWidth() / 2 + 5, map.getHeight() / 2 + 5);
        TextView tip = (TextView) picker.findViewById(ViewIds.tv_tips);
        assertEquals("选择此位置", tip.getText().toString());
        tip.performClick();
        driver.run(500);
        FieldSteps.finishTop(driver);
        // The picked point's address is shown in the create screen's field_name view.
        assertEquals("广州市天河区天河路299号", ((TextView) create.findViewById(R.id.field_name)).getText().toString());

        FieldSteps.tapBar(create, 1);
        driver.run(1000);
        assertTrue(driver.textsOnScreen().contains("创建成功"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        // Confirming the success dialog finishes the create screen.
        assertTrue(create.isFinishing());
        // The driver's list of started screens is trimmed by hand, since the finish is not run
        // through a controller here.
        driver.started.remove(create);
        // A pull down reloads the list so the new field appears in it.
        FieldSteps.pull(fields.listView, false);
        driver.run(1000);
        PlayGroundInfo made = (PlayGroundInfo) fields.adapter.getItemAt(rowOf(fields, "体育中心新球场"));
        assertEquals(List.of("广州市天河区天河路299号", "020-38880000", "夜场开放", "免费", "水泥地", "0.00"),
                List.of(made.getAddress(), made.getTelephone(), made.getDescription(), made.getChargeType(),
                        made.getTurfType(), made.getDistance()));
    }

    @Test
    public void thePopupFindsAPlaceInACityAndItsPointIsReturned() throws Exception {
        AppDriver driver = FieldSteps.signedIn(FieldSteps.GUANGZHOU);
        NearFootballFieldActivity fields = FieldSteps.openTile(driver, R.id.discover_near_field, NearFootballFieldActivity.class);
        FieldSteps.tapBar(fields, 1);
        CreateFootballFieldActivity create = driver.runUntil(CreateFootballFieldActivity.class, 3000);
        create.findViewById(R.id.locate_layout).performClick();
        FootballFieldSelLocMapActivity picker = driver.runUntil(FootballFieldSelLocMapActivity.class, 3000);
        driver.run(300);
        // Child 1 of the picker's bar opens the search popup, whose content view is read from the
        // private popHelper.
        FieldSteps.tapBar(picker, 1);
        View popup = (View) FieldSteps.get(FieldSteps.get(picker.findViewById(R.id.sellocmap_select_location_view), "popHelper"),
                "contentView");
        ((EditText) popup.findViewById(ViewIds.set_location_pop_city_tv)).setText("北京");
        ((EditText) popup.findViewById(ViewIds.set_location_pop_address_tv)).setText("工人体育场");
        popup.findViewById(ViewIds.set_location_pop_search_btn).performClick();
        driver.run(500);

        MapView map = (MapView) picker.findViewById(ViewIds.sel_location_mapview);
        // The search for 工人体育场 in 北京 centres the map on the found place, at latitude 39930000 E6.
        assertEquals(39930000, map.getProjection().fromPixels(map.getWidth() / 2, map.getHeight() / 2).getLatitudeE6());
        // A press at the exact centre picks the place the search found.
        FieldSteps.longPress(map, map.getWidth() / 2, map.getHeight() / 2);
        picker.findViewById(ViewIds.tv_tips).performClick();
        driver.run(500);
        FieldSteps.finishTop(driver);
        assertEquals("北京市朝阳区工人体育场北路", ((TextView) create.findViewById(R.id.field_name)).getText().toString());
        // The picked place is also kept in the private playGround field, whose name is checked
        // here.
        assertEquals("131", ((PlayGroundInfo) FieldSteps.get(create, "playGround")).getName());
    }

    /** Opens the map of a field seeded in Guangzhou, from its detail, with the route popup shown. */
    private static View routePopup(AppDriver driver, WhereWatchBallMapActivity[] map) throws Exception {
        seedField("越秀山球场", 289, 23139000, 113265000);
        NearFootballFieldActivity fields = FieldSteps.openTile(driver, R.id.discover_near_field, NearFootballFieldActivity.class);
        driver.run(1000);
        FieldSteps.tapRow(fields.listView, rowOf(fields, "越秀山球场"));
        driver.runUntil(FootballFieldDetailActivity.class, 3000).findViewById(R.id.footballfield_detail_route_layout).performClick();
        map[0] = driver.runUntil(WhereWatchBallMapActivity.class, 3000);
        // Child 1 of the map's bar opens the route popup, whose view is the private
        // routePlanController's contentView.
        FieldSteps.tapBar(map[0], 1);
        driver.run(200);
        return (View) FieldSteps.get(FieldSteps.get(map[0].findViewById(R.id.searchview), "routePlanController"), "contentView");
    }

    @Test
    public void routesFromMyLocationToTheFieldByTransitDrivingAndWalking() throws Exception {
        AppDriver driver = FieldSteps.signedIn(FieldSteps.GUANGZHOU);
        WhereWatchBallMapActivity[] map = new WhereWatchBallMapActivity[1];
        View popup = routePopup(driver, map);
        // With no input, the start defaults to my location and the goal to the field.
        assertEquals("我的位置", ((TextView) popup.findViewById(ViewIds.autotextview_roadsearch_start)).getText().toString());
        assertEquals("球场位置", ((TextView) popup.findViewById(ViewIds.autotextview_roadsearch_goal)).getText().toString());
        popup.findViewById(ViewIds.imagebtn_roadsearch_search).performClick();
        driver.run(500);
        View searchView = map[0].findViewById(R.id.searchview);
        List<String> texts = driver.textsOnScreen();
        assertTrue(texts.toString(), texts.containsAll(List.of("公交方案", "01", "天河体育中心至越秀山体育场")));
        ListView plans = (ListView) FieldSteps.get(searchView, "resultListView");
        // Expanding the first transit plan adds its step text to the screen.
        plans.getChildAt(0).performClick();
        driver.run(100);
        texts = driver.textsOnScreen();
        assertTrue(texts.toString(), texts.contains("乘坐天河体育中心至越秀山体育场,经过0站，到达越秀山体育场"));
        MapView mapView = (MapView) FieldSteps.get(searchView, "mapView");
        // The overlays are cleared so the check below sees only what "在地图显示" adds.
        mapView.getOverlays().clear();
        FieldSteps.tapText(plans, "在地图显示");
        assertTrue(mapView.getOverlays().get(0) instanceof TransitOverlay);

        ((View) FieldSteps.get(searchView, "drivingRadio")).performClick();
        driver.run(500);
        ((View) FieldSteps.get(searchView, "rightButton")).performClick();
        driver.run(100);
        // Driving and walking both report 6104 m between the same two places.
        assertTrue(driver.textsOnScreen().contains("从天河体育中心出发，驾车6104米到达越秀山体育场"));
        ((View) FieldSteps.get(searchView, "walkRadio")).performClick();
        driver.run(500);
        assertTrue(driver.textsOnScreen().contains("从天河体育中心出发，步行6104米到达越秀山体育场"));
        // After walking, overlay 0 is a plain RouteOverlay rather than the transit one.
        assertTrue(mapView.getOverlays().get(0) instanceof RouteOverlay);
    }

    @Test
    public void routesFromAPointPickedOnTheMapToATypedPlace() throws Exception {
        AppDriver driver = FieldSteps.signedIn(FieldSteps.GUANGZHOU);
        WhereWatchBallMapActivity[] map = new WhereWatchBallMapActivity[1];
        View popup = routePopup(driver, map);
        View searchView = map[0].findViewById(R.id.searchview);
        // The start-option dialog's tv_map entry switches the map into point-picking mode.
        popup.findViewById(ViewIds.imagebtn_roadsearch_startoption).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.tv_map).performClick();
        MapView mapView = (MapView) FieldSteps.get(searchView, "mapView");
        FieldSteps.longPress(mapView, mapView.getWidth() / 2, mapView.getHeight() / 2);
        TextView tip = (TextView) ((View) FieldSteps.get(searchView, "tipView")).findViewById(ViewIds.tv_tips);
        // In this mode the tip offers "设为起点" instead of the field picker's "选择此位置".
        assertEquals("设为起点", tip.getText().toString());
        tip.performClick();
        assertEquals("地图上的点", ((TextView) popup.findViewById(ViewIds.autotextview_roadsearch_start)).getText().toString());
        ((TextView) popup.findViewById(ViewIds.autotextview_roadsearch_goal)).setText("天河体育中心");
        popup.findViewById(ViewIds.imagebtn_roadsearch_tab_walk).performClick();
        popup.findViewById(ViewIds.imagebtn_roadsearch_search).performClick();
        driver.run(500);
        ((View) FieldSteps.get(searchView, "rightButton")).performClick();
        driver.run(100);
        // The centre of the field's map resolves to 越秀山体育场, so the walk starts there.
        assertTrue(driver.textsOnScreen().contains("从越秀山体育场出发，步行6104米到达天河体育中心"));
    }
}
