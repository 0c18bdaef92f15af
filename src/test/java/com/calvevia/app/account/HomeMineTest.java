/*
 * Drives the home screen's Me tab, the settings screen and the password, data-wipe and agreement
 * screens under Robolectric, then checks both what the widgets show and the records that
 * TestBackend's Store holds behind them. Each test makes its own Session, builds activities
 * directly with Robolectric.buildActivity, and follows the intents they start through Ui.started.
 * Asynchronous answers are awaited with Ui.until before anything is asserted. Store records are
 * read and written while holding the Store's monitor. The SharedPreferences keys read through
 * RxSPTool show what the app saved on the device.
 */
package com.calvevia.app.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.EmptyDataActivity;
import com.calvevia.app.mvp.ui.activity.HomeActivity;
import com.calvevia.app.mvp.ui.activity.LoginActivity;
import com.calvevia.app.mvp.ui.activity.MineStingActivity;
import com.calvevia.app.mvp.ui.activity.ModifyPawsdActivity;
import com.calvevia.app.mvp.ui.activity.Web2ViewActivity;
import com.calvevia.app.mvp.ui.activity.WebViewActivity;
import com.calvevia.app.mvp.ui.fragment.MIneFragment;
import com.calvevia.app.support.Session;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.support.Ui;
import com.calvevia.app.utils.RxSPTool;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import backend.Rec;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home and "Me", settings (nickname, avatar, log out, delete account, wipe data), agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeMineTest {

    /**
     * Runs once before any test of the class, because every test below reaches
     * TestBackend.store().
     */
    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Holds the Store's monitor while the supplier runs and returns the supplier's value, so each
     * store read or write here takes the same lock as the tests' other synchronized store blocks.
     */
    private static <T> T locked(java.util.function.Supplier<T> read) {
        Store s = TestBackend.store();
        synchronized (s) {
            return read.get();
        }
    }

    /** Home opened on the "Me" tab, once the user info has arrived */
    private static View mine(String phone, int tabs) {
        // setup() takes the activity through create, start and resume. tabs is the expected tab
        // count of the bottom bar: 3 for an owner and 2 for an employee in the tests below, and
        // the last tab is taken as Me.
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabLayout bar = home.findViewById(R.id.bottom_tab_layout);
        assertEquals(tabs, bar.getTabCount());
        bar.getTabAt(tabs - 1).select();
        Ui.idle();
        // A one-element array lets the polling lambda hand the found view back, since a lambda
        // cannot assign a local variable.
        View[] v = new View[1];
        // Fragments are scanned again on every poll because MIneFragment and its view may exist
        // only after the tab switch is processed. The view counts as ready only once tv_phone
        // contains the phone, that is, after the user info has reached the screen.
        Ui.until("the user info on Me", () -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MIneFragment && f.getView() != null) {
                    v[0] = f.getView();
                }
            }
            return v[0] != null && ((TextView) v[0].findViewById(R.id.tv_phone)).getText().toString().contains(phone);
        });
        return v[0];
    }

    /**
     * Returns the visibility of the child with that id. An id missing from the layout makes
     * findViewById return null and this throws, so only ids of this layout may be passed.
     */
    private static int shown(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    @Test
    public void meShowsTheOwnersTrialAndEveryRow() {
        Session s = Session.owner();
        View me = mine(s.phone, 3);
        // The expected end date comes from the store's vipExpiresDate, so the assertion holds for
        // whatever trial date the backend gave this owner.
        String end = locked(() -> s.user().str("vipExpiresDate"));
        assertEquals("试用期:" + end + "到期", ((TextView) me.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("主", ((TextView) me.findViewById(R.id.tv_zhu)).getText().toString());
        for (int id : new int[]{R.id.llt_sell, R.id.ll_ck1, R.id.ll_ck2, R.id.ll_ck3, R.id.ll_ck4, R.id.ll_ck_vip}) {
            assertEquals(View.VISIBLE, shown(me, id));
        }
        assertEquals(View.GONE, shown(me, R.id.ll_ck_yqhy));
        // Loading Me also saves the user type and the diamond count in SharedPreferences as
        // strings: "1" for this owner and "0" diamonds.
        assertEquals("1", RxSPTool.getString(app(), "userType"));
        assertEquals("0", RxSPTool.getString(app(), "diamond"));
    }

    @Test
    public void meShowsAnEmployeeOnlyTheRowsOfItsAuthority() {
        String owner = Session.registeredOwner();
        // The employee belongs to a freshly registered owner and is signed in with the authority
        // list "2105,1906". Its bottom bar has one tab fewer than an owner's.
        Session e = Session.signedInEmployee(owner, "2105,1906");
        View me = mine(e.phone, 2);
        // With that authority list, only the sell row and ll_ck4 remain visible. The other rows
        // and the trial text tv_time are gone.
        assertEquals(View.VISIBLE, shown(me, R.id.llt_sell));
        assertEquals(View.VISIBLE, shown(me, R.id.ll_ck4));
        for (int id : new int[]{R.id.ll_ck1, R.id.ll_ck2, R.id.ll_ck3, R.id.ll_ck_vip, R.id.ll_ck_yqhy, R.id.tv_time}) {
            assertEquals(View.GONE, shown(me, id));
        }
        assertEquals("副", ((TextView) me.findViewById(R.id.tv_zhu)).getText().toString());
    }

    @Test
    public void anInvitationIsOfferedOnMeAndAccepted() {
        String inviter = Session.registeredOwner();
        String phone = Session.freePhone();
        // The invite row goes into the inviter's own database before the invitee's session exists,
        // naming the invitee's phone with awardDiamond 0. The inviter's adminNickname is set so
        // the dialog has a name to show. The inserted Rec is kept to read its accepted flag later.
        Rec row = locked(() -> {
            Rec o = TestBackend.store().ownerByPhone(inviter).set("adminNickname", "老王");
            return TestBackend.store().db(o.lng("id")).table("invite")
                    .insert(Rec.of("inviteePhone", phone, "awardDiamond", 0, "createTime", Store.now()));
        });
        Session s = Session.owner(phone);
        mine(phone, 3);
        Dialog d = Ui.dialog("接受邀请");
        // The dialog's TextViews are joined without separators, so the check needs the nickname
        // line to end in a newline within its own text.
        assertTrue(text(d.getWindow().getDecorView()).contains("我是老王\n"));
        Ui.click(d, "接受邀请");
        Ui.toast("已接受邀请");
        // Accepting marks that same invite row as accepted. With awardDiamond 0, the invitee's
        // diamond count stays 0, compared with a delta of 0.
        assertTrue(locked(() -> row.bool("accepted")));
        assertEquals(0, locked(() -> s.user().num("diamond")), 0);
    }

    @Test
    public void settingsChangeTheNameAndAvatarAndLogOut() throws IOException {
        Session s = Session.owner();
        // The settings screen is opened the way Me would open it, with the phone and mUserType 1
        // as extras.
        Intent open = new Intent(app(), MineStingActivity.class).putExtra("phone", s.phone).putExtra("mUserType", 1);
        Activity a = Robolectric.buildActivity(MineStingActivity.class, open).setup().get();

        // Renaming goes through a dialog with one EditText. The new name must reach both the
        // store's adminNickname and the business_name key in SharedPreferences.
        Ui.click(a, R.id.ll_ck_nickname);
        Dialog d = Ui.dialog("设置商家名称");
        EditText name = findEdit(d.getWindow().getDecorView());
        name.setText("小王服装");
        Ui.click(d, "确定");
        Ui.toast("修改成功");
        assertEquals("小王服装", locked(() -> s.user().str("adminNickname")));
        assertEquals("小王服装", RxSPTool.getString(app(), "business_name"));

        // Storage permissions are granted on the shadow application before the avatar click. The
        // picker request that the click starts is then answered as if an image had been chosen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.click(a, R.id.ll_ck_avatar);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        File png = new File(app().getCacheDir(), "avatar.png");
        // The file holds only the eight-byte PNG signature. Its name is what the stored
        // adminAvatar path is checked against.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        // PictureSelector.putIntentResult wraps the single LocalMedia in the result Intent that
        // the screen reads back from the picker.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(new LocalMedia(png.getPath()))));
        // The upload is answered asynchronously, so the test waits for adminAvatar to end with the
        // file name. The nickname set earlier must survive the avatar update.
        Ui.until("the avatar", () -> locked(() -> s.user().str("adminAvatar")).endsWith("/avatar.png"));
        assertEquals("小王服装", locked(() -> s.user().str("adminNickname")));

        // The password row starts ModifyPawsdActivity. The activity is built from that very
        // intent, so its extras carry the phone, which is shown read-only.
        Ui.click(a, R.id.ll_ck1);
        Intent pw = Ui.started(ModifyPawsdActivity.class);
        Activity p = Robolectric.buildActivity(ModifyPawsdActivity.class, pw).setup().get();
        TextView phone = p.findViewById(R.id.tv_phone);
        assertEquals("手机号码: " + s.phone, phone.getText().toString());
        assertFalse(phone.isEnabled());

        // Logging out sets the saved token and login type to empty strings and starts the login
        // screen.
        Ui.click(a, R.id.ll_ck4);
        Ui.click(Ui.dialog("确定退出登录?"), "确定");
        assertEquals("", RxSPTool.getString(app(), "access_token"));
        assertEquals("", RxSPTool.getString(app(), "login_type"));
        Ui.started(LoginActivity.class);
    }

    @Test
    public void deletingTheAccountRemovesItAndSignsOut() {
        Session s = Session.owner();
        Activity a = Robolectric.buildActivity(MineStingActivity.class,
                new Intent(app(), MineStingActivity.class).putExtra("phone", s.phone)).setup().get();
        // The first confirm skips the click on the dialog's 注销用户 text, and the user must still
        // exist afterwards. Only the second round, which clicks that text before 确定, deletes the
        // account.
        Ui.click(a, R.id.ll_ck6);
        Dialog d = Ui.dialog("注销用户");
        Ui.click(d, "确定");
        assertTrue(locked(() -> s.user() != null));
        Ui.click(a, R.id.ll_ck6);
        d = Ui.dialog("注销用户");
        Ui.click(d, "注销用户");
        Ui.click(d, "确定");
        Ui.toast("注销账号成功");
        assertNull(locked(s::user));
        assertEquals("", RxSPTool.getString(app(), "access_token"));
        Ui.started(LoginActivity.class);
    }

    @Test
    public void wipingTheDataNeedsTheRightSmsCode() {
        Session s = Session.owner();
        // A storehouse row gives the wipe something to remove. The Rec is kept for the last check.
        Rec kept = locked(() -> TestBackend.store().db(s.ownerId).table("storehouse").insert(Rec.of("storehouseName", "总仓")));
        Activity sting = Robolectric.buildActivity(MineStingActivity.class,
                new Intent(app(), MineStingActivity.class).putExtra("phone", s.phone)).setup().get();
        Ui.click(sting, R.id.ll_ck2);
        Activity a = Robolectric.buildActivity(EmptyDataActivity.class, Ui.started(EmptyDataActivity.class)).setup().get();
        // Wiping before any code is typed stops at a toast asking for the code.
        Ui.click(a, R.id.tv_ck_empty);
        assertEquals("请输入验证码", Ui.toast());
        Ui.click(a, R.id.tv_ck_code);
        // The code is read from TestBackend once the request sent by tv_ck_code has reached it.
        Ui.until("the SMS code", () -> TestBackend.smsCode(s.phone) != null);
        String code = TestBackend.smsCode(s.phone);

        // A wrong code is any six digits other than the real one: "111111" when the real code is
        // "000000", otherwise "000000".
        Ui.type(a, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        confirm(a, "清空用户数据");
        Ui.toast("验证码错误");
        // A rejected code leaves the storehouse table untouched.
        assertEquals(1, (int) locked(() -> TestBackend.store().db(s.ownerId).table("storehouse").size()));

        Ui.type(a, R.id.et_code, code);
        confirm(a, "清空用户数据");
        Ui.toast("清空数据成功");
        // The right code empties the table and finishes the screen.
        assertEquals(0, (int) locked(() -> TestBackend.store().db(s.ownerId).table("storehouse").size()));
        assertTrue(a.isFinishing());
        // The Rec held from the insert still reads its name after the table is emptied. Only the
        // table's size is expected to change.
        assertEquals("总仓", kept.str("storehouseName"));
    }

    /**
     * Each attempt opens the confirm dialog from tv_ck_empty, clicks the check text inside it,
     * then clicks 确定. The same text is used both to find the dialog and as the item clicked.
     */
    private static void confirm(Activity a, String check) {
        Ui.click(a, R.id.tv_ck_empty);
        Dialog d = Ui.dialog(check);
        Ui.click(d, check);
        Ui.click(d, "确定");
    }

    @Test
    public void agreementPagesOpenFromLoginAndFromTheVisitorPopup() throws IOException {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The agreement link on the login screen starts WebViewActivity. That activity is built
        // from the started intent and must have loaded the fixed privacy-policy address into web2.
        Ui.click(login, R.id.tv_ck_xy2);
        Activity w = Robolectric.buildActivity(WebViewActivity.class, Ui.started(WebViewActivity.class)).setup().get();
        assertEquals("https://www.vendor-app.example/xy/yszc", shadowOf((WebView) w.findViewById(R.id.web2)).getLastLoadedUrl());

        Session s = Session.owner();
        // Home opened with type "1" shows a popup, which is read back as the latest PopupWindow of
        // the shadow application.
        Robolectric.buildActivity(HomeActivity.class, new Intent(app(), HomeActivity.class).putExtra("type", "1")).setup();
        Ui.idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView text = popup.getContentView().findViewById(R.id.tv_cotent);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        Intent doc = Ui.started(Web2ViewActivity.class);
        // The started Web2ViewActivity carries the document's fixed address in its url extra.
        assertEquals("https://www.app-host.example/api/yhfwxy.docx", doc.getStringExtra("url"));

        // the document itself: a .docx from the server, shown as HTML
        byte[] bytes = docx("第一条 服务内容");
        // The generated document is stored among the owner's files. The returned url replaces the
        // extra, so the screen loads this file.
        String url = locked(() -> TestBackend.store().putFile(s.ownerId, "yhfwxy.docx",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", bytes));
        Activity w2 = Robolectric.buildActivity(Web2ViewActivity.class, new Intent(doc).putExtra("url", url)).setup().get();
        WebView web = w2.findViewById(R.id.web2);
        Ui.until("the document", () -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("file://"));
        String html = new String(Files.readAllBytes(new File(shadowOf(web).getLastLoadedUrl().substring(7)).toPath()),
                StandardCharsets.UTF_8);
        // The single paragraph must come out as one p element. The html is passed as the failure
        // message.
        assertTrue(html, html.contains("<p>第一条 服务内容</p>"));
    }

    /** the texts of the TextViews under v, one after another */
    private static String text(View v) {
        // Walks the tree depth-first. A TextView, EditTexts included, adds its whole text; a group
        // adds its children's texts in order with nothing between them; any other view adds
        // nothing.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                b.append(text(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    private static EditText findEdit(View v) {
        // Returns the first EditText in depth-first order, or null when there is none.
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /**
     * Builds the smallest docx the test needs: a zip holding only word/document.xml with one
     * paragraph of one run. The paragraph goes in unescaped, so it must not contain XML special
     * characters such as < or &.
     */
    private static byte[] docx(String paragraph) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("word/document.xml"));
            zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?><w:document xmlns:w=\"http://schemas.openxmlformats.org/"
                    + "wordprocessingml/2006/main\"><w:body><w:p><w:r><w:t>" + paragraph
                    + "</w:t></w:r></w:p></w:body></w:document>").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        // The bytes are taken only after try-with-resources has closed the ZipOutputStream, which
        // writes the archive's central directory. Taken earlier, they would not form a complete
        // zip.
        return out.toByteArray();
    }
}
