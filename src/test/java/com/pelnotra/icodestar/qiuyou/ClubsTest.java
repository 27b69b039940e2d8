/*
 * Robolectric tests for the clubs screens, each run through ClubSteps. A test signs in a new user
 * under its own name, then seeds clubs, friends and memberships by posting forms to the backend.
 * It taps through my clubs, create, add members, detail, edit, delete, find and the fans screens.
 * It checks toasts, the rows laid out, and what the backend returns afterwards. Every tap that
 * opens or closes a screen is followed by ClubSteps.run, which advances the app and destroys
 * finished activities; its return value is used as the screen now on top.
 */
package com.pelnotra.icodestar.qiuyou;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.config.AppPaths;
import com.pelnotra.icodestar.qiuyou.db.CityDbHelper;
import com.pelnotra.icodestar.qiuyou.util.HttpHelper;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** The clubs: my clubs, create, add members, detail, edit, delete, find, fans and managed clubs. */
@RunWith(RobolectricTestRunner.class)
public class ClubsTest {

    /**
     * Reads the text of the TextView with the given id on the given screen.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Lions and Tigers are led by this user, so their rows carry the manage mark. Bears is joined
     * through applyteam but led by someone else, so its row has no mark. Wolves was never joined
     * and must not be listed at all.
     */
    @Test
    public void myClubsListsMineWithTheManageMarkAndTheSearchBarFilters() throws Exception {
        ClubSteps s = new ClubSteps("clmyone");
        ClubSteps.club(ClubSteps.me(), "Lions", "");
        ClubSteps.club(ClubSteps.me(), "Tigers", "");
        AppDriver.register("clmyother", "pass11", "clmyother@mail.example");
        String other = ClubSteps.idOf("clmyother");
        String bears = ClubSteps.club(other, "Bears", "");
        ClubSteps.post("applyteam", "userid=" + ClubSteps.me() + "&teamid=" + bears + "&description=&type=2");
        ClubSteps.club(other, "Wolves", "");

        PersonalMyClubActivity my = s.openMyClubs();
        Map<String, Boolean> all = new LinkedHashMap<String, Boolean>();
        all.put("Lions", true);
        all.put("Tigers", true);
        all.put("Bears", false);
        assertEquals(all, ClubSteps.rows(my));

        // Bar child 2 opens the search bar. "ig" matches only Tigers, and the clear button brings
        // back all three rows in their first order.
        ClubSteps.tapBar(my, 2);
        s.run(200);
        ((EditText) my.findViewById(R.id.team_list_search_input)).setText("ig");
        s.run(200);
        assertEquals(Collections.singletonMap("Tigers", true), ClubSteps.rows(my));
        my.findViewById(R.id.team_list_search_clear).performClick();
        s.run(200);
        assertEquals(all, ClubSteps.rows(my));
    }

    /**
     * With no clubs the tip is shown. The add panel's cancel button and the search bar, with or
     * without text, must still respond.
     */
    @Test
    public void noClubsShowTheTipWhoseRetryReloadsAndTheBarsStillWork() throws Exception {
        ClubSteps s = new ClubSteps("clmynone");
        PersonalMyClubActivity my = s.openMyClubs();
        assertTrue(s.driver.textsOnScreen().contains(my.getString(R.string.team_not_exist_tip)));
        ClubSteps.tapBar(my, 1);
        s.run(200);
        my.findViewById(R.id.team_list_add_cancel).performClick();
        ClubSteps.tapBar(my, 2);
        s.run(200);
        ((EditText) my.findViewById(R.id.team_list_search_input)).setText("x");
        ClubSteps.tapBar(my, 2);
        s.run(200);

        // A club created after the list loaded appears only once the tip's retry is tapped, which
        // shows the retry reloads from the backend.
        ClubSteps.club(ClubSteps.me(), "Late", "");
        my.findViewById(R.id.common_search_all_refresh_tv).performClick();
        s.run(800);
        assertEquals(Collections.singletonMap("Late", true), ClubSteps.rows(my));
    }

    /**
     * The picker's result is handed to create through receiveResult after the test types into the
     * picker's search box and taps the first hit.
     */
    @Test
    public void createClubWithCityAndUploadedLogoThenAddMembersOpens() throws Exception {
        ClubSteps s = new ClubSteps("clcreate");
        PersonalMyClubActivity my = s.openMyClubs();
        ClubSteps.tapBar(my, 1);
        s.run(200);
        my.findViewById(R.id.team_list_add_add).performClick();
        CreateClubActivity create = (CreateClubActivity) s.run(300);

        create.findViewById(R.id.loc_arrow).performClick();
        Activity city = s.run(1500);
        ((EditText) city.findViewById(R.id.chooseCity_search_input)).setText("深圳");
        s.run(1000);
        shadowOf((ListView) city.findViewById(R.id.chooseCity_resultList)).performItemClick(0);
        // city is removed from the driver's started list before its result is passed on, so
        // ClubSteps.run does not treat it as a screen to tear down.
        s.driver.started.remove(city);
        shadowOf(create).receiveResult(city.getIntent(), shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("深圳", text(create, R.id.city));

        // The gallery button starts a pick, answered with the URI of a small file. A second
        // started activity is answered with a 150 by 150 bitmap under "data". Saving the preview
        // then uploads.
        create.findViewById(R.id.upload).performClick();
        ClubSteps.dialog().findViewById(R.id.gallery_button).performClick();
        File picked = new File(AppPaths.imageCachePath, "picked.jpg");
        picked.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[] {(byte) 0xff, (byte) 0xd8, 1, 2});
        }
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
        ClubSteps.dialog().findViewById(R.id.preview_save).performClick();
        s.run(1500);
        assertEquals(create.getString(R.string.toast_photo_upload_succeeded), ShadowToast.getTextOfLatestToast());
        // The bytes served under logoUrl must equal the file at headPhotoPath, so that file is
        // what the upload sent.
        try (InputStream served = new URL("http://files.example/upload/" + create.logoUrl + ".jpg").openStream()) {
            assertArrayEquals(Files.readAllBytes(new File(AppPaths.headPhotoPath).toPath()), served.readAllBytes());
        }

        ((EditText) create.findViewById(R.id.name)).setText("雄狮队");
        ((EditText) create.findViewById(R.id.teamDescription)).setText("周末踢球");
        ClubSteps.tapBar(create, 1);
        assertTrue(s.run(1500) instanceof AddClubMemberActivity);
        // The new club's id is read from the signed-in account's friend info, where the app keeps
        // the team it just created. The backend copy must carry the typed name, description,
        // uploaded logo and the id of 深圳.
        JSONObject club = new JSONObject(ClubSteps.post("getteaminfo", "userid=" + ClubSteps.me() + "&teamid="
                + AppInfo.getAccountInfo().getFriendInfo().getTeamId())).getJSONObject("teaminfo");
        assertEquals("雄狮队", club.getString("teamname"));
        assertEquals("周末踢球", club.getString("description"));
        assertEquals(create.logoUrl, club.getString("logo"));
        assertEquals("深圳", CityDbHelper.getInstance(create).getCityName(club.getInt("cityid")));
    }

    @Test
    public void createRefusesBadNamesAndASixthLedClub() throws Exception {
        ClubSteps s = new ClubSteps("clrefuse");
        for (int i = 1; i <= 4; i++) ClubSteps.club(ClubSteps.me(), "Led" + i, "");
        PersonalMyClubActivity my = s.openMyClubs();
        for (String name : Arrays.asList("", "雄狮，队", "一二三四五六七八九")) {
            Activity create = s.createInApp(my, name);
            assertTrue(create instanceof CreateClubActivity);
            assertEquals(create.getString(R.string.team_not_match_format), ShadowToast.getTextOfLatestToast());
            s.back();
        }
        assertTrue(s.createInApp(my, "一二三四五六七八") instanceof AddClubMemberActivity);
        s.back();
        ClubSteps.tapBar(my, 1);
        s.run(200);
        my.findViewById(R.id.team_list_add_add).performClick();
        assertEquals(my, s.run(300));
        assertEquals(my.getString(R.string.club_count_limit), ShadowToast.getTextOfLatestToast());
    }

    /** The member rows of the add-members screen: nickname → its check box. */
    private static Map<String, View> memberChecks(Activity add) {
        Map<String, View> checks = new LinkedHashMap<String, View>();
        for (View check : ClubSteps.find(add.getWindow().getDecorView(), R.id.listitem_check,
                new ArrayList<View>())) {
            checks.put(((TextView) ((View) check.getParent()).findViewById(R.id.listitem_text1)).getText().toString(), check);
        }
        return checks;
    }

    @Test
    public void addMembersTicksFriendsInLetterSectionsAndTheCountGrows() throws Exception {
        ClubSteps s = new ClubSteps("cladd");
        ClubSteps.friend("bobadd");
        ClubSteps.friend("carladd");
        ClubSteps.friend("cathadd");
        PersonalMyClubActivity my = s.openMyClubs();
        AddClubMemberActivity add = (AddClubMemberActivity) s.createInApp(my, "Eagles");
        s.run(800);
        // Right after the "#" entry come the B header, bobadd, the C header, then carladd and
        // cathadd, so friends are grouped under their first letter.
        List<String> texts = s.driver.textsOnScreen();
        assertEquals(Arrays.asList("B", "bobadd", "C", "carladd", "cathadd"),
                texts.subList(texts.indexOf("#") + 1, texts.indexOf("#") + 6));

        Map<String, View> checks = memberChecks(add);
        checks.get("bobadd").performClick();
        checks.get("cathadd").performClick();
        s.run(200);
        // Saving with two ticked friends shows the success toast. The screen finishes, and
        // ClubSteps.run destroys it. The detail then counts three members: the leader plus the two
        // added.
        ClubSteps.tapBar(add, 1);
        s.run(1500);
        assertEquals(add.getString(R.string.add_ball_club_member_success), ShadowToast.getTextOfLatestToast());
        assertTrue(add.isDestroyed());

        ClubSteps.row(my, "Eagles").performClick();
        Activity detail = s.run(1500);
        assertEquals("3", text(detail, R.id.clubDetail_memberNum));
    }

    @Test
    public void addMembersWantsATickAndRefusesMembersAlreadyIn() throws Exception {
        ClubSteps s = new ClubSteps("claddno");
        String dan = ClubSteps.friend("danaddno");
        PersonalMyClubActivity my = s.openMyClubs();
        AddClubMemberActivity add = (AddClubMemberActivity) s.createInApp(my, "Hawks");
        s.run(800);
        // Saving with nothing ticked is refused with a toast at once, before any run of the app.
        ClubSteps.tapBar(add, 1);
        assertEquals("还没有选择成员", ShadowToast.getTextOfLatestToast());

        // The friend joins the club directly first, so the app's add request hits a member already
        // in; the error toast shows and the screen stays open.
        ClubSteps.post("applyteam", "userid=" + dan + "&teamid=" + AppInfo.getAccountInfo().getFriendInfo().getTeamId()
                + "&description=&type=2");
        memberChecks(add).get("danaddno").performClick();
        s.run(200);
        ClubSteps.tapBar(add, 1);
        s.run(1500);
        assertEquals(add.getString(R.string.err_joinin_already), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void addMembersAfterAnEditPutsTheFriendInTheEditedClub() throws Exception {
        ClubSteps s = new ClubSteps("claftedit");
        String eve = ClubSteps.friend("eveaftedit");
        ClubSteps.club(ClubSteps.me(), "Herons", "");
        PersonalMyClubActivity my = s.openMyClubs();
        ClubSteps.row(my, "Herons").performClick();
        // Detail, then bar child 1 (edit), then bar child 1 again (save) leads to add members. The
        // friend added there must be listed in Herons on the backend, the club that was edited.
        ClubSteps.tapBar(s.run(1500), 1);
        ClubSteps.tapBar(s.run(300), 1);
        AddClubMemberActivity add = (AddClubMemberActivity) s.run(1500);
        s.run(800);
        memberChecks(add).get("eveaftedit").performClick();
        s.run(200);
        ClubSteps.tapBar(add, 1);
        s.run(1500);
        assertTrue(ClubSteps.post("getteamlist", "userid=" + eve + "&page=-1").contains("\"teamname\":\"Herons\""));
    }

    @Test
    public void untickingOneFriendKeepsTheOtherTicked() throws Exception {
        ClubSteps s = new ClubSteps("cluntick");
        ClubSteps.friend("bobuntick");
        String cat = ClubSteps.friend("catuntick");
        AddClubMemberActivity add = (AddClubMemberActivity) s.createInApp(s.openMyClubs(), "Storks");
        s.run(800);
        // Bob ticked, cat ticked, bob unticked: only cat may remain in selectedMembers.
        Map<String, View> checks = memberChecks(add);
        checks.get("bobuntick").performClick();
        checks.get("catuntick").performClick();
        checks.get("bobuntick").performClick();
        s.run(200);
        assertEquals(1, add.selectedMembers.size());
        assertEquals(cat, String.valueOf(add.selectedMembers.get(0).getFriend().getUserId()));
    }

    @Test
    public void aTappedClubShowsItsDetail() throws Exception {
        ClubSteps s = new ClubSteps("cldetail");
        File image = new File(AppPaths.imageCachePath, "logo.jpg");
        image.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", image);
        // A real image is uploaded first so the club's logo path points at a file the server
        // serves. The detail needs it to draw the logo.
        String logo = new JSONObject(HttpHelper.getInstance().uploadImage(s.main, ClubSteps.me(), image.getPath(),
                "http://api.ballapp.example/appv4/api/index.php?m=uploadphoto", "UTF-8")).getString("path");
        String id = ClubSteps.club(ClubSteps.me(), "Falcons", "&description=Sundays&logo=" + logo);
        // setteam adds the notice "Training" that addteam did not set.
        ClubSteps.post("setteam", "userid=" + ClubSteps.me() + "&teamid=" + id + "&teamname=Falcons&cityid=289"
                + "&description=Sundays&logo=" + logo + "&address=&phone=&publication=Training");
        PersonalMyClubActivity my = s.openMyClubs();
        ClubSteps.row(my, "Falcons").performClick();
        Activity detail = s.run(2000);

        // The create date shown is formatted from today's date, so this holds only when the club
        // is created on the day the test runs. The count of 1 is the leader alone.
        assertEquals(Arrays.asList("Training", "Falcons", "cldetail", CityDbHelper.getInstance(detail).getCityName(289),
                "Sundays", new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), "1"),
                Arrays.asList(text(detail, R.id.clubDetail_publicTxt), text(detail, R.id.clubDetail_teamName),
                        text(detail, R.id.clubDetail_creatorName), text(detail, R.id.clubDetail_cityName),
                        text(detail, R.id.clubDetail_intro), text(detail, R.id.clubDetail_createTime),
                        text(detail, R.id.clubDetail_memberNum)));
        // A RoundedDrawable in the logo view shows the loaded logo was drawn with the rounded
        // displayer.
        assertTrue(((ImageView) detail.findViewById(R.id.clubDetail_img)).getDrawable()
                instanceof RoundedBitmapDisplayer.RoundedDrawable);
    }

    @Test
    public void aClubGoneSinceTheListLoadedSaysSo() throws Exception {
        ClubSteps s = new ClubSteps("clgone");
        AppDriver.register("clgonelead", "pass11", "clgonelead@mail.example");
        String leader = ClubSteps.idOf("clgonelead");
        String id = ClubSteps.club(leader, "Ravens", "");
        ClubSteps.post("applyteam", "userid=" + ClubSteps.me() + "&teamid=" + id + "&description=&type=2");
        PersonalMyClubActivity my = s.openMyClubs();
        // The club is deleted after my clubs loaded, so its row still shows. Opening it gets the
        // network-error toast and an empty name.
        ClubSteps.post("delteam", "userid=" + leader + "&teamid=" + id);
        ClubSteps.row(my, "Ravens").performClick();
        Activity detail = s.run(1500);
        assertEquals(detail.getString(R.string.instr_info_net_exception), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(detail, R.id.clubDetail_teamName));
    }

    @Test
    public void editSavesNameIntroAndNoticeAndTheDetailShowsThem() throws Exception {
        ClubSteps s = new ClubSteps("cledit");
        ClubSteps.club(ClubSteps.me(), "Sharks", "&description=old&address=Harbour");
        PersonalMyClubActivity my = s.openMyClubs();
        ClubSteps.row(my, "Sharks").performClick();
        Activity detail = s.run(1500);
        ClubSteps.tapBar(detail, 1);
        Activity edit = s.run(300);
        // The address given at creation appears in the edit screen's location field. It must still
        // be on the backend after the save, which does not change it.
        assertEquals("Harbour", text(edit, R.id.edit_club_location_tv));
        ((EditText) edit.findViewById(R.id.edit_club_name_et)).setText("Orcas");
        ((EditText) edit.findViewById(R.id.edit_club_intro_et)).setText("new intro");
        ((EditText) edit.findViewById(R.id.edit_club_notice_et)).setText("new notice");
        ClubSteps.tapBar(edit, 1);
        // Saving an edit shows the success toast and opens add members. The two backs return to my
        // clubs, whose row now carries the new name.
        assertTrue(s.run(1500) instanceof AddClubMemberActivity);
        assertEquals(edit.getString(R.string.tips_success), ShadowToast.getTextOfLatestToast());
        s.back();
        s.back();

        ClubSteps.row(my, "Orcas").performClick();
        detail = s.run(1500);
        assertEquals(Arrays.asList("Orcas", "new intro", "new notice"), Arrays.asList(text(detail, R.id.clubDetail_teamName),
                text(detail, R.id.clubDetail_intro), text(detail, R.id.clubDetail_publicTxt)));
        assertTrue(ClubSteps.post("getteamlist", "userid=" + ClubSteps.me() + "&page=-1").contains("\"address\":\"Harbour\""));
    }

    @Test
    public void editFromTheDetailKeepsTheNoticeWhenOnlyTheIntroChanges() throws Exception {
        ClubSteps s = new ClubSteps("clnotice");
        // Only the intro is changed. The notice "Nine" set through setteam must survive the save
        // unchanged.
        String id = ClubSteps.club(ClubSteps.me(), "Owls", "");
        ClubSteps.post("setteam", "userid=" + ClubSteps.me() + "&teamid=" + id + "&teamname=Owls&cityid=289&publication=Nine");
        ClubSteps.row(s.openMyClubs(), "Owls").performClick();
        ClubSteps.tapBar(s.run(1500), 1);
        Activity edit = s.run(300);
        ((EditText) edit.findViewById(R.id.edit_club_intro_et)).setText("night games");
        ClubSteps.tapBar(edit, 1);
        s.run(1500);
        JSONObject club = new JSONObject(ClubSteps.post("getteaminfo", "userid=" + ClubSteps.me() + "&teamid=" + id))
                .getJSONObject("teaminfo");
        assertEquals(Arrays.asList("night games", "Nine"), Arrays.asList(club.getString("description"),
                club.getString("publication")));
    }

    @Test
    public void longPressDeletesALedClubButNotAnotherLeadersOne() throws Exception {
        ClubSteps s = new ClubSteps("cldelete");
        ClubSteps.club(ClubSteps.me(), "Cobras", "");
        AppDriver.register("cldellead", "pass11", "cldellead@mail.example");
        String other = ClubSteps.club(ClubSteps.idOf("cldellead"), "Vipers", "");
        ClubSteps.post("applyteam", "userid=" + ClubSteps.me() + "&teamid=" + other + "&description=&type=2");
        PersonalMyClubActivity my = s.openMyClubs();

        // Deleting a club led by someone else goes through the confirm dialog, but the backend
        // refuses it and the network-error toast shows.
        ClubSteps.row(my, "Vipers").performLongClick();
        ClubSteps.dialog().findViewById(R.id.dialog_confirm_button).performClick();
        s.run(1000);
        assertEquals(my.getString(R.string.instr_info_net_exception), ShadowToast.getTextOfLatestToast());

        // The confirm text names the club. After the delete only Vipers is left, without the
        // manage mark.
        ClubSteps.row(my, "Cobras").performLongClick();
        assertTrue(s.driver.textsOnScreen().contains(my.getString(R.string.dialog_msg_delete_team, "Cobras")));
        ClubSteps.dialog().findViewById(R.id.dialog_confirm_button).performClick();
        s.run(1500);
        assertEquals(my.getString(R.string.team_toast_delete_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonMap("Vipers", false), ClubSteps.rows(my));
    }

    @Test
    public void aLongPressOnAClubShowsOnlyTheDeleteDialog() throws Exception {
        ClubSteps s = new ClubSteps("cllong");
        ClubSteps.club(ClubSteps.me(), "Bulls", "");
        PersonalMyClubActivity my = s.openMyClubs();
        View row = ClubSteps.row(my, "Bulls");
        // A real press held past the long-press timeout, then released, must show the delete
        // dialog and leave my clubs on top rather than open the detail.
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        row.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(my, s.run(800));
        assertTrue(s.driver.textsOnScreen().contains(my.getString(R.string.dialog_msg_delete_team, "Bulls")));
    }

    @Test
    public void findClubsPagesOnPullUpAndATapOpensTheDetail() throws Exception {
        ClubSteps s = new ClubSteps("clfind");
        // Three other users lead four clubs each, enough that the first page (10 results) does not
        // hold them all.
        for (int u = 1; u <= 3; u++) {
            AppDriver.register("clfind" + u, "pass11", "clfind" + u + "@mail.example");
            for (int i = 1; i <= 4; i++) ClubSteps.club(ClubSteps.idOf("clfind" + u), "Find" + u + i, "");
        }
        PersonalMyClubActivity my = s.openMyClubs();
        ClubSteps.tapBar(my, 1);
        s.run(200);
        // The app is put in touch mode before the find screen is built and pulled.
        new Instrumentation().setInTouchMode(true);
        my.findViewById(R.id.team_list_add_find).performClick();
        PersonalSearchClubActivity find = (PersonalSearchClubActivity) s.run(1500);
        assertEquals(10, find.results.size());
        // Dragging up at the list's end loads page 2 and adds rows beyond the first 10.
        s.pullUp((PullToRefreshListView) find.findViewById(R.id.common_search_all_listview));
        assertEquals(2, find.page);
        assertTrue(find.results.size() > 10);

        // Tapping the first laid-out result opens the detail for that same club name.
        View row = ClubSteps.find(find.getWindow().getDecorView(), R.id.team_info,
                new ArrayList<View>()).get(0);
        String name = ((TextView) row.findViewById(R.id.share_item_name)).getText().toString();
        row.performClick();
        Activity detail = s.run(1500);
        assertTrue(detail instanceof ClubDetailActivity);
        assertEquals(name, text(detail, R.id.clubDetail_teamName));

        AppDriver.startStubs().stop(); // the next page fails, so the one after asks for it again
        s.pullUp((PullToRefreshListView) find.findViewById(R.id.common_search_all_listview));
        // The stubs are started again straight after the failing pull, so later steps and tests
        // have a backend. The page count must still read 2, since the failed page did not move it.
        AppDriver.startStubs();
        assertEquals(2, find.page);
    }

    @Test
    public void fansClubsAndManagedClubsDoWhatTheirCodeDoes() throws Exception {
        ClubSteps s = new ClubSteps("clfans");
        // These screens are started by intent from the test, not reached by taps. Bar child 1 on
        // the fans screen opens create.
        Activity fans = s.driver.start(new Intent(s.main, FansClubActivity.class));
        assertTrue(s.driver.textsOnScreen().contains(fans.getString(R.string.itemdiscover_ballfansclub)));
        ClubSteps.tapBar(fans, 1);
        assertTrue(s.run(300) instanceof CreateClubActivity);

        Activity detail = s.driver.start(new Intent(fans, FansClubDetailActivity.class));
        // Confirming the join dialog with a reason closes the dialog.
        detail.findViewById(R.id.join_club_tv).performClick();
        ((EditText) ClubSteps.dialog().findViewById(R.id.apply_join_reason_et)).setText("let me in");
        ClubSteps.dialog().findViewById(R.id.apply_join_club_dialog_sure).performClick();
        assertFalse(ClubSteps.dialog().isShowing());

        Activity managed = s.driver.start(new Intent(fans, ManagerClubActivity.class));
        // The collect button toggles to selected. The second button only shows its toast. The
        // manage button opens the club search.
        managed.findViewById(R.id.add_collect_btn).performClick();
        assertTrue(managed.findViewById(R.id.add_collect_btn).isSelected());
        managed.findViewById(R.id.narroed_player_btn).performClick();
        assertEquals("嘿嘿", ShadowToast.getTextOfLatestToast());
        managed.findViewById(R.id.manager_club_btn).performClick();
        assertTrue(s.run(300) instanceof PersonalSearchClubActivity);
    }
}
