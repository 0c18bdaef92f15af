/*
 * Drives the registration and forgotten-password screens field by field under Robolectric, taking
 * SMS codes from TestBackend and checking the owner rows held in its Store. The checks test each
 * message in the order the screens raise them. A later check therefore runs only once every
 * earlier input is valid.
 */
package com.calvevia.app.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.HomeActivity;
import com.calvevia.app.mvp.ui.activity.LoginActivity;
import com.calvevia.app.mvp.ui.activity.ModifyPawsdActivity;
import com.calvevia.app.mvp.ui.activity.RegisteredActivity;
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

import backend.Rec;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Register and forgotten password, with their checks. */
@RunWith(RobolectricTestRunner.class)
public class RegisterPasswordTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /**
     * Looks up the owner by phone while holding the Store's monitor. Returns null when no owner
     * has that phone, which the failed registration below relies on.
     */
    private static Rec owner(String phone) {
        Store s = TestBackend.store();
        synchronized (s) {
            return s.ownerByPhone(phone);
        }
    }

    /**
     * Waits for both the code recorded by TestBackend and the button's text starting with 重新获取.
     * The screen has then handled the answer before the code is typed.
     */
    private static void sendCode(Activity a, int button, String phone) {
        Ui.click(a, button);
        Ui.until("the SMS code for " + phone, () -> TestBackend.smsCode(phone) != null
                && ((TextView) a.findViewById(button)).getText().toString().startsWith("重新获取"));
    }

    @Test
    public void registerWithTheSmsCodeOpensHomeSignedIn() {
        String phone = Session.freePhone();
        Activity a = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        Ui.type(a, R.id.et_phone, phone);
        sendCode(a, R.id.ck_get_code, phone);
        Ui.type(a, R.id.et_code, TestBackend.smsCode(phone));
        // The password mixes letters and digits, and the agreement is ticked before registering,
        // as the checks in the next test require.
        Ui.type(a, R.id.et_pawsd, "abc123");
        Ui.click(a, R.id.iv_ck_sel);
        Ui.click(a, R.id.ck_reg);

        Ui.started(HomeActivity.class);
        Rec u = owner(phone);
        // A new owner starts with 0 diamonds and recharge false. The access_token saved on the
        // device resolves in the store to that same user, and the login type is "1".
        assertEquals(0, u.num("diamond"), 0);
        assertFalse(u.bool("recharge"));
        Store s = TestBackend.store();
        synchronized (s) {
            assertEquals(u.get("id"), s.userOf(RxSPTool.getString(RuntimeEnvironment.getApplication(), "access_token")).get("id"));
        }
        assertEquals("1", RxSPTool.getString(RuntimeEnvironment.getApplication(), "login_type"));
    }

    @Test
    public void registerChecksShowTheirMessages() {
        Activity a = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        // The phone checks come in this order: empty, malformed ("12345"), then already
        // registered.
        Ui.click(a, R.id.ck_get_code);
        assertEquals("请输入手机号码", Ui.toast());
        Ui.type(a, R.id.et_phone, "12345");
        Ui.click(a, R.id.ck_get_code);
        Ui.toast("请输入正确的手机号");
        Ui.type(a, R.id.et_phone, Session.registeredOwner());
        Ui.click(a, R.id.ck_get_code);
        Ui.toast("该手机号已注册");

        String phone = Session.freePhone();
        Ui.type(a, R.id.et_phone, phone);
        sendCode(a, R.id.ck_get_code, phone);
        // A deliberately wrong code: any six digits other than the real one.
        Ui.type(a, R.id.et_code, "000000".equals(TestBackend.smsCode(phone)) ? "111111" : "000000");
        Ui.type(a, R.id.et_pawsd, "abcdef");
        Ui.click(a, R.id.ck_reg);
        // The letters-only password is refused first, before the wrong code is ever sent; the
        // missing agreement is refused next. The code is rejected only once both of these pass.
        assertEquals("密码最少6位,需包含数字,字母", Ui.toast());
        Ui.type(a, R.id.et_pawsd, "abc123");
        Ui.click(a, R.id.ck_reg);
        assertEquals("请同意用户使用协议及隐私协议", Ui.toast());
        Ui.click(a, R.id.iv_ck_sel);
        Ui.click(a, R.id.ck_reg);
        Ui.toast("验证码错误");
        // No owner row exists after the rejected code.
        assertNull(owner(phone));
    }

    @Test
    public void forgottenPasswordIsResetFromTheLoginScreen() {
        String phone = Session.registeredOwner();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.click(login, R.id.ck_wjmm);
        Intent i = Ui.started(ModifyPawsdActivity.class);
        Activity a = Robolectric.buildActivity(ModifyPawsdActivity.class, i).setup().get();

        // A seven-digit number is refused before any code is requested.
        Ui.type(a, R.id.tv_phone, "1381234");
        Ui.click(a, R.id.tv_ck_code);
        assertEquals("请输入正确手机号", Ui.toast());
        Ui.type(a, R.id.tv_phone, phone);
        sendCode(a, R.id.tv_ck_code, phone);
        // Submitting with the code field empty is refused on the screen.
        Ui.click(a, R.id.tv_ck_sub);
        assertEquals("请输入验证码", Ui.toast());
        Ui.type(a, R.id.et_code, TestBackend.smsCode(phone));
        Ui.type(a, R.id.et_pawsd, "xyz789");
        Ui.click(a, R.id.tv_ck_sub);

        Ui.toast("修改成功");
        // A successful reset finishes the screen.
        assertTrue(a.isFinishing());
        assertNotEquals("test", owner(phone).str("password"));
    }
}
