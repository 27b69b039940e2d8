/*
 * Robolectric tests that drive the duel screens the way a user would: sign in a fresh user,
 * navigate, tap views, run the driver until the expected activity is on top, then assert on views,
 * dialogs, toasts and notifications. The private helpers carry the repeated steps. myDuels opens
 * My Duels, opens taps a button and closes the screen it starts, choose and pick work the option
 * and date dialogs, and text and hint read fields back. The update test changes the release the
 * stub backend publishes and restores it in a finally block, so later tests do not see the offer.
 */
package com.pelnotra.icodestar.qiuyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;

import com.pelnotra.icodestar.qiuyou.ui.MessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

/** My duels, the duel page, the duel, team and find-players forms, the game and training pages, the update's progress. */
@RunWith(RobolectricTestRunner.class)
public class DuelTest {

    /**
     * Casts without checking, so an id whose view is not a TextView throws ClassCastException
     * rather than failing an assertion.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view and returns the activity it opens, closing it again. */
    private static Activity opens(AppDriver driver, View view, Class<? extends Activity> screen) throws Exception {
        view.performClick();
        Activity opened = driver.runUntil(screen, 2000);
        // Finishing the opened screen and also removing it from driver.started keeps the driver's
        // list to screens still in use, so the caller can keep tapping the original screen.
        opened.finish();
        driver.started.remove(opened);
        return opened;
    }

    private static MyDuelActivity myDuels(AppDriver driver) throws Exception {
        // The name is "cduel" plus the last five digits of nanoTime, for example 9876543210 gives
        // "cduel43210", so repeated runs usually register a name not yet taken.
        SharedSteps.signIn(driver, "cduel" + System.nanoTime() % 100000);
        // Tab index 2 holds the personal centre, whose my-games row opens My Duels.
        SharedSteps.tab(driver, 2);
        driver.top().findViewById(R.id.personalcenter_mygame_ll).performClick();
        return driver.runUntil(MyDuelActivity.class, 2000);
    }

    @Test
    public void myDuelsListAndTheirPanelOpensTheForms() throws Exception {
        AppDriver driver = SharedSteps.mainScreen();
        MyDuelActivity duels = myDuels(driver);
        ListView list = (ListView) duels.findViewById(R.id.duelList);
        // A freshly signed-in user's duel list is expected to show exactly two rows.
        assertEquals(2, list.getChildCount());
        View panel = duels.findViewById(R.id.duelPanel);
        // The panel stays hidden until the title bar's button at index 1 is tapped; its toggle
        // text hides it again further down.
        assertFalse(panel.isShown());
        SharedSteps.actionBarButton(duels, 1).performClick();
        assertTrue(panel.isShown());
        opens(driver, duels.findViewById(R.id.btnLaunchDuel), CreateDuelActivity.class);
        opens(driver, duels.findViewById(R.id.btnPersonalDuel), FootBallTeamActivity.class);
        opens(driver, duels.findViewById(R.id.btnFindPeople), FindPeopleActivity.class);
        duels.findViewById(R.id.panelToggleText).performClick();
        assertFalse(panel.isShown());
        // Tapping row 1 with position and id 1 must open the game detail page.
        list.performItemClick(list.getChildAt(1), 1, 1);
        driver.runUntil(FootBallGameActivity.class, 2000);
    }

    @Test
    public void theDuelPageListsTeamsAndTypesItsPanelOpensTheFormsAndItsCityButtonPicksACity() throws Exception {
        AppDriver driver = SharedSteps.mainScreen();
        // Nothing in the app starts the duel page: it is opened as an intent would.
        DuelActivity duel = (DuelActivity) driver.start(new Intent(driver.top(), DuelActivity.class));
        ListView teams = (ListView) duel.findViewById(R.id.teamListView);
        assertEquals(3, teams.getChildCount());
        teams.performItemClick(teams.getChildAt(0), 0, 0);
        // Finished and removed from driver.started by hand, as in opens, because the tap comes
        // from a list row rather than a plain view.
        driver.runUntil(FindPeopleDetailActivity.class, 2000).finish();
        driver.started.remove(driver.top());

        SharedSteps.actionBarButton(duel, 1).performClick();
        // The run lets the panel's showing take effect before isShown is checked.
        driver.run(100);
        assertTrue(duel.findViewById(R.id.filterPanel).isShown());
        ListView types = (ListView) duel.findViewById(R.id.duelListView);
        // The filter rows must appear in exactly this order.
        assertEquals("[全部约战, 五人制, 七人制, 十一人制, 友谊赛]", SharedSteps.rows(types).toString());
        types.performItemClick(types.getChildAt(2), 2, 2);
        // After row 2 is tapped, only it takes pageBackground while the others keep
        // fansClubBackground. The cast assumes each row's background is a plain colour.
        int picked = ((ColorDrawable) types.getChildAt(2).findViewById(R.id.duelListItem).getBackground()).getColor();
        int other = ((ColorDrawable) types.getChildAt(0).findViewById(R.id.duelListItem).getBackground()).getColor();
        assertEquals(duel.getResources().getColor(R.color.pageBackground), picked);
        assertEquals(duel.getResources().getColor(R.color.fansClubBackground), other);
        opens(driver, duel.findViewById(R.id.actionCreate), CreateDuelActivity.class);
        opens(driver, duel.findViewById(R.id.actionClub), FootBallTeamActivity.class);
        opens(driver, duel.findViewById(R.id.actionFind), FindPeopleActivity.class);
        duel.findViewById(R.id.filterToggle).performClick();
        assertFalse(duel.findViewById(R.id.filterPanel).isShown());

        // Button index 3 is the city button, and its own text becomes the chosen city.
        SharedSteps.actionBarButton(duel, 3).performClick();
        SharedSteps.pickCity(driver, "北京");
        assertEquals("北京", ((TextView) SharedSteps.actionBarButton(duel, 3)).getText().toString());
    }

    /** Taps the option of the option dialog and its submit button; returns the option's text. */
    private static String choose(Dialog options, int option) {
        // The dialog must close on submit, yet its option view can still be read afterwards, so
        // the text is taken after the click.
        options.findViewById(option).performClick();
        options.findViewById(R.id.vote_team_or_star_dialog_submit).performClick();
        assertFalse(options.isShowing());
        return ((TextView) options.findViewById(option)).getText().toString();
    }

    /** Sets the date and time pickers to the day that many days from today, at 10:30, and returns that text. */
    private static String pick(DatePicker date, TimePicker time, int days) {
        // Calendar.add rolls into the next month or year as needed; for example, 2 days from the
        // 30th of a 30-day month gives the 2nd of the next month.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        // Calendar.MONTH is zero-based, which is what DatePicker.updateDate expects, so no
        // adjustment is made.
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        time.setCurrentHour(10);
        time.setCurrentMinute(30);
        // The returned text must match the form's display exactly: the date, three spaces, then
        // the time.
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + "   10:30";
    }

    @Test
    public void theDuelFormPicksCityTypeRepeatAndTimesAndChecksItsName() throws Exception {
        AppDriver driver = SharedSteps.mainScreen();
        MyDuelActivity duels = myDuels(driver);
        SharedSteps.actionBarButton(duels, 1).performClick();
        duels.findViewById(R.id.btnLaunchDuel).performClick();
        CreateDuelActivity form = driver.runUntil(CreateDuelActivity.class, 2000);

        // Submitting with an empty name puts the error text into the name field's hint, coloured
        // hint_error.
        SharedSteps.actionBarButton(form, 1).performClick();
        TextView name = (TextView) form.findViewById(R.id.matchName);
        assertEquals(form.getString(R.string.duel_create_error), name.getHint().toString());
        assertEquals(form.getResources().getColor(R.color.hint_error), name.getCurrentHintTextColor());

        form.findViewById(R.id.matchCity).performClick();
        SharedSteps.pickCity(driver, "北京");
        assertEquals("北京", text(form, R.id.matchCity));
        // Picking a start city must leave the match city unchanged, which is checked right after.
        form.findViewById(R.id.matchStartCity).performClick();
        SharedSteps.pickCity(driver, "成都");
        assertEquals("成都", text(form, R.id.matchStartCity));
        assertEquals("北京", text(form, R.id.matchCity));
        form.findViewById(R.id.matchType).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        assertEquals(form.getString(R.string.duel_both), choose(options, R.id.option_2));
        assertEquals(form.getString(R.string.duel_both), text(form, R.id.matchType));
        form.findViewById(R.id.repeatTextView).performClick();
        options = ShadowDialog.getLatestDialog();
        assertEquals(form.getString(R.string.repeat_weekly), choose(options, R.id.option_1));
        assertEquals(form.getString(R.string.repeat_weekly), text(form, R.id.repeatTextView));

        form.findViewById(R.id.startTime).performClick();
        // A start two days ahead is confirmed through the dialog's prevDate button.
        String start = pick(form.datePicker, form.timePicker, 2);
        form.dateDialog.findViewById(R.id.prevDate).performClick();
        assertEquals(start, text(form, R.id.startTime));
        assertFalse(form.dateDialog.isShowing());
        form.findViewById(R.id.endTime).performClick();
        // An end one day ahead falls before the two-day start, so the form shows a toast and keeps
        // the date dialog open.
        pick(form.datePicker, form.timePicker, 1);
        form.dateDialog.findViewById(R.id.prevDate).performClick();
        assertEquals("请输入正确的时间", ShadowToast.getTextOfLatestToast());
        assertTrue(form.dateDialog.isShowing());
        // The same open dialog is reused, and an end three days ahead is accepted.
        String end = pick(form.datePicker, form.timePicker, 3);
        form.dateDialog.findViewById(R.id.prevDate).performClick();
        assertEquals(end, text(form, R.id.endTime));
    }

    /** The hint that the form's check leaves in red. */
    private static String hint(Activity form, int id) {
        TextView field = (TextView) form.findViewById(id);
        // The hint must be red, which shows the form's check flagged this field.
        assertEquals(form.getResources().getColor(R.color.red), field.getCurrentHintTextColor());
        return field.getHint().toString();
    }

    @Test
    public void theTeamAndFindPlayersFormsPickCityTypeAndTimesAndCheckTheirFields() throws Exception {
        AppDriver driver = SharedSteps.mainScreen();
        MyDuelActivity duels = myDuels(driver);
        SharedSteps.actionBarButton(duels, 1).performClick();
        duels.findViewById(R.id.btnPersonalDuel).performClick();
        FootBallTeamActivity team = driver.runUntil(FootBallTeamActivity.class, 2000);
        // Submitting the team form empty flags three fields at once.
        SharedSteps.actionBarButton(team, 1).performClick();
        assertEquals(team.getString(R.string.team_no_message_name), hint(team, R.id.team_message_name_content));
        assertEquals(team.getString(R.string.team_no_order_man), hint(team, R.id.team_order_man_content));
        assertEquals(team.getString(R.string.team_no_people_number), hint(team, R.id.team_add_people_number_content));
        team.findViewById(R.id.team_city_tv_btn).performClick();
        SharedSteps.pickCity(driver, "北京");
        assertEquals("北京", text(team, R.id.team_city_tv_btn));
        team.findViewById(R.id.team_people__empty_content).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        assertEquals(choose(options, R.id.option_3), text(team, R.id.team_people__empty_content));
        team.findViewById(R.id.team_ball_time_content).performClick();
        String start = pick(team.datePicker, team.timePicker, 1);
        // The team form confirms dates with dialog_sure rather than the duel form's prevDate.
        team.pickerDialog.findViewById(R.id.dialog_sure).performClick();
        assertEquals(start, text(team, R.id.team_ball_time_content));
        // Closed and removed so My Duels and its panel can be used again for the find-players
        // form.
        team.finish();
        driver.started.remove(team);

        duels.findViewById(R.id.btnFindPeople).performClick();
        FindPeopleActivity find = driver.runUntil(FindPeopleActivity.class, 2000);
        ((TextView) find.findViewById(R.id.find_people_ball_time_content)).setText("");
        SharedSteps.actionBarButton(find, 1).performClick();
        assertEquals(find.getString(R.string.team_no_message_name), hint(find, R.id.find_people_message_name_content));
        assertEquals(find.getString(R.string.team_no_ball_time), hint(find, R.id.find_people_ball_time_content));
        find.findViewById(R.id.find_people_city_tv_btn).performClick();
        SharedSteps.pickCity(driver, "北京");
        assertEquals("北京", text(find, R.id.find_people_city_tv_btn));
        find.findViewById(R.id.find_people_position_content).performClick();
        options = ShadowDialog.getLatestDialog();
        assertEquals(choose(options, R.id.option_1), text(find, R.id.find_people_position_content));
    }

    @Test
    public void theGameDetailAndTrainingPagesToggleTheirFavourite() throws Exception {
        AppDriver driver = SharedSteps.mainScreen();
        MyDuelActivity duels = myDuels(driver);
        ListView list = (ListView) duels.findViewById(R.id.duelList);
        list.performItemClick(list.getChildAt(0), 0, 0);
        FootBallGameActivity game = driver.runUntil(FootBallGameActivity.class, 2000);
        // The first text on screen is the page title.
        assertEquals("足球活动详情", driver.textsOnScreen().get(0));
        assertFalse(game.findViewById(R.id.leavemessagelayout).isShown());
        View favourite = game.findViewById(R.id.footballgame_on_off);
        // Each tap flips the favourite's selected state, so two taps return it to unselected.
        favourite.performClick();
        assertTrue(favourite.isSelected());
        favourite.performClick();
        assertFalse(favourite.isSelected());

        // Nothing in the app starts the training page: it is opened as an intent would.
        FootBall_TrainActivity training = (FootBall_TrainActivity) driver.start(new Intent(game, FootBall_TrainActivity.class));
        // The training page shows both of these strings among its texts.
        assertTrue(driver.textsOnScreen().containsAll(Arrays.asList(
                training.getString(R.string.foot_trains_second), training.getString(R.string.foot_trains_ninth))));
        View collect = SharedSteps.actionBarButton(training, 1);
        collect.performClick();
        // The toast's custom view is read as a TextView to check the collect message.
        assertEquals(training.getString(R.string.collect_ok_text), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // After collecting, the button's background is created from the collected drawable.
        assertEquals(R.drawable.collected, shadowOf(collect.getBackground()).getCreatedFromResId());
    }

    @Test
    public void theUpdateDownloadsNotificationOpensItsProgress() throws Exception {
        // The stub backend publishes release 2 with a 200000-byte payload, which the app offers to
        // download when the main screen starts.
        AppDriver.startStubs().publishRelease(2, "新版本", false, new byte[200000]);
        try {
            AppDriver driver = SharedSteps.mainScreen();
            Dialog offer = ShadowDialog.getLatestDialog();
            // Waits up to 100 rounds of run(30) until the newest dialog is a showing
            // MessageDialog. Without this, the offer dialog could still be missing when its button
            // is tapped.
            for (int i = 0; i < 100 && !(offer instanceof MessageDialog && offer.isShowing()); i++) {
                driver.run(30);
                offer = ShadowDialog.getLatestDialog();
            }
            offer.findViewById(R.id.dialog_confirm_button).performClick();
            NotificationManager notifications = (NotificationManager) driver.top().getSystemService(Context.NOTIFICATION_SERVICE);
            // Tapping the notification is imitated by starting the intent saved in its content
            // PendingIntent.
            Intent tapped = shadowOf(shadowOf(notifications).getNotification(10011).contentIntent).getSavedIntent();
            ProgressActivity progress = (ProgressActivity) driver.start(tapped);
            // After running, the download must reach 100% and its notification must be gone.
            driver.run(2000);
            assertEquals("已下载100%", text(progress, R.id.progressMsg));
            assertEquals(100, ((ProgressBar) progress.findViewById(R.id.progressBar1)).getProgress());
            assertEquals(null, shadowOf(notifications).getNotification(10011));
        } finally {
            // Publishing release 1 with no payload restores the backend for later tests, even if
            // an assertion failed.
            AppDriver.startStubs().publishRelease(1, "", false, null);
        }
    }
}
