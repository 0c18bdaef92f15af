/*
 * Checks how screens end or keep a session: the silent token refresh on open, the dialogs that
 * BaseActivity.setCode shows for server codes, and the VIP-expiry dialog. The tests either open
 * screens against TestBackend's store or call BaseActivity's static methods directly. The session
 * lives in SharedPreferences keys such as access_token and expireTime, read back through RxSPTool
 * after each step. BaseActivity's listener and qmuiDialog are static, so they are shared across
 * tests and reset after each one.
 */
package com.calvevia.app.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.ui.activity.ChildLoginActivity;
import com.calvevia.app.mvp.ui.activity.HomeActivity;
import com.calvevia.app.mvp.ui.activity.LoginActivity;
import com.calvevia.app.mvp.ui.activity.MineStingActivity;
import com.calvevia.app.mvp.ui.activity.SelectActivity;
import com.calvevia.app.mvp.ui.activity.SplashActivity;
import com.calvevia.app.mvp.ui.activity.vipCentre.RenewVip1Activity;
import com.calvevia.app.support.Session;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.support.Ui;
import com.calvevia.app.utils.RxSPTool;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Silent token refresh, and the rules every screen rests on: BaseActivity.setCode's server
 * codes and the VIP expiry dialog of BaseActivity.isVipTime.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionRulesTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /**
     * Without this reset, a listener set by one test would keep counting calls in the next, and a
     * dialog left in qmuiDialog would carry over.
     */
    @After
    public void reset() {
        BaseActivity.setListener(null);
        BaseActivity.qmuiDialog = null;
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String sp(String key) {
        return RxSPTool.getString(app(), key);
    }

    /**
     * Any plain screen built with setup serves as the Activity that setCode acts on.
     */
    private static Activity screen() {
        return Robolectric.buildActivity(SelectActivity.class).setup().get();
    }

    /** true once a "登录信息过期" dialog shows */
    private static boolean expiredDialog() {
        // Every dialog shown so far is scanned, but only the ones still showing count.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && Ui.find(d.getWindow().getDecorView(), "登录信息过期，需重新登录") != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void anExpiredTokenIsRenewedSilentlyWhenTheAppOpensAgain() {
        Session s = Session.owner();
        String old = sp("access_token");
        // A past expireTime makes the saved token count as expired the next time the app opens.
        // calls counts each call BaseActivity makes to the listener.
        RxSPTool.putString(app(), "expireTime", "2000-01-01 00:00:00");
        int[] calls = {0};
        BaseActivity.setListener(() -> calls[0]++);
        Robolectric.buildActivity(SplashActivity.class).setup();
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class, Ui.started(HomeActivity.class)).setup().get();
        // the Book tab's two lists (clients, suppliers) each send a refresh with the same refresh token
        int[] loaded = {0};
        // The wait ends at once if the expired dialog shows, so the test fails fast. Otherwise it
        // needs two listener calls and both Book lists showing their empty-list view, counted over
        // the child fragments of each top fragment.
        Ui.until("both refreshes and both Book lists", () -> {
            loaded[0] = 0;
            for (Fragment top : home.getSupportFragmentManager().getFragments()) {
                for (Fragment c : top.getChildFragmentManager().getFragments()) {
                    View empty = c.getView() == null ? null : c.getView().findViewById(R.id.rl_no_data);
                    loaded[0] += empty != null && empty.getVisibility() == View.VISIBLE ? 1 : 0;
                }
            }
            return expiredDialog() || calls[0] == 2 && loaded[0] == 2;
        });
        assertFalse(expiredDialog());
        // The refresh saved a new token with a future expiry, and that token still belongs to the
        // same user.
        assertNotEquals(old, sp("access_token"));
        assertTrue(Store.time(sp("expireTime")).isAfter(LocalDateTime.now()));
        Store store = TestBackend.store();
        synchronized (store) {
            assertEquals(s.userId, store.userOf(sp("access_token")).lng("id"));
        }
        // The settings screen, opened with the new token, loads the account's diamond count
        // without showing the expired dialog.
        Activity a = Robolectric.buildActivity(MineStingActivity.class, new Intent().putExtra("phone", s.phone)).setup().get();
        TextView diamonds = a.findViewById(R.id.tv_zs_num);
        Ui.until("the settings' account info", () -> "0".equals(diamonds.getText().toString()));
        assertFalse(expiredDialog());
        synchronized (store) {
            store.revoke(s.userId, 10000);
        }

        // a refresh token ended by a password change answers 10000: back to the login
        RxSPTool.putString(app(), "expireTime", "2000-01-01 00:00:00");
        // isJudgeTime checks the expiry again, and its refresh meets the revoked token. The
        // password-change dialog then leads to the login screen. calls staying at 2 shows the
        // listener was not called for that refresh.
        BaseActivity.isJudgeTime(a);
        Ui.click(Ui.dialog("您当前账号密码有变动"), "确定");
        assertEquals(2, calls[0]);
        assertEquals("", sp("access_token"));
        Ui.started(LoginActivity.class);
    }

    @Test
    public void accountCodesEndTheSessionAndOpenTheLoginOfItsKind() {
        // Each row gives a code, the dialog text it must show and the saved login_type. Login type
        // "1" leads to LoginActivity and any other value to ChildLoginActivity.
        String[][] cases = {{"8000", "您的账号信息已不存在", "1"}, {"9000", "您当前账号权限有变动", "2"},
                {"10000", "您当前账号密码有变动", "1"}, {"7000", "登录信息过期，需重新登录", "2"}};
        for (String[] c : cases) {
            // A fresh owner each round, so there are tokens to clear.
            Session.owner();
            RxSPTool.putString(app(), "login_type", c[2]);
            Activity a = screen();
            BaseActivity.setCode(Integer.parseInt(c[0]), a, "");
            Ui.click(Ui.dialog(c[1]), "确定");
            // The code is passed as the failure message, naming the round that failed.
            assertEquals(c[0], "", sp("access_token"));
            assertEquals("", sp("refresh_token"));
            assertTrue(a.isFinishing());
            Ui.started("1".equals(c[2]) ? LoginActivity.class : ChildLoginActivity.class);
        }
    }

    @Test
    public void signingInElsewhereEndsThisSession() {
        Session s = Session.owner();
        Store store = TestBackend.store();
        // store.open is called for the same user while this device's token is saved. The next
        // screen opened must then report a sign-in elsewhere.
        synchronized (store) {
            store.open(s.user());
        }
        Robolectric.buildActivity(MineStingActivity.class, new Intent().putExtra("phone", s.phone)).setup();
        Ui.click(Ui.dialog("用户账户已在其它设备登录，需重新登录"), "确定");
        assertEquals("", sp("access_token"));
        Ui.started(LoginActivity.class);
    }

    @Test
    public void trialOverAndCancelledAccountClearTheSessionWithoutALoginScreen() {
        // Codes 4000 and 2000 clear the token and finish the screen but start no other screen.
        String[][] cases = {{"4000", "试用期已过期"}, {"2000", "账号被注销,请联系管理员"}};
        for (String[] c : cases) {
            Session.owner();
            Activity a = screen();
            // Clearing earlier intents first means a null next intent proves this code started
            // nothing.
            Ui.clearStarted();
            BaseActivity.setCode(Integer.parseInt(c[0]), a, "");
            Ui.click(Ui.dialog(c[1]), "确定");
            assertEquals("", sp("access_token"));
            assertTrue(a.isFinishing());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
        Session.owner();
        // Code 3000 is sent twice with an idle between, and the dialog checked is whatever
        // qmuiDialog holds after both. Giving up clears the token and the static field.
        Activity a = screen();
        BaseActivity.setCode(3000, a, "");
        Ui.idle();
        BaseActivity.setCode(3000, a, "");
        Dialog d = BaseActivity.qmuiDialog;
        Ui.click(d.findViewById(R.id.tv_ck_giveup));
        assertEquals("", sp("access_token"));
        assertNull(BaseActivity.qmuiDialog);
    }

    @Test
    public void expiredVipOffersRenewalToTheMainAccountOnly() {
        Session.owner();
        Activity a = screen();
        // Code 3001 with its message offers renewal, which starts RenewVip1Activity with type 1.
        BaseActivity.setCode(3001, a, "会员已过期,请及时续费");
        Ui.click(Ui.dialog("会员已过期,请及时续费"), "续费");
        assertEquals(1, Ui.started(RenewVip1Activity.class).getIntExtra("type", 0));

        // qmuiDialog is cleared before the next code, and userType "2" makes this a non-main
        // account. The 3002 dialog must offer no renewal, and its exit must finish the screen.
        BaseActivity.qmuiDialog = null;
        RxSPTool.putString(app(), "userType", "2");
        BaseActivity.setCode(3002, a, "");
        Dialog d = Ui.dialog("会员已过期，并且超出了续费缓冲器");
        assertNull(Ui.find(d.getWindow().getDecorView(), "续费"));
        Ui.click(d, "退出");
        assertTrue(a.isFinishing());
        // any other code shows the server's message
        BaseActivity.setCode(1, screen(), "库存不足");
        assertEquals("库存不足", Ui.toast());
    }

    @Test
    public void vipDatePassedAsksToSignOutOnEveryScreen() {
        String phone = Session.registeredOwner();
        // The stored VIP date is set in the past before signing in through the login screen, so
        // Home opens with the Vip已过期 dialog.
        TestBackend.setVipExpiresDate(phone, "2001-01-01 00:00:00");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.type(login, R.id.et_phone, phone);
        Ui.type(login, R.id.et_pawsd, "abc123");
        Ui.click(login, R.id.iv_ck_sel);
        Ui.click(login, R.id.ck_login);
        Robolectric.buildActivity(HomeActivity.class, Ui.started(HomeActivity.class)).setup();
        Dialog d = Ui.dialog("Vip已过期");
        // Cancelling closes the dialog but keeps the session.
        Ui.click(d, "取消");
        assertFalse(d.isShowing());
        assertNotEquals("", sp("access_token"));

        // The next screen asks again. Confirming clears the token and the saved vipExpiresDate and
        // opens the login screen.
        screen();
        Ui.click(Ui.dialog("Vip已过期"), "确定");
        assertEquals("", sp("access_token"));
        assertEquals("", sp("vipExpiresDate"));
        Ui.started(LoginActivity.class);

        // a running VIP date asks nothing (dialogs of finished screens go with them; Home's Book lists
        // answer the expired trial's 试用期已过期 on whichever screen is current, late ones on this one)
        Session.owner();
        Activity fresh = screen();
        Ui.idle();
        // Only dialogs that are still showing and belong to this new screen are checked, since
        // dialogs from other screens may still be in the list.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing() && ((ContextWrapper) shown.getContext()).getBaseContext() == fresh
                    && Ui.find(shown.getWindow().getDecorView(), "Vip已过期") != null);
        }
    }
}
