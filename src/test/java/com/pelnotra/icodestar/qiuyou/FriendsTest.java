/*
 * Drives the friends list, the add-friend search, the near-by list and the notices screen through
 * AppDriver on the Robolectric runner. Each test first seeds the backend through FriendSteps, with
 * new users, friendships, locations or friend requests. It then signs a user in, opens a screen
 * from a main tab and advances the app with driver.run or runUntil. Finally it checks both what is
 * on screen and what the backend answers afterwards. The fields me, bob and zed hold fresh user
 * names that setUp makes before every test.
 */
package com.pelnotra.icodestar.qiuyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.MyPullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Friends, people near by and notices, reached from the "mine" and "discover" tabs, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    /**
     * User names returned by FriendSteps.newUser; rows are found by these names, and
     * FriendSteps.userId turns a name into the backend id that post needs.
     */
    private String me;
    private String bob;
    private String zed;

    @Before
    public void setUp() throws Exception {
        // Runs before the three newUser calls, so whatever FriendSteps.setUp prepares is in place
        // before any user is registered.
        FriendSteps.setUp();
        me = FriendSteps.newUser("me");
        bob = FriendSteps.newUser("bob");
        zed = FriendSteps.newUser("zed");
    }

    /**
     * Tab index 2 holds the My Friends row; the 800 ms of driver time lets the list load finish
     * before callers read the adapter or the empty view.
     */
    private MyFriendActivity myFriends(AppDriver driver) throws Exception {
        MyFriendActivity friends = FriendSteps.openFromTab(driver, 2, R.id.personalcenter_myFriend_ll, MyFriendActivity.class);
        driver.run(800);
        return friends;
    }

    /**
     * befriend is called with me first once and second once; the list test below expects both bob
     * and zed to show, so either order must count as a friendship.
     */
    private AppDriver meWithTwoFriends() throws Exception {
        FriendSteps.befriend(bob, me);
        FriendSteps.befriend(me, zed);
        return FriendSteps.signedIn(me);
    }

    @Test
    public void myFriendsListsFriendsInLetterSectionsAndOpensTheirDetails() throws Exception {
        AppDriver driver = meWithTwoFriends();
        ListView list = FriendSteps.friendList(myFriends(driver));
        // Four entries traced from the asserts: header B at 0, bob at 1, header Z at 2, leaving
        // zed at 3, one letter header per initial plus a row per friend.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals(0, FriendSteps.position(list, "B"));
        assertEquals(1, FriendSteps.position(list, bob));
        assertEquals(2, FriendSteps.position(list, "Z"));
        FriendSteps.tapRow(list, zed);
        // runUntil waits up to 5000 ms for the details screen to be on top; because zed is a
        // friend, it must show the is-friend label as well as the name.
        driver.runUntil(UserDetailsActivity.class, 5000);
        assertTrue(driver.textsOnScreen().contains(zed));
        assertTrue(driver.textsOnScreen().contains(driver.top().getString(R.string.is_friend)));
    }

    @Test
    public void withoutFriendsTheReloadViewShows() throws Exception {
        AppDriver driver = FriendSteps.signedIn(me);
        MyFriendActivity friends = myFriends(driver);
        // With no friends the empty view is showing.
        assertEquals(View.VISIBLE, friends.findViewById(R.id.my_friend_empty).getVisibility());
        // bob becomes a friend on the server after the list has loaded, so only the reload button
        // can bring him in; he then sits at 1, behind his letter header at 0.
        FriendSteps.befriend(bob, me);
        friends.findViewById(R.id.my_friend_reload).performClick();
        driver.run(800);
        assertEquals(View.GONE, friends.findViewById(R.id.my_friend_empty).getVisibility());
        assertEquals(1, FriendSteps.position(FriendSteps.friendList(friends), bob));
    }

    @Test
    public void searchFiltersTheLoadedFriendsByNickname() throws Exception {
        AppDriver driver = meWithTwoFriends();
        MyFriendActivity friends = myFriends(driver);
        // The right bar button opens the search; the test expects exactly one loaded friend to
        // match the first five characters of zed's name.
        FriendSteps.tapBar(friends, FriendSteps.RIGHT);
        ((EditText) friends.findViewById(R.id.search_query_edit)).setText(zed.substring(0, 5));
        driver.run(100);
        ListView results = (ListView) friends.findViewById(R.id.search_result_list);
        assertEquals(1, results.getAdapter().getCount());
        ((EditText) friends.findViewById(R.id.search_query_edit)).setText("nobody");
        driver.run(100);
        // A query matching no friend hides the result list rather than showing it empty.
        assertFalse(results.isShown());
        ((EditText) friends.findViewById(R.id.search_query_edit)).setText(zed.substring(0, 5));
        driver.run(100);
        // The same query is set again, so the single zed row is back before it is tapped.
        FriendSteps.tapRow(results, zed);
        driver.runUntil(UserDetailsActivity.class, 5000);
        assertTrue(driver.textsOnScreen().contains(zed));
    }

    @Test
    public void longPressDeletesAFriend() throws Exception {
        AppDriver driver = meWithTwoFriends();
        MyFriendActivity friends = myFriends(driver);
        // A long press opens a confirm dialog; confirming deletes on the server too, which the
        // getfriendlist answer checks, while zed stays on screen.
        FriendSteps.longPressRow(FriendSteps.friendList(friends), bob);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        driver.run(1500);
        assertFalse(driver.textsOnScreen().contains(bob));
        assertTrue(driver.textsOnScreen().contains(zed));
        assertFalse(FriendSteps.post("getfriendlist", "userid", FriendSteps.userId(me)).contains(bob));
    }

    @Test
    public void deletingTheLastFriendLeavesNoRowUnderTheEmptyView() throws Exception {
        // With bob as the only friend, deleting him must bring back the empty view and leave the
        // adapter at 0, with no orphaned letter header.
        FriendSteps.befriend(bob, me);
        AppDriver driver = FriendSteps.signedIn(me);
        MyFriendActivity friends = myFriends(driver);
        FriendSteps.longPressRow(FriendSteps.friendList(friends), bob);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        driver.run(1500);
        assertEquals(View.VISIBLE, friends.findViewById(R.id.my_friend_empty).getVisibility());
        assertFalse(driver.textsOnScreen().contains(bob));
        assertEquals(0, FriendSteps.friendList(friends).getAdapter().getCount());
    }

    @Test
    public void addFriendSearchFindingNobodyDropsTheEarlierRows() throws Exception {
        AppDriver driver = FriendSteps.signedIn(me);
        // RIGHT_EDGE on My Friends opens the add-friend screen, which lists people on its own
        // before any query.
        FriendSteps.tapBar(myFriends(driver), FriendSteps.RIGHT_EDGE);
        AddFriendActivity add = driver.runUntil(AddFriendActivity.class, 5000);
        driver.run(800);
        ((EditText) add.findViewById(R.id.common_search_all_et)).setText(bob);
        add.findViewById(R.id.common_search_all_tv).performClick();
        driver.run(800);
        assertTrue(driver.textsOnScreen().contains(bob));
        ((EditText) add.findViewById(R.id.common_search_all_et)).setText("nobody" + System.nanoTime());
        // The nanoTime suffix makes a query no registered name matches; the earlier bob row must
        // go and the refresh-empty text show instead.
        add.findViewById(R.id.common_search_all_tv).performClick();
        driver.run(800);
        assertTrue(driver.textsOnScreen().contains(add.getString(R.string.refresh_empty)));
        assertFalse(driver.textsOnScreen().contains(bob));
    }

    @Test
    public void addFriendListsPeopleSearchesPagesAndSendsARequestWithARemark() throws Exception {
        // Builds a prefix from pg plus nanoTime mod 1000000 in base 36, e.g. 123456 gives pg2n9c.
        // Eleven users share it, one more than the 10 rows the first search answer holds, so a
        // pull must bring in the eleventh.
        String prefix = "pg" + Long.toString(System.nanoTime() % 1000000L, 36);
        String last = null;
        for (int i = 0; i < 11; i++) {
            last = FriendSteps.newUser(prefix);
        }
        AppDriver driver = FriendSteps.signedIn(me);
        FriendSteps.tapBar(myFriends(driver), FriendSteps.RIGHT_EDGE);
        AddFriendActivity add = driver.runUntil(AddFriendActivity.class, 5000);
        driver.run(800);
        ListView list = ((MyPullToRefreshListView) add.findViewById(R.id.common_search_all_listview)).getRefreshableView();
        // Even before a query, the screen already holds 10 people.
        assertEquals(10, add.searchAdapter.getCount());
        ((EditText) add.findViewById(R.id.common_search_all_et)).setText(prefix);
        add.findViewById(R.id.common_search_all_tv).performClick();
        driver.run(800);
        assertEquals(10, add.searchAdapter.getCount());
        FriendSteps.pull((MyPullToRefreshListView) add.findViewById(R.id.common_search_all_listview), true);
        driver.run(800);
        // After the pull the adapter holds all 11 users with the prefix; last, the eleventh
        // registered, is now among the rows.
        assertEquals(11, add.searchAdapter.getCount());

        FriendSteps.tapRow(list, last);
        UserDetailsActivity details = driver.runUntil(UserDetailsActivity.class, 5000);
        // The tips view opens a remark dialog for the friend request.
        details.findViewById(R.id.user_details_tips).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.dialog_remark_input_edit)).setText("一二三四五六七八九十一二三四五六");
        // The 16-character remark is rejected with the too-long toast; the dialog is opened again
        // for the 5-character one, which is sent.
        remark.findViewById(R.id.dialog_remark_input_btnSave).performClick();
        assertEquals(details.getString(R.string.remark_toolong_alert), ShadowToast.getTextOfLatestToast());
        details.findViewById(R.id.user_details_tips).performClick();
        remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.dialog_remark_input_edit)).setText("一起踢球吧");
        remark.findViewById(R.id.dialog_remark_input_btnSave).performClick();
        driver.run(800);
        // Success is reported with the vk_login_success string.
        assertEquals(details.getString(R.string.vk_login_success), ShadowToast.getTextOfLatestToast());
        // The request becomes a notice for last: page 1, style 1 of last's notices must name me as
        // the asking username.
        String notices = FriendSteps.post("getusernew", "userid", FriendSteps.userId(last), "page", "1", "style", "1");
        assertTrue(notices.contains("\"username\":\"" + me + "\""));
    }

    private NearByFansActivity nearby(AppDriver driver) throws Exception {
        // The near-by screen is reached from tab index 1; 1000 ms lets locating and the first load
        // finish.
        NearByFansActivity near = FriendSteps.openFromTab(driver, 1, R.id.discover_near_fans, NearByFansActivity.class);
        driver.run(1000);
        return near;
    }

    @Test
    public void nearbyFansLocatesStoresTheLocationAndListsPeopleNearByWithPaging() throws Exception {
        // bob is placed at one point and ten new users at another, giving more people than fit in
        // the first 10 rows.
        FriendSteps.post("updatalocation", "userid", FriendSteps.userId(bob), "longitude", "113.3250", "latitude", "23.1390");
        for (int i = 0; i < 10; i++) {
            FriendSteps.post("updatalocation", "userid", FriendSteps.userId(FriendSteps.newUser("nb")),
                    "longitude", "113.40", "latitude", "23.20");
        }
        AppDriver driver = FriendSteps.signedIn(me);
        NearByFansActivity near = nearby(driver);
        // Opening the screen stored me's location on the server, so bob's own near-by query now
        // finds me.
        assertTrue(FriendSteps.post("getnearbypeople", "userid", FriendSteps.userId(bob), "page", "1").contains(me));
        assertEquals(10, near.adapter.getCount());
        assertTrue(driver.textsOnScreen().contains("0.05km"));
        FriendSteps.pull((MyPullToRefreshListView) near.findViewById(R.id.common_search_all_listview), true);
        driver.run(800);
        // Only "more than 10" is asserted, since other users near these points may also be listed.
        assertTrue(near.adapter.getCount() > 10);
        FriendSteps.tapRow(((MyPullToRefreshListView) near.findViewById(R.id.common_search_all_listview)).getRefreshableView(), bob);
        driver.runUntil(UserDetailsActivity.class, 5000);
        assertTrue(driver.textsOnScreen().contains(bob));
    }

    @Test
    public void nearbyFansRetriesAfterTheLocationFails() throws Exception {
        AppDriver driver = FriendSteps.signedIn(me);
        // The city property is saved and cleared so that locating fails; finally puts the saved
        // value back even if opening throws.
        String city = System.getProperty("baidu.location.city");
        System.setProperty("baidu.location.city", "");
        NearByFansActivity near;
        try {
            near = nearby(driver);
        } finally {
            System.setProperty("baidu.location.city", city);
        }
        // With locating failed, the location-failed text is shown.
        assertTrue(driver.textsOnScreen().contains(near.getString(R.string.str_location_failed)));
        // bob gets a location only after the failure, so seeing him proves the refresh text both
        // located again and reloaded the list.
        FriendSteps.post("updatalocation", "userid", FriendSteps.userId(bob), "longitude", "113.3250", "latitude", "23.1390");
        near.findViewById(R.id.common_search_all_refresh_tv).performClick();
        driver.run(1000);
        assertTrue(driver.textsOnScreen().contains(bob));
    }

    @Test
    public void noticesAcceptRefuseDeleteOneAndDeleteAll() throws Exception {
        String amy = FriendSteps.newUser("amy");
        String kim = FriendSteps.newUser("kim");
        // Each of the four users sends me a friend request with an empty description, giving four
        // notices.
        for (String other : new String[] {bob, zed, amy, kim}) {
            FriendSteps.post("addfriend", "userid", FriendSteps.userId(other), "otheruserid", FriendSteps.userId(me), "description", "");
        }
        AppDriver driver = FriendSteps.signedIn(me);
        NoticeNetActivity notices = FriendSteps.openFromTab(driver, 2, R.id.personalcentere_mymsg_fl, NoticeNetActivity.class);
        driver.run(800);
        ListView list = ((MyPullToRefreshListView) notices.findViewById(R.id.noticeListView)).getRefreshableView();
        // The notice text format takes the asker's name, and each row is found by the formatted
        // result.
        String asks = notices.getString(R.string.notice_text_content);
        FriendSteps.shownRow(list, String.format(asks, bob)).findViewById(R.id.text_accept).performClick();
        driver.run(800);
        // The toast is reset so the next assert sees only what the refuse tap shows, not the
        // accept toast before it.
        ShadowToast.reset();
        FriendSteps.shownRow(list, String.format(asks, zed)).findViewById(R.id.text_refuse).performClick();
        driver.run(800);
        assertFalse(notices.getString(R.string.toast_noti_accept_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(driver.textsOnScreen().contains(notices.getString(R.string.notice_text_accept_done)));
        assertTrue(driver.textsOnScreen().contains(notices.getString(R.string.notice_text_refuse_done)));
        // On the server, accepting made bob a friend of me and refusing left zed without me.
        assertTrue(FriendSteps.post("getfriendlist", "userid", FriendSteps.userId(bob)).contains(me));
        assertFalse(FriendSteps.post("getfriendlist", "userid", FriendSteps.userId(zed)).contains(me));

        // kim asks again, which replaces the shown notice on the server, so refusing the shown one fails
        FriendSteps.post("addfriend", "userid", FriendSteps.userId(kim), "otheruserid", FriendSteps.userId(me), "description", "");
        FriendSteps.shownRow(list, String.format(asks, kim)).findViewById(R.id.text_refuse).performClick();
        driver.run(800);
        // The stale notice's refuse is answered with the generic fail toast.
        assertEquals(notices.getString(R.string.toast_fail), ShadowToast.getTextOfLatestToast());

        FriendSteps.longPressRow(list, String.format(asks, amy));
        // Deleting one notice is confirmed through common_confirm_btn, a different dialog button
        // from the friend delete above.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_confirm_btn).performClick();
        driver.run(800);
        assertFalse(driver.textsOnScreen().contains(String.format(asks, amy)));
        assertFalse(FriendSteps.post("getusernew", "userid", FriendSteps.userId(me), "page", "1").contains(amy));
        // After the failed refuse, kim's refuse button is still enabled.
        assertTrue(FriendSteps.shownRow(list, String.format(asks, kim)).findViewById(R.id.text_refuse).isEnabled());

        // RIGHT_EDGE on the notices screen asks to delete all; once confirmed, the empty layout
        // shows and the server answers an empty data array for page 1.
        FriendSteps.tapBar(notices, FriendSteps.RIGHT_EDGE);
        ShadowDialog.getLatestDialog().findViewById(R.id.common_confirm_btn).performClick();
        driver.run(800);
        assertEquals(View.VISIBLE, notices.findViewById(R.id.notice_empty_layout).getVisibility());
        assertEquals("{\"data\":[]}", FriendSteps.post("getusernew", "userid", FriendSteps.userId(me), "page", "1"));
    }
}
