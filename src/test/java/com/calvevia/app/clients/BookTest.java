/*
 * Robolectric tests of the clients and suppliers book, reached from Home through Clients.book,
 * where "1" selects the customers' tab and "2" the suppliers'. Most tests write their data
 * straight into the backend with the Clients helpers, then open screens that load it
 * asynchronously and wait for it with Ui.until. After each action, Clients.find reads the record
 * back to check what the app sent. Employee sessions signed in with different authority strings
 * show which tabs, buttons and detail entries each code unlocks. The details, info and edit
 * helpers open those screens in the same order as the app does, each waiting until its data has
 * loaded.
 */
package com.calvevia.app.clients;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.CityBean;
import com.calvevia.app.mvp.ui.activity.AddClientActivity;
import com.calvevia.app.mvp.ui.activity.ClientDetailsActivity;
import com.calvevia.app.mvp.ui.activity.HomeActivity;
import com.calvevia.app.mvp.ui.activity.SearchActivity;
import com.calvevia.app.mvp.ui.activity.SupplierDetailsActivity;
import com.calvevia.app.mvp.ui.adapter.CityAdapter;
import com.calvevia.app.mvp.ui.adapter.DeactivateAdapter;
import com.calvevia.app.mvp.ui.fragment.BookClientFragment;
import com.calvevia.app.support.Session;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.support.Ui;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Db;
import backend.Rec;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Clients and suppliers book: Home → Book tab, adding clients and suppliers, the lettered list
 * with its deactivated footer, details with their figures and authority-gated entries, switching
 * off and deleting, search.
 */
@RunWith(RobolectricTestRunner.class)
public class BookTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void addClientsFromTheBookAndListThemByLetter() {
        Session s = Session.owner();
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Opens the customers' tab; its add button starts the client form.
        BookClientFragment book = Clients.book(home, "1");
        Ui.click(book.getView().findViewById(R.id.iv_ck_add));
        Activity add = Robolectric.buildActivity(AddClientActivity.class, Ui.started(AddClientActivity.class)).setup().get();
        Ui.type(add, R.id.et_name, "张三");
        Ui.type(add, R.id.et_phone, "13911112222");
        Ui.click(add, R.id.fl_ck_level2);
        // The first account option takes an opening amount; it is stored below as startMoneyStatus
        // 2 with startMoney 120.5.
        Ui.click(add, R.id.ll_ck_account1);
        Ui.type(add, R.id.et_price_number, "120.5");
        Ui.click(add, R.id.topbar_right_change_button);
        Ui.toast("新增成功");
        // A successful save closes the form.
        assertTrue(add.isFinishing());
        Clients.customer(s, "李四", 1, "");
        // This client is switched off after it is created, so it must appear in the deactivated
        // footer and not in the main list.
        Clients.customer(s, "阿强", 3, "").put("status", false);

        // Clears the filter and reloads, so the list includes the client that was just added and
        // the two created on the backend.
        Ui.click(book.getView().findViewById(R.id.tv_clear));
        book.onRefresh();
        RecyclerView rv = book.getView().findViewById(R.id.rv);
        // Only the two active clients become rows. They are sorted by letter tag, so 李四 (L) comes
        // before 张三 (Z).
        Ui.until("the book's rows", () -> ((CityAdapter) rv.getAdapter()).getData().size() == 2);
        List<CityBean> rows = ((CityAdapter) rv.getAdapter()).getData();
        assertEquals("李四", rows.get(0).getCity());
        assertEquals("L", rows.get(0).getSuspensionTag());
        assertEquals("张三", rows.get(1).getCity());
        assertEquals("Z", rows.get(1).getSuspensionTag());
        View footer = ((CityAdapter) rv.getAdapter()).getFooterLayout();
        assertEquals(View.VISIBLE, footer.findViewById(R.id.ll_no_book).getVisibility());
        assertEquals("已停用客户列表", ((TextView) footer.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView stopped = footer.findViewById(R.id.rv);
        assertEquals("阿强", ((DeactivateAdapter) stopped.getAdapter()).getData().get(0).getCity());

        Rec stored = Clients.find(s, "张三");
        // Checks that level 2 and the first account option with 120.5 reached the backend.
        assertEquals(2, stored.intv("customerLevel"));
        assertEquals(2, stored.intv("startMoneyStatus"));
        assertEquals(120.5, stored.num("startMoney"), 0);
        assertEquals("13911112222", stored.str("customerSuppliersPhone"));
    }

    /** an employee who may keep suppliers only sees the supplier tab alone; the header's add opens the supplier form */
    @Test
    public void aSupplierOnlyEmployeeAddsASupplierFromTheHeader() {
        String owner = Session.registeredOwner();
        // Authority 1101 and 1102 allow suppliers only, so the supplier tab stands alone and its
        // add button sits in the parent fragment's header.
        Session.signedInEmployee(owner, "1101,1102");
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BookClientFragment book = Clients.book(home, "2");
        Ui.click(book.getParentFragment().getView().findViewById(R.id.iv_ck_add));
        // The form is started with type 2, the supplier form.
        assertEquals(2, Ui.started(AddClientActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void theAddFormChecksItsInputAndTheServerRefusesATakenName() {
        Session s = Session.owner();
        Clients.customer(s, "王五", 1, "");
        Activity add = Robolectric.buildActivity(AddClientActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        // Each save stops at the first failing check: name, then level, then the server's
        // duplicate-name refusal, then the missing amount once the second account option is
        // chosen.
        Ui.click(add, R.id.topbar_right_change_button);
        Ui.toast("请输入姓名");
        Ui.type(add, R.id.et_name, "王五");
        Ui.click(add, R.id.topbar_right_change_button);
        Ui.toast("请选择客户分级");
        Ui.click(add, R.id.fl_ck_level3);
        Ui.click(add, R.id.topbar_right_change_button);
        // This refusal comes from the backend, because 王五 was created before the form opened.
        Ui.toast("客户名称已存在");
        Ui.type(add, R.id.et_name, "赵六");
        Ui.click(add, R.id.ll_ck_account2);
        Ui.click(add, R.id.topbar_right_change_button);
        Ui.toast("请输入余款数额");
        assertFalse(add.isFinishing());
        // The form stays open and nothing is stored under the new name.
        assertNull(Clients.find(s, "赵六"));
    }

    /** an opening debt plus this year's formal sale make the balance; the draft and the open task show */
    @Test
    public void clientDetailsShowFiguresFromTheStoredBillsAndSwitchOff() {
        Session s = Session.owner();
        // Worked figures: opening debt 100 plus a formal sale of 80 gives a debt of 180. The draft
        // of 35 adds nothing to the debt or the sales figure but marks the row as having a draft.
        // Of the two tasks, only XSRW1 is open, so the count is 1.
        Rec c = Clients.customer(s, "张三", 2, "13911112222").set("startMoneyStatus", 2).set("startMoney", 100);
        // Each amount that counts toward the debt is also passed to Clients.move with the client's
        // id.
        Clients.move(s, "customerAndSuppliers:" + c.get("id"), 100, c.get("id"));
        Clients.row(s, "sellBill", "customerId", c.get("id"), "sellMoney", 80, "roughDraft", false, "businessTime", Store.now());
        Clients.move(s, "sellBill:x", 80, c.get("id"));
        Clients.row(s, "sellBill", "customerId", c.get("id"), "sellMoney", 35, "roughDraft", true, "createTime", Store.now());
        Clients.row(s, "sellTask", "customerId", c.get("id"), "taskNo", "XSRW1", "over", false);
        Clients.row(s, "sellTask", "customerId", c.get("id"), "taskNo", "XSRW0", "over", true);

        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BookClientFragment book = Clients.book(home, "1");
        RecyclerView rv = book.getView().findViewById(R.id.rv);
        Ui.until("the row", () -> ((CityAdapter) rv.getAdapter()).getData().size() == 1);
        CityAdapter rows = (CityAdapter) rv.getAdapter();
        assertTrue(rows.getData().get(0).isHasTempBill());
        // The RecyclerView must be measured and laid out before getChildAt(0) can return a row to
        // click.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        Ui.click(rv.getChildAt(0).findViewById(R.id.content));
        Activity d = Robolectric.buildActivity(ClientDetailsActivity.class, Ui.started(ClientDetailsActivity.class)).setup().get();
        TextView debt = d.findViewById(R.id.tv_info4);
        Ui.until("the details", () -> debt.getText().toString().equals("欠款: ¥180"));
        // Level 2 shows as 二级, and the sales figure includes only the formal sale of 80.
        assertEquals("二级", ((TextView) d.findViewById(R.id.tv_grade)).getText().toString());
        assertEquals("销售额：¥80", ((TextView) d.findViewById(R.id.tv_info2)).getText().toString());
        assertEquals("1", ((TextView) d.findViewById(R.id.tv_zc_count1)).getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_ck_xs_multiplayer).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.ll_ck_zc2).getVisibility());
        // Clears earlier started intents, so the next one read is the dial intent from the phone
        // button.
        Ui.clearStarted();
        Ui.click(d, R.id.iv_phone);
        Intent dial = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the client's stored phone as a tel: URI.
        assertEquals("tel:13911112222", dial.getDataString());

        Ui.click(d, R.id.topbar_right_change_button);
        Dialog menu = Ui.dialog("停用");
        // Picking 停用 and then confirming switches the client off; the details screen then hides
        // llt_stop and the backend status becomes false.
        Ui.click(menu, "停用");
        Ui.click(menu, "确定");
        Ui.toast("已停用");
        Ui.until("the switched-off details", () -> d.findViewById(R.id.llt_stop).getVisibility() == View.GONE);
        assertFalse(Clients.find(s, "张三").bool("status"));
    }

    @Test
    public void aClientWithBillsCannotBeDeletedOneWithoutIs() {
        Session s = Session.owner();
        Rec used = Clients.customer(s, "有单", 1, "");
        // A single formal bill of 10 is enough to block deletion.
        Clients.row(s, "sellBill", "customerId", used.get("id"), "sellMoney", 10, "roughDraft", false);
        Rec free = Clients.customer(s, "无单", 1, "");
        Activity d = details(used, "1");
        Ui.click(d, R.id.topbar_right_change_button);
        Dialog menu = Ui.dialog("删除");
        Ui.click(menu, "删除");
        Ui.click(menu, "确定");
        Ui.toast("该客户已有单据，不能删除");
        // A refused delete leaves the details screen open; a successful one closes it and removes
        // the record.
        assertFalse(d.isFinishing());

        Activity e = details(free, "1");
        Ui.click(e, R.id.topbar_right_change_button);
        menu = Ui.dialog("删除");
        Ui.click(menu, "删除");
        Ui.click(menu, "确定");
        Ui.toast("删除成功");
        assertTrue(e.isFinishing());
        assertNull(Clients.find(s, "无单"));
    }

    /** purchase entries follow 1701/1702 (single) and 1801/1802 (returns); 1704 shows this year's purchases */
    @Test
    public void supplierDetailsShowTheEntriesTheAuthorityAllows() {
        String owner = Session.registeredOwner();
        // With 1701 alone, only the single-purchase entry shows; returns, payment and the change
        // button stay hidden.
        Session e = Session.signedInEmployee(owner, "1701");
        Rec sup = Clients.supplier(e, "华南布行");
        Clients.row(e, "purchaseBill", "suppliersId", sup.get("id"), "purchaseMoney", 300, "roughDraft", false, "businessTime", Store.now());
        Clients.move(e, "purchaseBill:x", 300, sup.get("id"));
        Activity d = details(sup, "2");
        // The debt of 300 matches the single formal purchase recorded for the supplier.
        assertEquals("欠款: ¥300", ((TextView) d.findViewById(R.id.tv_info4)).getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.fl_cg_individual).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.fl_th_return).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.ll_ck_fukuan).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.topbar_right_change_button).getVisibility());
        assertEquals("查看供应商订单", ((TextView) d.findViewById(R.id.tv_info1)).getText().toString());

        // Both sets include 1704 and a return code, so returns and the purchase figure always
        // show. Single purchase follows 1702, and payment follows 2102.
        for (String a : new String[]{"1802,1704,2102", "1801,1702,1704"}) {
            Session.signedInEmployee(owner, a);
            Activity f = details(sup, "2");
            assertEquals(a, View.VISIBLE, f.findViewById(R.id.fl_th_return).getVisibility());
            assertEquals(a, a.contains("1702") ? View.VISIBLE : View.GONE, f.findViewById(R.id.fl_cg_individual).getVisibility());
            assertEquals(a, a.contains("2102") ? View.VISIBLE : View.GONE, f.findViewById(R.id.ll_ck_fukuan).getVisibility());
            assertEquals("采购额：¥300", ((TextView) f.findViewById(R.id.tv_info2)).getText().toString());
        }
    }

    @Test
    public void searchFindsByNameInitialsAndPhone() {
        Session s = Session.owner();
        Clients.customer(s, "张三", 1, "13911112222");
        Clients.customer(s, "李四", 2, "13800001111");
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BookClientFragment book = Clients.book(home, "1");
        RecyclerView rv = book.getView().findViewById(R.id.rv);
        Ui.until("the rows", () -> ((CityAdapter) rv.getAdapter()).getData().size() == 2);
        Ui.click(book.getView().findViewById(R.id.rl_seach));
        Activity a = Robolectric.buildActivity(SearchActivity.class, Ui.started(SearchActivity.class)).setup().get();
        RecyclerView found = a.findViewById(R.id.rv1);
        // ZS matches 张三 by its initials, 0000111 matches part of 李四's phone, and 王 matches nobody,
        // which shows the no-data view.
        Ui.type(a, R.id.et_name, "ZS");
        assertEquals(1, found.getAdapter().getItemCount());
        Ui.type(a, R.id.et_name, "0000111");
        assertEquals(1, found.getAdapter().getItemCount());
        Ui.type(a, R.id.et_name, "王");
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_no_data).getVisibility());
    }

    @Test
    public void aClientIsEditedFromItsInfoScreenKeepingItsLogistics() {
        Session s = Session.owner();
        // The stored logistics must survive an edit that only changes the name and the level.
        Rec c = Clients.customer(s, "冯一", 1, "13600000000").set("logisticsCompany", "[\"顺丰\"]");
        Activity info = info(c);
        // A client with no opening amount shows a balance of 0.
        assertEquals("平款: 0", ((TextView) info.findViewById(R.id.tv_price)).getText().toString());
        Activity edit = edit(info);
        Ui.type(edit, R.id.et_name, "冯一一");
        Ui.click(edit, R.id.fl_ck_level3);
        Ui.click(edit, R.id.topbar_right_change_button);
        Ui.toast("修改成功");
        Rec stored = Clients.find(s, "冯一一");
        assertEquals(3, stored.intv("customerLevel"));
        assertEquals("[\"顺丰\"]", stored.str("logisticsCompany"));
    }

    @Test
    public void aClientWithNoOpeningBalanceKeepsItsStatusWhenEdited() {
        Session s = Session.owner();
        // With startMoneyStatus 0, an edit that leaves the balance fields alone must keep the 0.
        Rec c = Clients.customer(s, "冯二", 1, "13600000001").set("logisticsCompany", "[\"顺丰\"]").set("startMoneyStatus", 0);
        Activity edit = edit(info(c));
        Ui.type(edit, R.id.et_name, "冯二二");
        Ui.click(edit, R.id.topbar_right_change_button);
        Ui.toast("修改成功");
        assertEquals(0, Clients.find(s, "冯二二").intv("startMoneyStatus"));
    }

    /** client details (book_status on) → its info screen, once the info (with its two logistics rows) has loaded */
    private Activity info(Rec c) {
        // book_status is set to true before the details screen opens.
        com.calvevia.app.utils.RxSPTool.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "book_status", true);
        Activity d = details(c, "1");
        Ui.click(d, R.id.ll_go_client_info);
        Activity info = Robolectric.buildActivity(com.calvevia.app.mvp.ui.activity.ClientDetailsInfoActivity.class,
                Ui.started(com.calvevia.app.mvp.ui.activity.ClientDetailsInfoActivity.class)).setup().get();
        RecyclerView logistics = info.findViewById(R.id.rv1);
        // The info screen is returned only after its logistics list has loaded.
        Ui.until("the info", () -> logistics.getAdapter().getItemCount() == 2);
        return info;
    }

    /** the info screen's change button → the edit screen */
    private Activity edit(Activity info) {
        Ui.click(info, R.id.topbar_right_change_button);
        // The edit screen is built from the intent that the change button started.
        return Robolectric.buildActivity(com.calvevia.app.mvp.ui.activity.EditClientActivity.class,
                Ui.started(com.calvevia.app.mvp.ui.activity.EditClientActivity.class)).setup().get();
    }

    /** authority 100x keeps only the customers' tab, 110x only the suppliers'; adding needs 1002 / 1102 */
    @Test
    public void theBookShowsTheTabsAndButtonsOfTheAuthority() {
        String owner = Session.registeredOwner();
        // Authority 1101 leaves a single pager page, the suppliers', and without 1102 its add
        // button is hidden.
        Session.signedInEmployee(owner, "1101");
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BookClientFragment suppliers = Clients.book(home, "2");
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(View.GONE, suppliers.getView().findViewById(R.id.iv_ck_add).getVisibility());

        // Authority 1001,1002 leaves only the customers' page with its add button visible, while
        // tv_ck_count stays hidden.
        Session.signedInEmployee(owner, "1001,1002");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BookClientFragment customers = Clients.book(home, "1");
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, customers.getView().findViewById(R.id.iv_ck_add).getVisibility());
        assertEquals(View.GONE, customers.getView().findViewById(R.id.tv_ck_count).getVisibility());
    }

    /** a details screen as the book opens it, once its record arrived */
    static Activity details(Rec r, String type) {
        // Type "1" opens client details, and any other value opens supplier details.
        Class<? extends Activity> cls = "1".equals(type) ? ClientDetailsActivity.class : SupplierDetailsActivity.class;
        Intent i = new Intent().putExtra("type", type).putExtra("id", r.str("id"));
        Activity d = Robolectric.buildActivity(cls, i).setup().get();
        TextView name = d.findViewById(R.id.tv_name);
        // The name matching the record shows that the screen's load has finished, so later reads
        // of its views see loaded data.
        Ui.until("the details of " + r.str("customerSuppliersName"),
                () -> name.getText().toString().equals(r.str("customerSuppliersName")));
        return d;
    }

}
