/*
 * Tests employee management end to end in Robolectric against the in-process test backend. The
 * tests drive the list, add, details, authority and employee sign-in screens, then check the
 * stored user record or the backend's reply through ReportSteps. The private helpers build on one
 * another: shown lays a list out and finds a label, tick unfolds a group and checks one box, and
 * authority runs a whole authority screen and hands its result back to the screen that opened it.
 * Sessions are switched by rewriting the stored access_token, because ReportSteps.send signs each
 * request with whatever token is stored at that moment.
 */
package com.calvevia.app.reports;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.LoginBean;
import com.calvevia.app.mvp.presenter.LoginPresenter;
import com.calvevia.app.mvp.ui.activity.AuthorityActivity;
import com.calvevia.app.mvp.ui.activity.ChildLoginActivity;
import com.calvevia.app.mvp.ui.activity.EmployeeActivity;
import com.calvevia.app.mvp.ui.activity.EmployeeDetailsActivity;
import com.calvevia.app.mvp.ui.activity.HomeActivity;
import com.calvevia.app.mvp.ui.activity.NewEmployeeActivity;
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
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.Json;
import backend.Rec;

import static com.calvevia.app.reports.ReportSteps.locked;
import static com.calvevia.app.reports.ReportSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Employees (我的 → 员工管理, 220) with their authority, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeTest {

    @BeforeClass
    public static void backend() {
        // Starts the backend before any test in the class creates accounts or sends requests.
        TestBackend.start();
    }

    private static Rec employee(String phone) {
        // Reads the shared store under its lock, picking the user with this phone whose userType
        // is 2.
        return locked(() -> TestBackend.store().users.first(u -> phone.equals(u.str("phone")) && u.intv("userType") == 2));
    }

    /**
     * Sets the text straight on the EditText, so the screen reads it when save is pressed, with no
     * key events involved.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** the list laid out, then the view showing this text (its row's view when it is clickable) */
    private static View shown(RecyclerView rv, String text) {
        // Waits until the adapter's current item count is laid out, so Ui.find searches real row
        // views.
        ReportSteps.rows(rv, rv.getAdapter().getItemCount());
        View v = Ui.find(rv, text);
        // Fails with the missing text rather than handing null to the caller's click.
        if (v == null) {
            throw new AssertionError("no " + text);
        }
        return v;
    }

    /** ticks one permission of the authority screen: its group unfolded, its box checked */
    private static void tick(RecyclerView rv, String group, String item) {
        // The first click unfolds the group. The checkbox is then looked up in the parent of the
        // item's label, which is that item's row.
        Ui.click(shown(rv, group));
        Ui.click(((View) shown(rv, item).getParent()).findViewById(R.id.checkbox));
    }

    /** the authority screen as the screen opened it, saved after ticking the items, its result handed back */
    private static void authority(Activity from, String group, String... items) {
        // Uses the very intent the screen passed to startActivityForResult, so the result goes
        // back against the same request.
        Intent open = shadowOf(from).getNextStartedActivityForResult().intent;
        ActivityController<AuthorityActivity> c = Robolectric.buildActivity(AuthorityActivity.class, open).setup();
        RecyclerView rv = c.get().findViewById(R.id.recycler);
        // Tick clicks the group to unfold it, so each pass clicks the group again to fold it.
        // Without that, the next tick's click would fold the group and hide its items.
        for (String item : items) {
            tick(rv, group, item);
            Ui.click(shown(rv, group));
        }
        // Saving must finish the authority screen. Its result code and intent are read after the
        // controller is destroyed and then passed to the caller through receiveResult.
        Ui.click(c.get(), R.id.topbar_right_change_button);
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
        shadowOf(from).receiveResult(open, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
    }

    @Test
    public void theOwnerAddsEmployeesWithTheirAuthority() {
        // Signs in as an owner, then reaches the employee list from 我的.
        Session owner = Session.owner();
        Ui.click(ReportSteps.mine().findViewById(R.id.ll_ck3));
        Intent list = Ui.started(EmployeeActivity.class);
        ActivityController<EmployeeActivity> employees = Robolectric.buildActivity(EmployeeActivity.class, list).setup();
        Ui.click(employees.get(), R.id.topbar_right_change_button);
        // The list stays paused while the add screen is in front. It is resumed only after both
        // employees exist and must then show two rows.
        employees.pause();
        NewEmployeeActivity add = ReportSteps.follow(NewEmployeeActivity.class);

        // Each save press reports the first thing still missing: the name, then the phone, then
        // the phone's format (the seven-digit 1380013 is refused), then the password.
        Ui.click(add, R.id.topbar_right_change_button);
        Ui.toast("请输入姓名");
        type(add, R.id.et_name, "小王");
        Ui.click(add, R.id.topbar_right_change_button);
        Ui.toast("请输入手机号码");
        type(add, R.id.et_phone, "1380013");
        Ui.click(add, R.id.topbar_right_change_button);
        Ui.toast("请输入正确手机号");
        String phone = Session.freePhone();
        type(add, R.id.et_phone, phone);
        Ui.click(add, R.id.topbar_right_change_button);
        Ui.toast("请输入密码");
        type(add, R.id.et_pawd, "abc123");
        // The remark is stored as userRemark, and the details page later shows it as "备注: 店员".
        type(add, R.id.et_node, "店员");

        Ui.click(add, R.id.ll_ck2);
        // Ticking 今日销售 and 收款 under 财务 must be stored as the list [2101, 2105].
        authority(add, "财务", "今日销售", "收款");
        Ui.click(add, R.id.topbar_right_change_button);
        Ui.toast("添加成功");
        assertTrue(add.isFinishing());
        Rec e = employee(phone);
        assertEquals("小王", e.str("username"));
        assertEquals("[2101, 2105]", e.str("authority"));
        assertEquals("店员", e.str("userRemark"));
        assertEquals(owner.ownerId, e.lng("ownerId"));

        // A second employee is created straight through the endpoint, without any screen.
        ReportSteps.ok(ReportSteps.form("PUT", "user/createEmployee", "username=小李&phone=" + Session.freePhone()
                + "&password=x&idNumber=&userRemark=&authority=[2106]"));
        employees.resume();
        List<View> rows = ReportSteps.rows(employees.get().findViewById(R.id.rv), 2);
        // Rows follow creation order, so the employee added on screen comes first.
        assertEquals("小王", text(rows.get(0), R.id.tv_name));
        assertEquals("小李", text(rows.get(1), R.id.tv_name));

        // its page: details, then disabled
        Ui.click(rows.get(0));
        EmployeeDetailsActivity page = ReportSteps.follow(EmployeeDetailsActivity.class);
        // The details load asynchronously, so the test waits until the phone appears before
        // reading the page.
        Ui.until("the details", () -> text(page, R.id.tv_phone).contains(phone));
        assertEquals("备注: 店员", text(page, R.id.tv_node));
        // A single tap on the switch disables the employee: it shows a toast, changes the status
        // text and sets enabled to false in the store.
        Ui.click(page, R.id.iv_sw);
        Ui.toast("已停用");
        assertEquals("停用", text(page, R.id.tv_status));
        assertFalse(locked(() -> employee(phone).bool("enabled")));
    }

    /** the employee signs in through the employee login and opens 我的 */
    private static View employeeSignsIn(String owner, String phone) {
        // Employee sign-in takes the owner's phone, the employee's phone and a password. iv_ck_sel
        // is tapped before ck_login, and HomeActivity must be started before 我的 is opened along
        // the start path.
        Activity login = Robolectric.buildActivity(ChildLoginActivity.class).setup().get();
        type(login, R.id.et_phone1, owner);
        type(login, R.id.et_phone2, phone);
        type(login, R.id.et_pawsd, "abc123");
        Ui.click(login, R.id.iv_ck_sel);
        Ui.click(login, R.id.ck_login);
        Ui.started(HomeActivity.class);
        return ReportSteps.mine();
    }

    @Test
    public void anEmployeeSeesOnlyWhatItsAuthorityAllowsUntilDisabled() {
        Session owner = Session.owner();
        // Keeps the owner's token, because the employee's sign-in overwrites access_token.
        String ownerToken = RxSPTool.getString(RuntimeEnvironment.getApplication(), "access_token");
        String phone = Session.freePhone();
        ReportSteps.ok(ReportSteps.form("PUT", "user/createEmployee", "username=小王&phone=" + phone
                + "&password=x&idNumber=&userRemark=&authority=[2105, 2201]"));
        View me = employeeSignsIn(owner.phone, phone);
        // With [2105, 2201], 我的 shows llt_sell and ll_ck3 and hides ll_ck1 and ll_ck2.
        assertEquals(View.VISIBLE, me.findViewById(R.id.llt_sell).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_ck3).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.ll_ck1).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.ll_ck2).getVisibility());
        // employee management without 2202: no authority row, and the server refuses the change
        Activity add = Robolectric.buildActivity(NewEmployeeActivity.class).setup().get();
        assertEquals(View.GONE, add.findViewById(R.id.ll_ck2).getVisibility());
        String id = locked(() -> employee(phone).str("id"));
        // Sent with the employee's own token, so the backend refuses it by message and not only on
        // screen.
        assertEquals("权限不足", ReportSteps.form("POST", "user/updateEmployeeAuthority",
                "employeeId=" + id + "&authority=ALL").str("msg"));

        // the owner disables it: its session ends (9000) and it cannot sign in again
        String token = RxSPTool.getString(RuntimeEnvironment.getApplication(), "access_token");
        // Briefly restores the owner's token to disable the employee, then puts the employee's
        // token back for the checks that follow.
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "access_token", ownerToken);
        ReportSteps.ok(ReportSteps.form("POST", "user/isEnableEmployee", "employeeId=" + id + "&isEnable=false"));
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "access_token", token);
        // Any later request from the disabled employee's session answers code 9000.
        assertEquals(9000, ReportSteps.send("GET", "user/getSellBillIncome?date=2024-01-01&type=1", null).intv("code"));
        Activity login = Robolectric.buildActivity(ChildLoginActivity.class).setup().get();
        type(login, R.id.et_phone1, owner.phone);
        type(login, R.id.et_phone2, phone);
        type(login, R.id.et_pawsd, "abc123");
        Ui.click(login, R.id.iv_ck_sel);
        Ui.click(login, R.id.ck_login);
        // Signing in again is refused with the disabled-account toast.
        Ui.toast("该账号已停用");
    }

    @Test
    public void theOwnerChangesAnEmployeesAuthorityWhichEndsItsSession() {
        Session owner = Session.owner();
        // Creates an employee holding only 2105.
        String phone = Session.employee(owner.phone, "[2105]");
        String id = locked(() -> employee(phone).str("id"));
        // Opens a session for the employee directly in the store, wrapped in a Rec so the lambda
        // can return its access token.
        Rec session = locked(() -> Rec.of("t", TestBackend.store().open(employee(phone)).access));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EmployeeDetailsActivity.class)
                .putExtra("id", id).putExtra("name", "员工");
        EmployeeDetailsActivity page = Robolectric.buildActivity(EmployeeDetailsActivity.class, open).setup().get();
        Ui.until("the details", () -> text(page, R.id.tv_phone).contains(phone));
        Ui.click(page, R.id.ll_ck_qx);
        // The details page starts the authority screen with a plain start in "edit" mode, not for
        // a result.
        Intent edit = shadowOf(page).getNextStartedActivity();
        assertEquals("edit", edit.getStringExtra("type"));
        ActivityController<AuthorityActivity> c = Robolectric.buildActivity(AuthorityActivity.class, edit).setup();
        RecyclerView rv = c.get().findViewById(R.id.recycler);
        Ui.click(shown(rv, "财务"));
        // Existing authority is shown pre-ticked: 今日销售 is already checked once 财务 is unfolded.
        assertTrue(((android.widget.CheckBox) ((View) shown(rv, "今日销售").getParent()).findViewById(R.id.checkbox)).isChecked());
        tick(rv, "销售", "销售开单");
        Ui.click(c.get(), R.id.topbar_right_change_button);
        Ui.toast("保存成功");
        // Adding 销售开单 to [2105] gives [1901, 2105], sorted in ascending order.
        assertEquals("[1901, 2105]", locked(() -> employee(phone).str("authority")));
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "access_token", session.str("t"));
        // Changing the authority ends the employee's open session, so its token now gets code
        // 9000.
        assertEquals(9000, ReportSteps.send("GET", "user/getEmployeeList", null).intv("code"));
    }

    /** the stocktake permissions, not shown on the authority screen, outlive a save there */
    @Test
    public void savingTheAuthorityKeepsTheHiddenStocktakePermissions() {
        Session owner = Session.owner();
        String phone = Session.employee(owner.phone, "[1601, 2105]");
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), EmployeeDetailsActivity.class)
                .putExtra("id", locked(() -> employee(phone).str("id"))).putExtra("name", "员工");
        EmployeeDetailsActivity page = Robolectric.buildActivity(EmployeeDetailsActivity.class, edit).setup().get();
        Ui.until("the details", () -> text(page, R.id.tv_phone).contains(phone));
        Ui.click(page, R.id.ll_ck_qx);
        // Saves without ticking anything. 1601 has no box on this screen, yet it must still be
        // stored afterwards.
        ActivityController<AuthorityActivity> c = Robolectric.buildActivity(AuthorityActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        Ui.click(c.get(), R.id.topbar_right_change_button);
        Ui.toast("保存成功");
        assertEquals("[1601, 2105]", locked(() -> employee(phone).str("authority")));
    }

    @Test
    public void aVisitorHasNoEmployees() {
        Context app = RuntimeEnvironment.getApplication();
        // Signs in as a visitor. The reply's data is turned into a LoginBean by a JSON round trip
        // and saved as the client's login, with login_type set to "1".
        Rec bean = ReportSteps.ok(ReportSteps.form("POST", "user/login/visitor", "meid=reports-visitor")).rec("data");
        LoginPresenter.saveLogin(app, Json.GSON.fromJson(Json.write(bean), LoginBean.class), false);
        RxSPTool.putString(app, "login_type", "1");
        Ui.click(ReportSteps.mine().findViewById(R.id.ll_ck3));
        // The visitor is stopped on the screen by a toast, and the create endpoint refuses with
        // the same message.
        Ui.toast("暂无法使用,此功能");
        assertEquals("暂无法使用,此功能", ReportSteps.form("PUT", "user/createEmployee", "username=小王&phone="
                + Session.freePhone() + "&password=x&idNumber=&userRemark=&authority=").str("msg"));
    }
}
