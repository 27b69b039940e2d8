/*
 * Drives the account flows end to end under Robolectric: each test starts the backend and chat
 * servers through AppDriver, clears the saved flags and account, launches the app and walks its
 * screens by clicking views and typing into fields. Results are checked through toasts, through
 * which activity is on top, through the account file that ObjectStore writes and through the
 * account cached in AppInfo. Toasts that depend on a server reply arrive later, so those checks
 * poll with runUntilToast, while checks that need no request read the latest toast at once.
 */
package com.pelnotra.icodestar.qiuyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.e.a.file.ObjectStore;
import com.pelnotra.icodestar.qiuyou.app.AppFlags;
import com.pelnotra.icodestar.qiuyou.app.AppInfo;
import com.pelnotra.icodestar.qiuyou.model.AccountInfo;
import com.pelnotra.icodestar.qiuyou.service.AcService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Register, sign in, sign in again at start, forgotten and changed password, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Path of the serialized account; whether it exists after a step shows whether the app kept a
     * signed-in user.
     */
    static final String ACCOUNT = AppDriver.FILES + "AccountInfo.ini";

    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        AppDriver.startStubs();
        // Deleting both files first keeps one test's saved flags or account from changing how the
        // next start behaves; clearFiles also drops the cached account.
        AppDriver.clearFiles("ApkInfo.ini", "AccountInfo.ini");
    }

    /** A later start (no intro) up to the main screen. */
    private MainActivity startMain() throws Exception {
        AppFlags flags = new AppFlags();
        flags.enabled = false;
        // The flags file must be written before launch, because the app reads it at start and
        // MainActivity has to be reached within the 5 s wait.
        ObjectStore.save(flags, AppDriver.FILES + "ApkInfo.ini");
        driver.launch();
        return driver.runUntil(MainActivity.class, 5000);
    }

    /** Taps bottom tab i of the main screen, then the view with the given id on it. */
    private void tap(MainActivity main, int tab, int id) throws Exception {
        ((ViewGroup) main.findViewById(R.id.radio_group_tabs)).getChildAt(tab).performClick();
        // Each tap is followed by a short run so that the click's handlers and any activity it
        // starts are processed before the next step.
        driver.run(100);
        main.findViewById(id).performClick();
        driver.run(100);
    }

    /** Signed out, the "Mine" tab's friends row opens the sign-in screen. */
    private AccountLoginActivity openSignIn(MainActivity main) throws Exception {
        // Tab indexes count from zero, so 2 is the third child of the radio group.
        tap(main, 2, R.id.personalcenter_myFriend_ll);
        return driver.runUntil(AccountLoginActivity.class, 2000);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Runs (the driver's activities, or only the main looper when there are none) until the latest toast is the given one. */
    private void runUntilToast(String expected) throws Exception {
        // Polls for up to 10 s of wall-clock time, since the toast only appears after the server's
        // reply has been handled.
        long end = System.currentTimeMillis() + 10000;
        while (!expected.equals(toast()) && System.currentTimeMillis() < end) {
            // With no activity started through the driver, the loop idles the main looper itself
            // and sleeps briefly between checks.
            if (driver.started.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            } else {
                driver.run(50);
            }
        }
        // A timeout still reaches this assertion, so a wrong or missing toast fails with both
        // texts shown.
        assertEquals(expected, toast());
    }

    @Test
    public void registerFromTheSignInScreenThenSignsInAndOpensTheProfile() throws Exception {
        AccountLoginActivity login = openSignIn(startMain());
        login.findViewById(R.id.activity_accountlogin_reg_btn).performClick();
        RegActivity reg = driver.runUntil(RegActivity.class, 2000);
        type(reg, R.id.register_username, "Rega1");
        type(reg, R.id.register_password, "pass1");
        type(reg, R.id.register_confirm_password, "pass2");
        type(reg, R.id.register_email, "rega1@example.com");
        reg.findViewById(R.id.register_btn).performClick();
        // Mismatched passwords are caught before any request is made, so the toast is read at once
        // without waiting.
        assertEquals(text(R.string.hint_password_confirm_hint), toast());

        type(reg, R.id.register_confirm_password, "pass1");
        reg.findViewById(R.id.register_btn).performClick();
        // The wait is up to 10 s because the registration reply has to come back before the
        // profile screen opens.
        UserBasicInfoActivity info = driver.runUntil(UserBasicInfoActivity.class, 10000);
        assertTrue(info.getIntent().getBooleanExtra("FromRegActivity", false));
        assertTrue(reg.isFinishing());
        // The name typed as "Rega1" is expected back as "rega1".
        assertEquals("rega1", AppInfo.getAccountInfo().getUserName());
    }

    @Test
    public void registerShowsTheServersReasonForATakenNameOrEmailOrABadName() throws Exception {
        // Registering regb1 directly on the server first means that name and address are already
        // taken when the form is sent.
        AppDriver.register("regb1", "pass1", "regb1@example.com");
        openSignIn(startMain()).findViewById(R.id.activity_accountlogin_reg_btn).performClick();
        RegActivity reg = driver.runUntil(RegActivity.class, 2000);
        // Each case holds a name, an email and the expected toast: a taken name that differs only
        // in case, a taken address that differs only in case, and a name containing an underscore
        // that the server refuses for its format.
        String[][] cases = {{"REGB1", "regc1@example.com", "用户名已存在"}, {"regc1", "Regb1@example.com", "邮箱已存在"},
                {"reg_c1", "regc1@example.com", "用户名格式有误（只能包括字母、数字，4-16位）"}};
        for (String[] c : cases) {
            type(reg, R.id.register_username, c[0]);
            type(reg, R.id.register_password, "pass1");
            type(reg, R.id.register_confirm_password, "pass1");
            type(reg, R.id.register_email, c[1]);
            reg.findViewById(R.id.register_btn).performClick();
            // The same form is reused, so each case waits for its own toast before the fields are
            // typed again.
            runUntilToast(c[2]);
        }
        // A failed registration must leave the screen open and no account cached.
        assertFalse(reg.isFinishing());
        assertNull(AppInfo.getAccountInfo());
    }

    @Test
    public void signInSavesTheAccountAndClosesTheScreen() throws Exception {
        // A mixed-case name is registered here; the stored name is later expected in lower case.
        AppDriver.register("Signa1", "pass1", "signa1@example.com");
        AccountLoginActivity login = openSignIn(startMain());
        type(login, R.id.activity_accountlogin_email, "Signa1");
        type(login, R.id.activity_accountlogin_password, "abc");
        login.findViewById(R.id.activity_accountlogin_login_btn).performClick();
        // "abc" is refused by the screen itself, with no request made, so the toast is read
        // without waiting.
        assertEquals(text(R.string.login_shortpwd_toast), toast());

        type(login, R.id.activity_accountlogin_password, "pass1");
        login.findViewById(R.id.activity_accountlogin_login_btn).performClick();
        runUntilToast(text(R.string.toast_login_success));
        // An extra run gives the screen time to finish after the success toast.
        driver.run(100);
        assertTrue(login.isFinishing());
        AccountInfo stored = (AccountInfo) ObjectStore.load(ACCOUNT);
        assertEquals("signa1", stored.getUserName());
        assertEquals("pass1", stored.getPassword());
        assertTrue(stored.getUserId() > 0);
        // A successful sign-in also marks the application as needing a sync.
        assertTrue(((AppInfo) login.getApplication()).getPendingSync());
    }

    @Test
    public void signInWithAWrongPasswordOrNameShowsTheReasonAndStays() throws Exception {
        AppDriver.register("signb1", "pass1", "signb1@example.com");
        AccountLoginActivity login = openSignIn(startMain());
        type(login, R.id.activity_accountlogin_email, "signb1");
        type(login, R.id.activity_accountlogin_password, "wrong1");
        login.findViewById(R.id.activity_accountlogin_login_btn).performClick();
        // A known name with a wrong password and an unknown name each bring back the server's
        // reason as a toast.
        runUntilToast("密码错误");
        type(login, R.id.activity_accountlogin_email, "nosuchb1");
        login.findViewById(R.id.activity_accountlogin_login_btn).performClick();
        runUntilToast(text(R.string.err_user_non_exist));
        assertFalse(login.isFinishing());
        // Neither failed sign-in may write the account file.
        assertFalse(new File(ACCOUNT).exists());
        assertNull(AppInfo.getAccountInfo());
    }

    @Test
    public void aStoredAccountSignsInAgainAtStart() throws Exception {
        AppDriver.register("autoa1", "pass1", "autoa1@example.com");
        // A saved name and password with no user id stand for an account kept from an earlier
        // session.
        AccountInfo account = new AccountInfo();
        account.setUserName("autoa1");
        account.setPassword("pass1");
        ObjectStore.save(account, ACCOUNT);
        MainActivity main = startMain();
        // The success toast comes from the sign-in made at start, before any screen is touched.
        runUntilToast(text(R.string.toast_login_success));
        assertTrue(((AppInfo) main.getApplication()).getPendingSync());
        // After that sign-in the saved file is rewritten with the user id from the server.
        assertTrue(((AccountInfo) ObjectStore.load(ACCOUNT)).getUserId() > 0);
    }

    @Test
    public void aStoredAccountThatNoLongerSignsInIsDropped() throws Exception {
        // autob1 is never registered, so the stored account's sign-in has to fail.
        AccountInfo account = new AccountInfo();
        account.setUserName("autob1");
        account.setPassword("pass1");
        ObjectStore.save(account, ACCOUNT);
        final List<String> heard = new ArrayList<String>();
        // The receiver records each login_fail broadcast, so the test can check that the refusal
        // was announced.
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, new IntentFilter("com.pelnotra.icodestar.qiuyou.intent.action.login_fail"));
        // AcService is built and started directly instead of through a launch, so the driver holds
        // no activity and runUntilToast idles the main looper itself.
        Robolectric.buildService(AcService.class).create().startCommand(0, 1);
        runUntilToast(text(R.string.err_user_non_exist));
        // Exactly one failure broadcast is expected.
        assertEquals(1, heard.size());
        assertFalse(new File(ACCOUNT).exists());
        assertFalse(((AppInfo) RuntimeEnvironment.getApplication()).getPendingSync());
    }

    @Test
    public void forgottenPasswordSendsTheMailForAKnownAddress() throws Exception {
        AppDriver.register("forga1", "pass1", "forga1@example.com");
        AccountLoginActivity login = openSignIn(startMain());
        login.findViewById(R.id.activity_accountlogin_forget_btn).performClick();
        ForgetPwdActivity forget = driver.runUntil(ForgetPwdActivity.class, 2000);
        // "forga1@example" has no dot followed by a top-level domain, so it fails the e-mail form
        // check and the toast appears at once.
        type(forget, R.id.et_email, "forga1@example");
        forget.findViewById(R.id.btn_confirm_send_code).performClick();
        assertEquals(text(R.string.email_invalid_str), toast());

        type(forget, R.id.et_email, "nobody@example.com");
        forget.findViewById(R.id.btn_confirm_send_code).performClick();
        // A well-formed but unregistered address is refused by the server, and the screen stays
        // open.
        runUntilToast(text(R.string.err_email_non_exist));
        assertFalse(forget.isFinishing());

        type(forget, R.id.et_email, "forga1@example.com");
        forget.findViewById(R.id.btn_confirm_send_code).performClick();
        runUntilToast(text(R.string.tips_forget_ok));
        assertTrue(forget.isFinishing());
    }

    @Test
    public void changePasswordSignsOutAndTheNewPasswordSignsIn() throws Exception {
        AppDriver.register("moda1", "pass1", "moda1@example.com");
        MainActivity main = startMain();
        // signIn removes its own sign-in screen from the driver's list, so the main screen is on
        // top again for the tab tap.
        driver.signIn("moda1", "pass1");
        // Tab index 3 is the fourth bottom tab, which holds the change-password row.
        tap(main, 3, R.id.modify_pwd_layout);
        ModifyUserPasswordAcitivty modify = driver.runUntil(ModifyUserPasswordAcitivty.class, 2000);
        type(modify, R.id.oldPassword, "pass9");
        type(modify, R.id.newPassword, "newpass1");
        type(modify, R.id.confirmPassword, "newpass1");
        modify.findViewById(R.id.submitButton).performClick();
        // The toast is read at once, so the wrong old password is refused without a server reply.
        assertEquals(text(R.string.modify_password_old_test), toast());

        type(modify, R.id.oldPassword, "pass1");
        modify.findViewById(R.id.submitButton).performClick();
        // After the change the app signs out and opens the sign-in screen; the wait allows up to
        // 10 s for the server reply.
        AccountLoginActivity login = driver.runUntil(AccountLoginActivity.class, 10000);
        assertTrue(modify.isFinishing());
        assertNull(AppInfo.getAccountInfo());
        assertFalse(new File(ACCOUNT).exists());

        type(login, R.id.activity_accountlogin_email, "moda1");
        type(login, R.id.activity_accountlogin_password, "newpass1");
        login.findViewById(R.id.activity_accountlogin_login_btn).performClick();
        runUntilToast(text(R.string.toast_login_success));
        // The cached account now holds the new password.
        assertEquals("newpass1", AppInfo.getAccountInfo().getPassword());
    }
}
