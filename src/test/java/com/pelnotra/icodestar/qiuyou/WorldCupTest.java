/*
 * Runs the World Cup screens end to end. Each test reaches the main screen through SharedSteps,
 * opens WorldCupActivity, and advances the scheduler with AppDriver.run or runUntil before it
 * reads views, toasts and dialogs, so those waits must cover the server replies. Data comes from
 * the stubs that AppDriver.startStubs() runs. Two tests restart them on an empty file named by the
 * worldcup.data.file property and restore the default in a finally block, which the other tests
 * depend on. Account names end in a System.nanoTime() number so each run signs in as a different
 * user.
 */
package com.pelnotra.icodestar.qiuyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelnotra.icodestar.qiuyou.model.TitledBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/** The World Cup pages, the vote with its comments, and the winner on my mind. */
@RunWith(RobolectricTestRunner.class)
public class WorldCupTest {

    /**
     * Casts without checking, so an id that names no TextView throws ClassCastException, and one
     * not found in the layout throws NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theMatchBannerOpensThePagesThatSwipeAndSwitchByTab() throws Exception {
        AppDriver driver = SharedSteps.mainScreen();
        WorldCupActivity cup = SharedSteps.openWorldCup(driver);
        ViewPager pager = (ViewPager) cup.findViewById(R.id.view_pager);
        assertTrue(cup.findViewById(R.id.selected_tab_0).isShown());

        // A drag of -280 px across from (300, 200) is a leftward swipe, which must land on page 1
        // and move the selected-tab marker from tab 0 to tab 1.
        SharedSteps.drag(driver, pager, 300, 200, -280, 0);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(cup.findViewById(R.id.selected_tab_1).isShown());
        assertFalse(cup.findViewById(R.id.selected_tab_0).isShown());

        // Tab labels switch the pager directly, forwards to page 2 and back to page 0, and the
        // marker follows each time.
        cup.findViewById(R.id.tab_label_2).performClick();
        SharedSteps.frames(driver);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(cup.findViewById(R.id.selected_tab_2).isShown());
        cup.findViewById(R.id.tab_label_0).performClick();
        SharedSteps.frames(driver);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(cup.findViewById(R.id.selected_tab_0).isShown());
    }

    @Test
    public void theScheduleCountsFromTheServerTimeAndItsTabsShowEachGroupsMatches() throws Exception {
        AppDriver driver = SharedSteps.mainScreen();
        WorldCupActivity cup = SharedSteps.openWorldCup(driver);
        driver.run(1500);
        // Whole days since the parsed kickoff of the opening match, read in the default time zone.
        // The division truncates, so 10.5 days (907,200,000 ms) gives 10.
        long days = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .parse("2014-06-13 04:00:00").getTime()) / 86400000L;
        assertEquals(cup.getString(R.string.worldcup_schedule_counting_down_to_end), text(cup, R.id.wc_schedule_textview_bottom_left1));
        assertEquals(String.valueOf(days), text(cup, R.id.wc_schedule_textview_bottom_left2));
        ListView matches = (ListView) cup.findViewById(R.id.wc_schedule_listview_matches);
        // The row reads as home team, date and time, score, away team.
        assertEquals("巴西 06-13 04:00 3 - 1 克罗地亚", SharedSteps.rows(matches).get(0));

        // The bars swap the list's matches: bar 2 brings the Spain–Netherlands match first, and
        // bar 9 the first round-of-sixteen pairing, still named by group places.
        cup.findViewById(R.id.wc_schedule_bar2).performClick();
        driver.run(200);
        assertEquals("西班牙 06-14 03:00 1 - 5 荷兰", SharedSteps.rows(matches).get(0));
        cup.findViewById(R.id.wc_schedule_bar9).performClick();
        driver.run(200);
        assertEquals("十六强赛 A组第一 06-29 00:00 B组第二", SharedSteps.rows(matches).get(0));
    }

    @Test
    public void theGroupTablesShowEachTeamsRecord() throws Exception {
        AppDriver driver = SharedSteps.mainScreen();
        WorldCupActivity cup = SharedSteps.openWorldCup(driver);
        // The group tables are page 1 of the pager, reached by the same leftward drag as in the
        // banner test.
        SharedSteps.drag(driver, cup.findViewById(R.id.view_pager), 300, 200, -280, 0);
        // Points are three per win and one per draw, so Mexico's 1/1/0 gives 4 and Croatia's 1/0/1
        // gives 3. Goal difference is goals for minus against, so Cameroon's 0/5 gives -5.
        driver.run(1500);
        // rank, team, played, won/drawn/lost, goals for/against, goal difference, points
        assertEquals("[A组, 1 巴西 2 1/1/0 3/1 2 4, 2 墨西哥 2 1/1/0 1/0 1 4, 3 克罗地亚 2 1/0/1 5/3 2 3, 4 喀麦隆 2 0/0/2 0/5 -5 0]",
                SharedSteps.rows((ViewGroup) cup.findViewById(R.id.group1_list_view)).toString());
        // Each group list begins with its header row, as A组 does above; group8 is group H.
        assertEquals("H组", SharedSteps.rows((ViewGroup) cup.findViewById(R.id.group8_list_view)).get(0));
    }

    @Test
    public void theScorersListTeamAndGoals() throws Exception {
        AppDriver driver = SharedSteps.mainScreen();
        WorldCupActivity cup = SharedSteps.openWorldCup(driver);
        // Tab 2 holds the scorers; subList(0, 3) needs at least three rows or it throws
        // IndexOutOfBoundsException.
        cup.findViewById(R.id.tab_label_2).performClick();
        SharedSteps.frames(driver);
        driver.run(1500);
        // rank, name, team, goals, assists, shots; equal goals and assists share a rank
        assertEquals("[1 穆勒 德国 3 0 7, 2 罗本 荷兰 2 1 9, 2 本泽马 法国 2 1 11]",
                SharedSteps.rows((ViewGroup) cup.findViewById(R.id.wc_shooter_listview)).subList(0, 3).toString());
    }

    @Test
    public void theWinnerOnMyMindKeepsTheChoice() throws Exception {
        // Clearing the saved choice makes the screen open on the please-choose prompt.
        AppDriver.clearFiles("MyMindViewStatus.ini");
        AppDriver driver = SharedSteps.mainScreen();
        WorldCupActivity cup = SharedSteps.openWorldCup(driver);
        cup.findViewById(R.id.wc_schedule_textview_bottom_left3).performClick();
        WinnerOnMyMindActivity mind = driver.runUntil(WinnerOnMyMindActivity.class, 3000);
        driver.run(300);
        assertEquals(mind.getString(R.string.world_cup_please_choose_team), text(mind, R.id.tv_winner));
        ListView teams = (ListView) mind.findViewById(R.id.winner_team_list);
        // Picks row 2 by position and id; the reopened screen names Germany and checks position 2,
        // so that row is Germany.
        teams.performItemClick(teams.getChildAt(2), 2, 2);
        mind.findViewById(R.id.btn_winner).performClick();
        // Confirming closes the screen; the choice has to outlive it for the second visit.
        assertTrue(mind.isFinishing());

        cup.findViewById(R.id.wc_schedule_imagebutton_left).performClick();
        driver.run(300);
        // The left image button opens the same screen again; here it is taken as driver.top()
        // after a 300 ms run rather than waited for with runUntil.
        mind = (WinnerOnMyMindActivity) driver.top();
        driver.run(300);
        assertEquals("我心目中的冠军：德国", text(mind, R.id.tv_winner));
        teams = (ListView) mind.findViewById(R.id.winner_team_list);
        assertEquals(2, teams.getCheckedItemPosition());
    }

    /**
     * Opens the vote screen from the schedule page's right image button. It waits up to 3 s for
     * the screen to start, then 1.5 s more for its lists to load.
     */
    private static WorldCupVoteActivity openVote(AppDriver driver) throws Exception {
        WorldCupActivity cup = SharedSteps.openWorldCup(driver);
        cup.findViewById(R.id.wc_schedule_imagebutton_right).performClick();
        WorldCupVoteActivity vote = driver.runUntil(WorldCupVoteActivity.class, 3000);
        driver.run(1500);
        return vote;
    }

    /** The row of the team (name, votes, share) in the expanded team ranking. */
    private static String teamRow(WorldCupVoteActivity vote, String team) {
        // Matching on the name plus a space keeps a longer name that starts with the same text
        // from matching; null means the team has no row.
        for (String row : SharedSteps.rows((ViewGroup) vote.findViewById(R.id.world_cup_team_list_view))) {
            if (row.startsWith(team + " ")) return row;
        }
        return null;
    }

    @Test
    public void theVoteCountsOneTeamAndOneStarInTheRankings() throws Exception {
        AppDriver driver = SharedSteps.mainScreen();
        SharedSteps.signIn(driver, "cvote" + System.nanoTime() % 100000);
        WorldCupVoteActivity vote = openVote(driver);
        ListView teams = (ListView) vote.findViewById(R.id.world_cup_team_list_view);
        // Collapsed, the team ranking shows 3 rows and expanded it shows 11; collapsing returns it
        // to 3.
        assertEquals(3, teams.getAdapter().getCount());
        // before is read from the collapsed list, so Brazil must be in its first three rows for
        // the vote check below.
        String before = teamRow(vote, "巴西");
        vote.findViewById(R.id.world_cup_team_expand).performClick();
        assertEquals(11, teams.getAdapter().getCount());
        vote.findViewById(R.id.world_cup_team_collapse).performClick();
        assertEquals(3, teams.getAdapter().getCount());
        // The host's TabHost switches the current tab but not the content's visibility.
        vote.findViewById(R.id.world_cup_next_page).performClick();
        // Next page and back only move the TabHost's current view, which is what these checks
        // compare.
        assertEquals(vote.findViewById(R.id.vote_star_layout), vote.tabHost.getCurrentView());
        ListView stars = (ListView) vote.findViewById(R.id.vote_map_available_players);
        // The star list likewise shows 3 rows collapsed and 6 expanded.
        assertEquals(3, stars.getAdapter().getCount());
        vote.findViewById(R.id.vote_map_available_players_expand).performClick();
        assertEquals(6, stars.getAdapter().getCount());
        vote.findViewById(R.id.vote_map_content_back).performClick();
        assertEquals(vote.findViewById(R.id.vote_team_layout), vote.tabHost.getCurrentView());

        ((ViewGroup) vote.findViewById(R.id.action_bar_layout)).getChildAt(1).performClick();
        // Action-bar child 1 opens the vote dialog; the test picks team 1 and the third star, then
        // confirms.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.team_1).performClick();
        ViewGroup left = (ViewGroup) dialog.findViewById(R.id.left_column);
        ((ViewGroup) left.getChildAt(1)).getChildAt(0).performClick(); // the third star
        dialog.findViewById(R.id.confirm).performClick();
        driver.run(1500);
        assertEquals(vote.getString(R.string.worldcup_vote_failure), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // Votes are the second space-separated field: a row "巴西 120 …" before the vote gives 120,
        // so 121 is expected after it.
        int votes = Integer.parseInt(before.split(" ")[1]);
        assertEquals(votes + 1, Integer.parseInt(teamRow(vote, "巴西").split(" ")[1]));
    }

    @Test
    @Config(qualifiers = "de") // a device language that writes decimals with a comma
    public void theTeamRankingShowsOnADeviceWithDecimalCommas() throws Exception {
        AppDriver driver = SharedSteps.mainScreen();
        WorldCupVoteActivity vote = openVote(driver);
        // Only checks that Brazil's row is built when the locale writes decimals with a comma; its
        // content is not compared.
        assertNotNull(teamRow(vote, "巴西"));
    }

    @Test
    public void withNoCandidatesYetTheTeamRankingOpensEmpty() throws Exception {
        // The empty data must be in place before the main screen is reached. The finally block
        // restores the default data even when an assertion fails.
        File none = startWithNoWorldCupData();
        try {
            WorldCupVoteActivity vote = openVote(SharedSteps.mainScreen());
            // Expanding and collapsing an empty ranking must still leave 0 rows.
            vote.findViewById(R.id.world_cup_team_expand).performClick();
            vote.findViewById(R.id.world_cup_team_collapse).performClick();
            assertEquals(0, ((ListView) vote.findViewById(R.id.world_cup_team_list_view)).getAdapter().getCount());
        } finally {
            restoreWorldCupData(none);
        }
    }

    /** Restarts the backend stand-in on an empty World Cup data file, as before the cup starts. */
    private static File startWithNoWorldCupData() throws Exception {
        // createTempFile leaves an empty file. The running stubs are stopped before the property
        // is set, so stubs started afterwards read this file.
        File none = File.createTempFile("worldcup", ".txt");
        AppDriver.startStubs().stop();
        System.setProperty("worldcup.data.file", none.getPath());
        return none;
    }

    /** Restarts the backend stand-in on its own World Cup data again. */
    private static void restoreWorldCupData(File none) {
        // Stops the stubs on the empty file, clears the property and starts them again on the
        // default data; the temporary file is deleted only after that.
        AppDriver.startStubs().stop();
        System.clearProperty("worldcup.data.file");
        AppDriver.startStubs();
        none.delete();
    }

    /** The comment rows the list holds: "nickname: text". */
    private static List<String> comments(WorldCupVoteActivity vote) {
        // The list's adapter is a HeaderViewListAdapter; reading its wrapped adapter skips the
        // header and footer rows, and a null wrapped adapter gives an empty list.
        HeaderViewListAdapter rows = (HeaderViewListAdapter) commentList(vote).getAdapter();
        List<String> texts = new ArrayList<String>();
        for (int i = 0; rows.getWrappedAdapter() != null && i < rows.getWrappedAdapter().getCount(); i++) {
            TitledBean row = (TitledBean) rows.getWrappedAdapter().getItem(i);
            // The subtitle holds the nickname, which the tests compare with the user id they
            // signed up.
            texts.add(row.getSubtitle() + ": " + row.getBody());
        }
        return texts;
    }

    private static ListView commentList(WorldCupVoteActivity vote) {
        return (ListView) ((PullToRefreshListView) vote.findViewById(R.id.common_search_all_listview)).getRefreshableView();
    }

    @Test
    @Config(qualifiers = "h1000dp") // a screen tall enough for the comment list to scroll
    public void theCommentsPageAndASentCommentShowsOncePerMinute() throws Exception {
        // Clearing the saved send time keeps the once-a-minute limit from refusing the first send.
        AppDriver.clearFiles("SendVoteCommentTime.ini");
        AppDriver driver = SharedSteps.mainScreen();
        String other = "cmt" + System.nanoTime() % 100000;
        // Another user posts c1 to c12 first, so the page holds comments that are not mine.
        postComments(SharedSteps.newUser(other), "c");
        String me = "cme" + System.nanoTime() % 100000;
        SharedSteps.signIn(driver, me);
        WorldCupVoteActivity vote = openVote(driver);
        List<String> page1 = comments(vote);
        assertEquals(10, page1.size());
        // Comments come newest first, ten to a page: page 1 holds c12 down to c3, so c12 leads.
        assertEquals(other + ": c12", page1.get(0));

        List<String> more = pullUp(driver, vote);
        assertTrue(more.size() > 10);
        // Row 10 is the first row of page 2, and after c3 comes c2.
        assertEquals(other + ": c2", more.get(10));

        ((TextView) vote.findViewById(R.id.top_bar_text)).setText("mine");
        vote.findViewById(R.id.top_bar_send).performClick();
        driver.run(1500);
        assertEquals(vote.getString(R.string.comment_success), ShadowToast.getTextOfLatestToast());
        // After the send the list is reloaded to one page of 10 with the new comment first,
        // dropping the rows the pull-up added.
        assertEquals(me + ": mine", comments(vote).get(0));
        assertEquals(10, comments(vote).size());

        ((TextView) vote.findViewById(R.id.top_bar_text)).setText("again");
        vote.findViewById(R.id.top_bar_send).performClick();
        driver.run(1000);
        // A second send within the minute is refused with the tips toast, and the earlier comment
        // stays on top.
        assertEquals(vote.getString(R.string.send_comment_text_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(me + ": mine", comments(vote).get(0));
    }

    /** The user posts twelve comments, prefix + 1 to prefix + 12, through the backend stand-in. */
    private static void postComments(String userId, String prefix) throws Exception {
        // Posted in order, so with newest first, prefix + 12 leads.
        for (int i = 1; i <= 12; i++) {
            SharedSteps.post("addvotemes", "userid", userId, "content", prefix + i);
        }
    }

    /** Scrolls the comment list to its end and pulls up for the next page; returns the comments then shown. */
    private static List<String> pullUp(AppDriver driver, WorldCupVoteActivity vote) throws Exception {
        View pull = vote.findViewById(R.id.common_search_all_listview);
        // Both drags start 5 px above the list's bottom. The long one reaches the end and the
        // short one then triggers loading, which the 1500 ms run lets finish. The h1000dp screen
        // gives the list its height.
        SharedSteps.drag(driver, pull, 100, pull.getHeight() - 5, 0, -1500); // scrolls to the end
        SharedSteps.drag(driver, pull, 100, pull.getHeight() - 5, 0, -300); // pulls up
        driver.run(1500);
        return comments(vote);
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void aCommentPageThatFailedIsAskedForAgainByTheNextPullUp() throws Exception {
        AppDriver driver = SharedSteps.mainScreen();
        postComments(SharedSteps.newUser("cfa" + System.nanoTime() % 100000), "a");
        SharedSteps.signIn(driver, "cfb" + System.nanoTime() % 100000);
        WorldCupVoteActivity vote = openVote(driver);
        // With the stubs stopped, the page-2 request fails and the list keeps its 10 rows.
        AppDriver.startStubs().stop();
        assertEquals(10, pullUp(driver, vote).size());
        AppDriver.startStubs();
        String again = "cfc" + System.nanoTime() % 100000;
        postComments(SharedSteps.newUser(again), "b");
        // Now b12 to b1 come before a12 to a1, so page 2 is b2, b1, a12 … a5 and row 10 is b2. Had
        // the failed page been skipped, page 3 would begin with a4.
        List<String> more = pullUp(driver, vote);
        assertEquals(again + ": b2", more.get(10));
    }

    @Test
    public void signedOutTheVoteAndTheCommentBarOpenSignIn() throws Exception {
        AppDriver driver = SharedSteps.mainScreen();
        WorldCupVoteActivity vote = openVote(driver);
        ((ViewGroup) vote.findViewById(R.id.action_bar_layout)).getChildAt(1).performClick();
        // Signed out, the vote button opens the sign-in screen. It is finished and removed from
        // driver.started so that the comment bar's send has to open a new one.
        driver.runUntil(AccountLoginActivity.class, 2000).finish();
        driver.started.remove(driver.top());
        vote.findViewById(R.id.top_bar_send).performClick();
        driver.runUntil(AccountLoginActivity.class, 2000);
    }

    @Test
    public void theVoteDialogNamesWhatIsMissingAndASecondVoteIsRefused() throws Exception {
        AppDriver driver = SharedSteps.mainScreen();
        SharedSteps.signIn(driver, "ctwice" + System.nanoTime() % 100000);
        WorldCupVoteActivity vote = openVote(driver);
        ((ViewGroup) vote.findViewById(R.id.action_bar_layout)).getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm).performClick();
        // Confirming with nothing picked gives tip1, and with only a team picked gives tip3; the
        // first star of the left column then completes the vote.
        assertEquals(vote.getString(R.string.world_cup_vote_tip1), ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.team_1).performClick();
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals(vote.getString(R.string.world_cup_vote_tip3), ShadowToast.getTextOfLatestToast());
        ((ViewGroup) ((ViewGroup) dialog.findViewById(R.id.left_column)).getChildAt(0)).getChildAt(0).performClick();
        dialog.findViewById(R.id.confirm).performClick();
        driver.run(1500);
        assertEquals(vote.getString(R.string.worldcup_vote_failure), ShadowToast.getTextOfLatestToast());

        ((ViewGroup) vote.findViewById(R.id.action_bar_layout)).getChildAt(1).performClick();
        // A second vote by the same user is refused with the already-voted toast.
        dialog.findViewById(R.id.confirm).performClick();
        driver.run(1500);
        assertEquals(vote.getString(R.string.am_rank_vote_err_alreadyvote), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void beforeTheCupStartsEachPageSaysSo() throws Exception {
        File none = startWithNoWorldCupData();
        try {
            AppDriver driver = SharedSteps.mainScreen();
            WorldCupActivity cup = SharedSteps.openWorldCup(driver);
            driver.run(1000);
            String notStarted = cup.getString(R.string.worldcup_message_not_start);
            assertEquals(notStarted, ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // ShadowToast.reset between pages keeps one page's toast from passing for the next
            // page's, and each page must leave no loading dialog showing.
            ShadowToast.reset();
            cup.findViewById(R.id.tab_label_1).performClick();
            SharedSteps.frames(driver);
            driver.run(1500);
            assertEquals(notStarted, ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            ShadowToast.reset();
            cup.findViewById(R.id.tab_label_2).performClick();
            SharedSteps.frames(driver);
            driver.run(1500);
            assertEquals(notStarted, ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            restoreWorldCupData(none);
        }
    }
}
