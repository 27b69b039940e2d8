/*
 * Tests the profile screen through SharedSteps. Each test signs in a fresh account, whose name
 * ends in a number taken from System.nanoTime, and opens the profile from the Mine tab. Action bar
 * button 1 both enters edit mode and saves, so tests press it once to edit and once more to save.
 * The tests cover field checks, edits kept across a restart, and changing the photo. The photo
 * tests answer the gallery and crop requests with Robolectric's receiveResult. MediaStoreProvider,
 * registered under the authority "media", turns the gallery's content Uri into the file path the
 * test stored in its static field.
 */
package com.pelnotra.icodestar.qiuyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.FriendInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The profile: view and edit it, change its photo. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Reads a TextView's text by id, for comparing shown profile fields.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the profile from the Mine tab's user row. */
    /** Edits the profile, taps the head icon and chooses the gallery: the picker's intent. */
    private static Intent pickFromGallery(UserBasicInfoActivity profile) {
        // Button 1 enters edit mode, which the head icon needs before it offers its chooser
        // dialog. The gallery button then starts the picker for a result, and the shadow hands
        // that intent back so the test can answer it.
        SharedSteps.actionBarButton(profile, 1).performClick();
        profile.findViewById(R.id.change_headico1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery_button).performClick();
        return shadowOf(profile).getNextStartedActivityForResult().intent;
    }

    /**
     * Mine is tab 2, and its user photo opens the profile. The short run lets the profile fill its
     * fields before the caller reads them.
     */
    private static UserBasicInfoActivity openProfile(AppDriver driver) throws Exception {
        SharedSteps.tab(driver, 2);
        driver.top().findViewById(R.id.personalcenter_user_photo).performClick();
        UserBasicInfoActivity profile = driver.runUntil(UserBasicInfoActivity.class, 3000);
        driver.run(200);
        return profile;
    }

    @Test
    public void theProfileShowsTheAccountAndKeepsItsEditsAfterARestart() throws Exception {
        AppDriver driver = SharedSteps.mainScreen();
        // The suffix varies the account name between runs, since accounts stay registered on the
        // backend.
        String name = "cprof" + System.nanoTime() % 100000;
        SharedSteps.signIn(driver, name);
        UserBasicInfoActivity profile = openProfile(driver);
        assertEquals(name, text(profile, R.id.account_text));
        assertEquals(name, text(profile, R.id.nick_name));
        assertEquals("男", text(profile, R.id.gender_text));
        // The write_phone field holds the email the account was registered with.
        assertEquals(name + "@mail.example", text(profile, R.id.write_phone));
        assertFalse(profile.findViewById(R.id.nick_name).isEnabled());

        SharedSteps.actionBarButton(profile, 1).performClick();
        assertTrue(profile.findViewById(R.id.nick_name).isEnabled());
        profile.findViewById(R.id.address_layout).performClick();
        SharedSteps.pickCity(driver, "北京");
        ((TextView) profile.findViewById(R.id.nick_name)).setText("  Nick" + name + " ");
        profile.findViewById(R.id.female_layout).performClick();
        ((TextView) profile.findViewById(R.id.write_phone)).setText("new" + name + "@mail.example");
        ((TextView) profile.findViewById(R.id.sign_text)).setText("踢球去");
        SharedSteps.actionBarButton(profile, 1).performClick();
        driver.run(1500);
        assertEquals(profile.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        assertFalse(profile.findViewById(R.id.nick_name).isEnabled());
        assertEquals("女", text(profile, R.id.gender_text));

        // SharedSteps.restart keeps AccountInfo.ini, so the same account comes back signed in and
        // its profile is loaded again.
        driver = SharedSteps.restart();
        driver.run(1500);
        profile = openProfile(driver);
        assertEquals("Nick" + name, text(profile, R.id.nick_name));
        assertEquals("女", text(profile, R.id.gender_text));
        assertEquals("new" + name + "@mail.example", text(profile, R.id.write_phone));
        assertEquals("北京", text(profile, R.id.write_address));
        assertEquals("踢球去", text(profile, R.id.sign_text));
    }

    @Test
    public void aNewAccountOpensItsProfileInEditMode() throws Exception {
        AppDriver driver = SharedSteps.mainScreen();
        SharedSteps.tab(driver, 2);
        driver.top().findViewById(R.id.personalcenter_user_photo).performClick();
        driver.runUntil(AccountLoginActivity.class, 2000).findViewById(R.id.activity_accountlogin_reg_btn).performClick();
        RegActivity reg = driver.runUntil(RegActivity.class, 2000);
        String name = "cnew" + System.nanoTime() % 100000;
        ((TextView) reg.findViewById(R.id.register_username)).setText(name);
        ((TextView) reg.findViewById(R.id.register_password)).setText("pass1234");
        ((TextView) reg.findViewById(R.id.register_confirm_password)).setText("pass1234");
        ((TextView) reg.findViewById(R.id.register_email)).setText(name + "@mail.example");
        reg.findViewById(R.id.register_btn).performClick();
        // Registration leads straight to the profile, already in edit mode. The long wait covers
        // the registration request.
        UserBasicInfoActivity profile = driver.runUntil(UserBasicInfoActivity.class, 10000);
        assertEquals(name, text(profile, R.id.account_text));
        assertTrue(profile.findViewById(R.id.nick_name).isEnabled());
        assertEquals(profile.getString(R.string.edit_user), driver.textsOnScreen().get(0));
    }

    @Test
    public void aWrongEmailOrANicknameWithSpacesIsNotSent() throws Exception {
        AppDriver driver = SharedSteps.mainScreen();
        String name = "cbad" + System.nanoTime() % 100000;
        SharedSteps.signIn(driver, name);
        UserBasicInfoActivity profile = openProfile(driver);
        SharedSteps.actionBarButton(profile, 1).performClick();
        ((TextView) profile.findViewById(R.id.write_phone)).setText("no-email");
        SharedSteps.actionBarButton(profile, 1).performClick();
        assertEquals(profile.getString(R.string.input_correct_phone), ShadowToast.getTextOfLatestToast());
        ((TextView) profile.findViewById(R.id.write_phone)).setText("");
        ((TextView) profile.findViewById(R.id.nick_name)).setText("Big Joe");
        SharedSteps.actionBarButton(profile, 1).performClick();
        assertEquals(profile.getString(R.string.input_correct_nike), ShadowToast.getTextOfLatestToast());
        driver.run(500);
        assertTrue(profile.findViewById(R.id.nick_name).isEnabled());
        // The stored account keeps its old nickname, because nothing was sent.
        assertEquals(name, AppInfo.getAccountInfo().getFriendInfo().getNickName());
    }

    @Test
    public void afterARefusedSaveTheCityRowStillOpensThePicker() throws Exception {
        AppDriver driver = SharedSteps.mainScreen();
        SharedSteps.signIn(driver, "ccity" + System.nanoTime() % 100000);
        UserBasicInfoActivity profile = openProfile(driver);
        SharedSteps.actionBarButton(profile, 1).performClick();
        ((TextView) profile.findViewById(R.id.write_phone)).setText("no-email");
        // This save is refused because of the email. The screen stays in edit mode, and the city
        // row must still open the picker and show the picked city.
        SharedSteps.actionBarButton(profile, 1).performClick();
        profile.findViewById(R.id.address_layout).performClick();
        SharedSteps.pickCity(driver, "北京");
        assertEquals("北京", text(profile, R.id.write_address));
    }

    @Test
    public void anEmptyNicknameIsRefusedAndTheOldOneKept() throws Exception {
        AppDriver driver = SharedSteps.mainScreen();
        String name = "cnon" + System.nanoTime() % 100000;
        SharedSteps.signIn(driver, name);
        UserBasicInfoActivity profile = openProfile(driver);
        SharedSteps.actionBarButton(profile, 1).performClick();
        ((TextView) profile.findViewById(R.id.nick_name)).setText("");
        // An empty nickname does not get a check message. The save goes to the backend, fails with
        // save_failed, and the stored nickname stays unchanged.
        SharedSteps.actionBarButton(profile, 1).performClick();
        driver.run(1500);
        assertEquals(profile.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(name, AppInfo.getAccountInfo().getFriendInfo().getNickName());
    }

    /** The system's media store, as far as the gallery's answer needs it: the file behind a picked image. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * The path that every query answers with. A test must set it before the gallery result
         * arrives.
         */
        static String file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {file});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Reports every Uri as a JPEG.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not needed here, so insert, delete and update change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aJpegFileFromTheGalleryGoesToTheCrop() throws Exception {
        AppDriver driver = SharedSteps.mainScreen();
        SharedSteps.signIn(driver, "cjpg" + System.nanoTime() % 100000);
        UserBasicInfoActivity profile = openProfile(driver);
        Intent pick = pickFromGallery(profile);
        File picture = new File(profile.getCacheDir(), "goal.jpeg");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        // The gallery answers with a file Uri here, and the crop request must carry that same Uri
        // on.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertTrue(crop != null && Uri.fromFile(picture).equals(crop.intent.getData()));
    }

    @Test
    public void aPickedAndCroppedPhotoIsUploadedAndShownOnTheMineTab() throws Exception {
        AppDriver driver = SharedSteps.mainScreen();
        SharedSteps.signIn(driver, "cpho" + System.nanoTime() % 100000);
        UserBasicInfoActivity profile = openProfile(driver);
        Intent pick = pickFromGallery(profile);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File picture = new File(profile.getCacheDir(), "beach.jpg");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        // The content Uri below is resolved through MediaStoreProvider to this file. The crop
        // request must then carry the file's own Uri.
        MediaStoreProvider.file = picture.getPath();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Uri.fromFile(picture), crop.getData());
        // The crop answers with a 150×150 bitmap in the "data" extra. Saving in the preview dialog
        // uploads it.
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
        ShadowDialog.getLatestDialog().findViewById(R.id.preview_save).performClick();
        driver.run(2000);
        assertEquals(profile.getString(R.string.toast_photo_upload_succeeded), ShadowToast.getTextOfLatestToast());

        FriendInfo me = AppInfo.getAccountInfo().getFriendInfo();
        // Builds the photo URL from getHeadIconUrl and getSignature as the upload left them on the
        // account, which must give a .jpg address.
        String photo = "http://file.example/upload/" + me.getHeadIconUrl() + "." + me.getSignature();
        assertTrue(photo.endsWith(".jpg"));
        driver.run(500);
        ImageView avatar = (ImageView) profile.findViewById(R.id.user_head_photo);
        assertTrue(avatar.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);
        profile.finish();
        // Finishes the profile and drops it from the driver so the Mine tab is on top and reloads
        // its photo.
        driver.started.remove(profile);
        driver.run(1000);
        ImageView minePhoto = (ImageView) driver.top().findViewById(R.id.personalcenter_user_photo);
        assertTrue(minePhoto.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);
        // The image loader's memory cache holds a bitmap under exactly the URL built above, so the
        // Mine tab loaded that address.
        assertFalse(MemoryCacheUtils.findCachedBitmapsForImageUri(photo, ImageLoader.getInstance().getMemoryCache()).isEmpty());
    }
}
