/*
 * Robolectric tests that drive the start, sign-in and visitor screens against the in-process test
 * backend, then check where the app goes next and what it writes to shared preferences. Session
 * creates or signs in accounts on that backend, and Ui types into views, clicks them, and reads
 * toasts and started intents. The helpers read preferences through RxSPTool and map the stored
 * access_token back to its backend user record, so each test checks both the screen flow and the
 * account the token belongs to. The visitor test runs under DeviceApp so that the device id is
 * fixed from the moment the application starts.
 */
package com.calvevia.app.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.widget.PopupWindow;

import com.calvevia.app.R;
import com.calvevia.app.base.BaseApplication;
import com.calvevia.app.mvp.ui.activity.ChildLoginActivity;
import com.calvevia.app.mvp.ui.activity.HomeActivity;
import com.calvevia.app.mvp.ui.activity.LoginActivity;
import com.calvevia.app.mvp.ui.activity.SelectActivity;
import com.calvevia.app.mvp.ui.activity.SplashActivity;
import com.calvevia.app.support.Session;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.support.Ui;
import com.calvevia.app.utils.RxSPTool;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import backend.Rec;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and route, owner, employee and visitor sign-in, and the login checks. */
@RunWith(RobolectricTestRunner.class)
public class StartLoginTest {

    /** a device whose id is its ANDROID_ID (the phone id needs a permission the app lacks) */
    public static class DeviceApp extends BaseApplication {
        @Override
        public void onCreate() {
            // The id is written before super.onCreate so that the application's own startup
            // already sees it; the visitor test expects this exact value under the meid preference
            // before any screen has opened.
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
            super.onCreate();
        }
    }

    @BeforeClass
    public static void backend() {
        // Runs once, before the first test of the class; each test then makes its own accounts
        // through Session instead of sharing one.
        TestBackend.start();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String sp(String key) {
        return RxSPTool.getString(app(), key);
    }

    /** the user the stored access token belongs to on the backend */
    private static Rec tokenUser() {
        Store s = TestBackend.store();
        // The lookup holds the Store's monitor, which is the same lock every helper in these tests
        // takes before it reads backend data.
        synchronized (s) {
            return s.userOf(sp("access_token"));
        }
    }

    @Test
    public void splashRoutesOnTheStoredToken() {
        // The order matters: with no token stored, the splash opens the select screen, and only
        // after Session.owner() has stored a token does the same splash go to Home.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Ui.started(SelectActivity.class);

        Session.owner();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Ui.started(HomeActivity.class);
    }

    @Test
    public void startKeepsTheUsersPictures() throws Exception {
        // The file is created under the external Pictures folder before the splash runs, and it
        // must still exist after the splash has finished starting up.
        File photo = new File(Environment.getExternalStorageDirectory(), "Pictures/holiday.jpg");
        photo.getParentFile().mkdirs();
        assertTrue(photo.createNewFile());
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(photo.exists());
    }

    @Test
    public void ownerLogsInAndHomeOpens() {
        String phone = Session.registeredOwner();
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.type(a, R.id.et_phone, phone);
        Ui.type(a, R.id.et_pawsd, "abc123");
        // The agreement toggle has to be ticked first; the next test shows that a login without it
        // is refused with the agreement toast.
        Ui.click(a, R.id.iv_ck_sel);
        Ui.click(a, R.id.ck_login);

        Ui.started(HomeActivity.class);
        assertEquals(phone, tokenUser().str("phone"));
        // An owner login is expected to store login_type 1, userType 1, tourist_type 0 and
        // authority ALL, and the VIP expiry copied from the backend user.
        assertEquals("1", sp("login_type"));
        assertEquals("1", sp("userType"));
        assertEquals("0", sp("tourist_type"));
        assertEquals("ALL", sp("authority"));
        assertEquals(tokenUser().str("vipExpiresDate"), sp("vipExpiresDate"));
        // expireTime has to be stored in a form that Store.time can parse.
        assertNotNull(Store.time(sp("expireTime")));
    }

    @Test
    public void loginChecksShowTheirMessages() {
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each click stops at the first check that fails, in this order: empty phone, a phone that
        // is too short (7 digits here), missing password, agreement not ticked.
        Ui.click(a, R.id.ck_login);
        assertEquals("请输入手机号码", Ui.toast());
        Ui.type(a, R.id.et_phone, "1380013");
        Ui.click(a, R.id.ck_login);
        assertEquals("请输入正确手机号", Ui.toast());
        Ui.type(a, R.id.et_phone, Session.freePhone());
        Ui.click(a, R.id.ck_login);
        assertEquals("请输入密码", Ui.toast());
        Ui.type(a, R.id.et_pawsd, "abc123");
        Ui.click(a, R.id.ck_login);
        assertEquals("请同意用户使用协议及隐私协议", Ui.toast());

        // Only once every local check passes does the request reach the backend, which refuses the
        // unregistered phone, so no access token is stored.
        Ui.click(a, R.id.iv_ck_sel);
        Ui.click(a, R.id.ck_login);
        Ui.toast("该手机号未注册");
        assertEquals("", sp("access_token"));
    }

    @Test
    public void employeeLogsInWithTheOwnersPhone() {
        String owner = Session.registeredOwner();
        // The employee is created under the owner with authority "110,2105". Its login takes the
        // owner's phone in the first field and the employee's own phone in the second.
        String employee = Session.employee(owner, "110,2105");
        Activity a = Robolectric.buildActivity(ChildLoginActivity.class).setup().get();
        Ui.type(a, R.id.et_phone1, owner);
        // A phone that no account uses is tried first, so the first login is refused before the
        // real employee phone is typed.
        Ui.type(a, R.id.et_phone2, Session.freePhone());
        Ui.type(a, R.id.et_pawsd, "abc123");
        Ui.click(a, R.id.iv_ck_sel);
        Ui.click(a, R.id.ck_login);
        Ui.toast("员工账号不存在");

        Ui.type(a, R.id.et_phone2, employee);
        Ui.click(a, R.id.ck_login);
        Ui.started(HomeActivity.class);
        assertEquals(employee, tokenUser().str("phone"));
        // An employee login stores login_type 2 and keeps the authority string exactly as it was
        // granted.
        assertEquals("2", sp("login_type"));
        assertEquals("110,2105", sp("authority"));
    }

    @Test
    @Config(application = DeviceApp.class)
    public void visitorEntersWithTheDeviceIdAndIsAskedToAgree() {
        assertEquals("a1b2c3d4e5f60708", sp("meid"));
        Activity a = Robolectric.buildActivity(SelectActivity.class).setup().get();
        // Skipping sign-in from the select screen enters as a visitor, and the intent that opens
        // Home carries type "1".
        Ui.click(a, R.id.tv_ck_jump);

        Intent home = Ui.started(HomeActivity.class);
        assertEquals("1", home.getStringExtra("type"));
        assertEquals("1", sp("tourist_type"));
        Rec visitor = tokenUser();
        assertEquals("a1b2c3d4e5f60708", visitor.str("meid"));
        // The backend visitor record is tied to the device id set by DeviceApp.
        assertEquals(true, visitor.bool("visitor"));

        // Home asks the visitor to agree to the terms; agreeing keeps the session
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        // Lets pending main-looper work run so that the terms popup has been shown before it is
        // fetched.
        Ui.idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Ui.click(Ui.find(popup.getContentView(), "同意"));
        assertFalse(popup.isShowing());
        // The token still maps to the same visitor id after agreeing, so the session was kept.
        assertEquals(visitor.get("id"), tokenUser().get("id"));

        // the same device gets the same visitor account back
        a = Robolectric.buildActivity(SelectActivity.class).setup().get();
        // Entering again from the same device must resolve to the visitor account created earlier,
        // not to a new one.
        Ui.click(a, R.id.tv_ck_jump);
        Ui.started(HomeActivity.class);
        assertEquals(visitor.get("id"), tokenUser().get("id"));
    }
}
