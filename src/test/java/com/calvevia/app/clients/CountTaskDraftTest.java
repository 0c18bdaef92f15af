/*
 * Drives Home's Book tab, the client count screen, the multi-person task list and the draft list
 * against the test backend, with every record seeded straight into its store through the Clients
 * helpers. Each test seeds its records first, then builds each next screen from the intent the
 * previous click started (Ui.started). Reads of the store go through locked, which holds the same
 * store lock as the writes in Clients. The Robolectric UI and the backend run side by side, so
 * each check on shown data waits with Ui.until instead of asserting at once.
 */
package com.calvevia.app.clients;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.ClientCountActivity;
import com.calvevia.app.mvp.ui.activity.DraftActivity;
import com.calvevia.app.mvp.ui.activity.DraftEditActivity;
import com.calvevia.app.mvp.ui.activity.HomeActivity;
import com.calvevia.app.mvp.ui.activity.ManyTaskActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseTaskActivity;
import com.calvevia.app.mvp.ui.activity.market.MarketTaskActivity;
import com.calvevia.app.mvp.ui.fragment.BookClientFragment;
import com.calvevia.app.support.Session;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.support.Ui;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Rec;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Client count by region and level, multi-person task list, drafts of a client or supplier. */
@RunWith(RobolectricTestRunner.class)
public class CountTaskDraftTest {

    /**
     * The backend is started once for the whole class; each test then takes its own
     * Session.owner(), so records from one test are not counted by another.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /**
     * Stores one address row for customer c; the count screen groups stores by these province,
     * city, district and street fields, and the detail address is the same fixed text for all of
     * them.
     */
    private static Rec at(Session s, Rec c, String province, String city, String district, String street) {
        return Clients.row(s, "customerAddress", "customerId", c.get("id"), "province", province, "city", city,
                "district", district, "street", street, "detailAddress", "1号");
    }

    @Test
    public void clientsAreCountedByRegionAndLevel() {
        // Seeds three customers in Guangdong (all in Guangzhou) and one in Beijing, at levels 1,
        // 2, 2, 1. The supplier has no address and is not a customer, so the expected total is 4,
        // not 5.
        Session s = Session.owner();
        at(s, Clients.customer(s, "甲", 1, ""), "广东省", "广州市", "天河区", "石牌街道");
        at(s, Clients.customer(s, "乙", 2, ""), "广东省", "广州市", "越秀区", "北京街道");
        at(s, Clients.customer(s, "丙", 2, ""), "北京市", "北京市", "朝阳区", "建外街道");
        at(s, Clients.customer(s, "丁", 1, ""), "广东省", "广州市", "海珠区", "新港街道");
        Clients.supplier(s, "供");
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BookClientFragment book = Clients.book(home, "1");
        Ui.click(book.getView().findViewById(R.id.tv_ck_count));
        Activity a = Robolectric.buildActivity(ClientCountActivity.class, Ui.started(ClientCountActivity.class)).setup().get();
        TextView count = a.findViewById(R.id.tv_count);
        Ui.until("all stores counted", () -> count.getText().toString().equals("门店数：4"));

        // Tapping the city picker before any province is chosen only shows a toast asking for a
        // province, and opens no popup.
        Ui.click(a, R.id.ll_ck_city);
        Ui.toast("请选择省");
        Ui.click(a, R.id.ll_ck_province);
        RecyclerView provinces = Clients.popup().findViewById(R.id.rv);
        // The province list is expected to hold 4 entries, even though the seeded data spans only
        // 2 provinces.
        Ui.until("the provinces", () -> provinces.getAdapter().getItemCount() == 4);
        Clients.pick(provinces, "广东省");
        // Guangdong holds 甲, 乙 and 丁, so 3. Level 2 then leaves only 乙 (1), and level 1 leaves 甲
        // and 丁 (2).
        Ui.until("Guangdong's stores", () -> count.getText().toString().equals("门店数：3"));
        Ui.click(a, R.id.fl_ck_level2);
        Ui.until("Guangdong's level-2 stores", () -> count.getText().toString().equals("门店数：1"));
        Ui.click(a, R.id.fl_ck_level1);
        Ui.until("Guangdong's level-1 stores", () -> count.getText().toString().equals("门店数：2"));
        Ui.click(a, R.id.ll_ck_city);
        RecyclerView cities = Clients.popup().findViewById(R.id.rv);
        Ui.until("the cities", () -> cities.getAdapter().getItemCount() == 2);
        // Shenzhen is offered in the city list, but no seeded store lies there, so the level-1
        // Guangdong filter narrows to 0.
        Clients.pick(cities, "深圳市");
        Ui.until("no store in Shenzhen", () -> count.getText().toString().equals("门店数：0"));
        View panel = a.findViewById(R.id.rl_no_data), rows = a.findViewById(R.id.rv);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Guangdong's rows stay in the adapter: the panel lies over them, as large, opaque and taking their taps.
        ViewGroup box = (ViewGroup) rows.getParent();
        // Checks that the panel is drawn above the list because it is added to the shared parent
        // after it.
        assertTrue(((RecyclerView) rows).getAdapter().getItemCount() > 0 && box.indexOfChild(panel) > box.indexOfChild(rows));
        assertTrue(panel.getHeight() == rows.getHeight() && panel.getHeight() > 0 && panel.isClickable());
        assertEquals(0xFF, ((ColorDrawable) panel.getBackground()).getAlpha());
    }

    @Test
    public void theOpenTasksOfAClientAndASupplierAreListed() {
        Session s = Session.owner();
        // Seeds two open sale tasks, each with one sub-bill of 3 pieces for 90, plus a closed task
        // XSRW9. The wait below only needs the two open ones to appear.
        Rec c = Clients.customer(s, "周九", 1, "");
        for (int i = 1; i <= 2; i++) {
            Rec t = Clients.row(s, "sellTask", "customerId", c.get("id"), "taskNo", "XSRW" + i, "createUserName", "老板",
                    "createTime", "2025-01-0" + i + " 10:00:00", "over", false);
            Clients.row(s, "sellSubBill", "taskId", t.get("id"), "sellNum", 3, "sellMoney", 90);
        }
        Clients.row(s, "sellTask", "customerId", c.get("id"), "taskNo", "XSRW9", "over", true);
        Activity d = BookTest.details(c, "1");
        Ui.until("the task entry", () -> d.findViewById(R.id.ll_ck_xs_multiplayer).getVisibility() == View.VISIBLE);
        Ui.click(d, R.id.ll_ck_xs_multiplayer);
        Activity m = Robolectric.buildActivity(ManyTaskActivity.class, Ui.started(ManyTaskActivity.class)).setup().get();
        RecyclerView rv = m.findViewById(R.id.rv);
        Ui.until("the tasks", () -> rv.getAdapter().getItemCount() >= 2);
        Clients.pick(rv, "任务编号:XSRW2");
        Intent open = Ui.started(MarketTaskActivity.class);
        // Looks up XSRW2's generated id under the store lock so it can be compared with the id
        // extra that opened the task screen.
        Rec t2 = locked(() -> Clients.db(s).table("sellTask").first(x -> "XSRW2".equals(x.str("taskNo"))));
        assertEquals(t2.str("id"), open.getStringExtra("id"));

        Rec sup = Clients.supplier(s, "吴记");
        // The purchase task belongs to the supplier and is created by this session's user. Picking
        // its row must start the purchase task screen, not the sale one.
        Clients.row(s, "purchaseTask", "suppliersId", sup.get("id"), "taskNo", "CGRW1", "createUserId", s.userId, "closed", false);
        Activity e = BookTest.details(sup, "2");
        Ui.click(e, R.id.ll_ck_cg_multiplayer);
        Activity q = Robolectric.buildActivity(ManyTaskActivity.class, Ui.started(ManyTaskActivity.class)).setup().get();
        RecyclerView prv = q.findViewById(R.id.rv);
        Ui.until("the purchase task", () -> prv.getAdapter().getItemCount() >= 1);
        Clients.pick(prv, "任务编号:CGRW1");
        Ui.started(PurchaseTaskActivity.class);
    }

    @Test
    public void theDraftsOfAClientAreListedOpenedAndDeleted() {
        Session s = Session.owner();
        // Seeds two sale drafts for this customer, one by the session's phone dated now and one by
        // someone else dated earlier, plus one sale-refund draft. The two detail counters are
        // therefore expected as 2 and 1.
        Rec c = Clients.customer(s, "郑十", 1, "13700000000");
        Rec mine = Clients.row(s, "sellBill", "customerId", c.get("id"), "roughDraft", true, "sellNum", 4, "sellMoney", 120,
                "createUserName", s.phone, "createTime", Store.now());
        Clients.row(s, "sellBill", "customerId", c.get("id"), "roughDraft", true, "sellNum", 1, "sellMoney", 35,
                "createUserName", "别人", "createTime", "2024-06-01 09:00:00");
        Clients.row(s, "sellRefundBill", "customerId", c.get("id"), "roughDraft", true, "sellNum", 1, "sellMoney", 10,
                "createTime", Store.now());
        Activity d = BookTest.details(c, "1");
        TextView n = d.findViewById(R.id.tv_zc_count1);
        Ui.until("the draft counts", () -> n.getText().toString().equals("2"));
        assertEquals("1", ((TextView) d.findViewById(R.id.tv_zc_count2)).getText().toString());
        Ui.click(d, R.id.ll_ck_zc1);
        Activity a = Robolectric.buildActivity(DraftActivity.class, Ui.started(DraftActivity.class)).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        Ui.until("the drafts", () -> rv.getAdapter().getItemCount() >= 2);
        // Opening the 120 draft must pass its id to the editor and also save the customer's phone
        // under sales_phone in shared preferences.
        Clients.pick(rv, "总价: 120");
        Intent edit = Ui.started(DraftEditActivity.class);
        assertEquals(mine.str("id"), edit.getStringExtra("id"));
        assertEquals("13700000000", com.calvevia.app.utils.RxSPTool.getString(a, "sales_phone"));

        // Taps the first laid-out row carrying the delete text. The wait on mine's record shows
        // that this row is expected to be the 120 draft.
        Clients.pick(rv, "删除");
        Ui.click(Ui.dialog("确认"), "确认");
        // Deletion is confirmed twice: in the backend table, read under the lock, and in the list,
        // where at least one row (the other draft) is left.
        Ui.until("the draft gone", () -> locked(() -> Clients.db(s).table("sellBill").get(mine.get("id"))) == null);
        Ui.until("the row gone", () -> rv.getAdapter().getItemCount() >= 1 && Ui.find(rv, "总价: 120") == null);
    }

    /** a start date narrows the drafts by day and keeps them to the screen's kind */
    @Test
    public void aStartDateKeepsTheDraftsToTheirKind() {
        Session s = Session.owner();
        Rec c = Clients.customer(s, "冯一", 1, "");
        // Both sale drafts are by the session's phone but on different days, and a sale-refund
        // draft is dated today. A start date of today should leave only the 120 sale draft, never
        // the refund.
        Clients.row(s, "sellBill", "customerId", c.get("id"), "roughDraft", true, "sellNum", 4, "sellMoney", 120,
                "createUserName", s.phone, "createTime", Store.now());
        Clients.row(s, "sellBill", "customerId", c.get("id"), "roughDraft", true, "sellNum", 1, "sellMoney", 35,
                "createUserName", s.phone, "createTime", "2024-06-01 09:00:00");
        Clients.row(s, "sellRefundBill", "customerId", c.get("id"), "roughDraft", true, "sellNum", 1, "sellMoney", 10,
                "createTime", Store.now());
        Activity d = BookTest.details(c, "1");
        Ui.until("the draft counts", () -> ((TextView) d.findViewById(R.id.tv_zc_count1)).getText().toString().equals("2"));
        Ui.click(d, R.id.ll_ck_zc1);
        Activity a = Robolectric.buildActivity(DraftActivity.class, Ui.started(DraftActivity.class)).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> drafts = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter();
        Ui.until("the two sales drafts", () -> drafts.getData().size() == 2);
        Ui.click(a, R.id.tv_time1);
        // Confirms the date dialog with its preselected date, which the test expects to be today.
        Ui.click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Ui.until("today's sales draft alone", () -> drafts.getData().size() == 1);
        Clients.pick(rv, "总价: 120");
    }

    /**
     * Runs read while holding the backend store's monitor, the same one Clients takes for writes,
     * so a check never sees a table halfway through an insert or delete.
     */
    private static <T> T locked(java.util.function.Supplier<T> read) {
        Store st = TestBackend.store();
        synchronized (st) {
            return read.get();
        }
    }
}
