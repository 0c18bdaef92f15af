/*
 * Robolectric tests for making purchase bills from the supplier's page. One test uses the
 * single-bill screen, two use a multi-person task whose sub-bills are merged into one formal bill,
 * one keeps counts across leaving the goods grid, and one links an earlier unpaid bill. pick()
 * fills a warehouse row's goods through the purchase grid screens, and pay() confirms the payment
 * popup. Each test then checks the saved bill's count and money, the stock per warehouse, colour
 * and size, and what is owed to the supplier.
 */
package com.calvevia.app.purchase;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.ManyTaskActivity;
import com.calvevia.app.mvp.ui.activity.SalesPayActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseAddActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseDetailActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseFormalEditActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseSelGoods1Activity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseSelGoods2Activity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseSingleActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseTaskActivity;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.support.Ui;
import com.calvevia.app.widget.PurchaseAddPop;
import com.calvevia.app.widget.SelectPayPopup;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Rec;

import static com.calvevia.app.purchase.PurchaseSteps.clickRow;
import static com.calvevia.app.purchase.PurchaseSteps.color;
import static com.calvevia.app.purchase.PurchaseSteps.field;
import static com.calvevia.app.purchase.PurchaseSteps.line;
import static com.calvevia.app.purchase.PurchaseSteps.ok;
import static com.calvevia.app.purchase.PurchaseSteps.size;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A purchase order made from the supplier's page, single or as a multi-person task. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderTest {

    @BeforeClass
    public static void server() {
        TestBackend.start();
    }

    /**
     * The counts are laid out by colour, then size: {{2, 1}, {0, 3}} enters 2, 1 and 3 pieces, 6
     * in all, as the stock checks bear out.
     */
    static void pick(PurchaseSteps s, RecyclerView warehouses, int row, int goods, int[][] counts) {
        s.pick(warehouses, row, goods, counts, PurchaseSelGoods1Activity.class, PurchaseSelGoods2Activity.class);
    }

    @Test
    public void singleBillInTwoWarehousesRaisesStockAndWhatWeOwe() {
        PurchaseSteps s = new PurchaseSteps();
        Ui.click(s.supplierPage(), R.id.ll_ck_cg_individual);
        PurchaseSingleActivity single = s.follow(PurchaseSingleActivity.class);
        RecyclerView warehouses = single.findViewById(R.id.rv1);
        Ui.until("the first warehouse row", () -> PurchaseSteps.count(warehouses) == 1);

        // Shirts go into the first warehouse row: 6 pieces at 20.
        pick(s, warehouses, 0, 0, new int[][]{{2, 1}, {0, 3}});
        // A second warehouse is added from the popup's first store; the row count reaching 2 shows
        // it was added.
        Ui.click(single, R.id.tv_ck_add_depot);
        PurchaseAddPop stores = field(single, "mAddPop");
        clickRow(stores.findViewById(R.id.rv), 0, 0);
        Ui.until("the second warehouse row", () -> PurchaseSteps.count(warehouses) == 2);
        pick(s, warehouses, 0, 1, new int[][]{{4, 0}});

        TextView total = field(single, "mTvNum");
        // 6 shirts plus 4 trousers give the total of 10.
        Ui.until("the totals", () -> "总数量: 10".contentEquals(total.getText()));
        Ui.click(single, R.id.tv_ck_purchase);
        pay(single, "100");
        s.follow(PurchaseDetailActivity.class);

        List<Rec> bills = s.bills("purchaseBill");
        assertEquals(1, bills.size());
        Rec bill = bills.get(0);
        assertEquals(10, bill.intv("purchaseNum"));
        // 6 shirts at 20 plus 4 trousers at 35 give 120 + 140 = 260.
        assertEquals(20 * 6 + 35 * 4, bill.num("purchaseMoney"), 0.001);
        assertEquals(2, s.stock(s.shirt, s.store1, color(s.shirt, 0), size(s.shirt, 0)), 0);
        assertEquals(3, s.stock(s.shirt, s.store1, color(s.shirt, 1), size(s.shirt, 1)), 0);
        assertEquals(4, s.stock(s.trousers, s.store2, color(s.trousers, 0), size(s.trousers, 0)), 0);
        // Owed is 260 less the 100 paid in cash.
        assertEquals(260 - 100, s.balance(), 0.001);
    }

    /** fills the payment popup a screen keeps in mSelectPayPopup with cash and confirms it */
    static void pay(Object screen, String cash) {
        SelectPayPopup pay = field(screen, "mSelectPayPopup");
        ((EditText) pay.findViewById(R.id.et_cash)).setText(cash);
        Ui.click(pay.findViewById(R.id.tv_ck_payment));
    }

    @Test
    public void taskSubBillsMergedByWarehouseBecomeOneBillAndCloseTheTask() {
        PurchaseSteps s = new PurchaseSteps();
        Ui.click(s.supplierPage(), R.id.ll_ck_cg_individual);
        PurchaseSingleActivity single = s.follow(PurchaseSingleActivity.class);
        // Waiting for the empty draft ensures the screen has loaded before switching to the task
        // list.
        Ui.until("the empty draft", () -> "总数量: 0".contentEquals(((TextView) field(single, "mTvNum")).getText()));
        Ui.click(single, R.id.topbar_right_change_button);
        ManyTaskActivity tasks = s.follow(ManyTaskActivity.class);
        RecyclerView taskRows = field(tasks, "mRv");
        Ui.until("the new task", () -> PurchaseSteps.count(taskRows) == 1);
        clickRow(taskRows, 0, 0);
        PurchaseTaskActivity task = s.follow(PurchaseTaskActivity.class);
        RecyclerView subs = task.findViewById(R.id.rv);
        Ui.until("the empty task", () -> subs.getVisibility() == View.GONE);
        // The first sub-bill holds 1 shirt; the second holds 2 of the same shirt and 1 of colour
        // 1, size 1, so 4 shirts in all.
        int[][][] shirts = {{{1, 0}, {0, 0}}, {{2, 0}, {0, 1}}};
        for (int n = 0; n < 2; n++) {
            Ui.click(task, R.id.tv_ck_add);
            PurchaseAddActivity add = s.follow(PurchaseAddActivity.class);
            RecyclerView rows = add.findViewById(R.id.rv1);
            Ui.until("the warehouses", () -> field(add, "mDepotList") != null);
            Ui.click(add, R.id.tv_ck_add_depot);
            clickRow(((PurchaseAddPop) field(add, "mAddPop")).findViewById(R.id.rv), 0, 0);
            Ui.until("the warehouse row", () -> PurchaseSteps.count(rows) == 1);
            pick(s, rows, 0, 0, shirts[n]);
            if (n == 1) {
                Ui.click(add, R.id.tv_ck_add_depot);
                clickRow(((PurchaseAddPop) field(add, "mAddPop")).findViewById(R.id.rv), 0, 0);
                Ui.until("the second warehouse row", () -> PurchaseSteps.count(rows) == 2);
                // Only the second sub-bill adds a warehouse with 2 trousers of colour 0, size 1.
                pick(s, rows, 0, 1, new int[][]{{0, 2}});
            }
            TextView total = field(add, "mTvNum");
            Ui.until("the sub-bill total", () -> !"总数量: 0".contentEquals(total.getText()));
            Ui.click(add, R.id.tv_ck_purchase);
            Ui.until("the sub-bill saved", add::isFinishing);
            s.back();
            // A final copy is needed because the lambda cannot capture the loop variable.
            int saved = n + 1;
            Ui.until("the sub-bills listed", () -> PurchaseSteps.count(subs) == saved);
        }
        Ui.click(task, R.id.tv_ck_merge);
        PurchaseFormalEditActivity formal = s.follow(PurchaseFormalEditActivity.class);
        TextView total = field(formal, "mTvNum");
        // The merge combines 4 shirts and 2 trousers into a total of 6.
        Ui.until("the merged bill", () -> "总数量: 6".contentEquals(total.getText()));
        Ui.click(formal, R.id.tv_ck_purchase);
        pay(formal, "0");
        s.follow(PurchaseDetailActivity.class);

        Rec bill = s.bills("purchaseBill").get(0);
        assertEquals(6, bill.intv("purchaseNum"));
        assertEquals(20 * 4 + 35 * 2, bill.num("purchaseMoney"), 0.001);
        assertEquals(3, s.stock(s.shirt, s.store1, color(s.shirt, 0), size(s.shirt, 0)), 0);
        assertEquals(1, s.stock(s.shirt, s.store1, color(s.shirt, 1), size(s.shirt, 1)), 0);
        assertEquals(2, s.stock(s.trousers, s.store2, color(s.trousers, 0), size(s.trousers, 1)), 0);
        // The bill is 80 + 70 = 150 and nothing was paid, so all 150 is owed.
        assertEquals(150, s.balance(), 0.001);
        synchronized (TestBackend.store()) {
            // The read takes the store lock because the backend shares these records; merging must
            // mark the task closed.
            assertTrue(s.db().table("purchaseTask").get(bill.get("taskId")).bool("closed"));
        }
    }

    @Test
    public void aMergedTaskBillPaidOtherwiseKeepsThatPayment() {
        PurchaseSteps s = new PurchaseSteps();
        // The task and its single sub-bill of 2 shirts at 20 are made through the API, not the UI.
        String task = ok(s.call("PUT", "purchaseBill/purchaseTask", "suppliersId=" + s.supplier)).str("data");
        ok(s.saveBill("purchaseBill/purchaseSubBill", Rec.of("taskId", task), line(s.store1, s.shirt, 0, 0, 2, 20)));
        PurchaseTaskActivity t = s.openTask(1);
        Ui.click(t, R.id.tv_ck_merge);
        PurchaseFormalEditActivity formal = s.follow(PurchaseFormalEditActivity.class);
        Ui.until("the merged bill", () -> "总数量: 2".contentEquals(((TextView) field(formal, "mTvNum")).getText()));
        Ui.click(formal, R.id.tv_ck_purchase);
        SelectPayPopup pay = field(formal, "mSelectPayPopup");
        ((EditText) pay.findViewById(R.id.et_other)).setText("15");
        Ui.click(pay.findViewById(R.id.tv_ck_payment));
        s.follow(PurchaseDetailActivity.class);

        Rec bill = s.bills("purchaseBill").get(0);
        assertEquals(15, bill.num("otherPay"), 0.001);
        assertEquals(40 - 15, s.balance(), 0.001);
    }

    @Test
    public void countsOfASecondGoodsTappedInAfterLeavingTheGridAreKept() {
        PurchaseSteps s = new PurchaseSteps();
        Ui.click(s.supplierPage(), R.id.ll_ck_cg_individual);
        PurchaseSingleActivity single = s.follow(PurchaseSingleActivity.class);
        RecyclerView warehouses = single.findViewById(R.id.rv1);
        Ui.until("the first warehouse row", () -> PurchaseSteps.count(warehouses) == 1);
        pick(s, warehouses, 0, 0, new int[][]{{1, 0}});
        // While the grid is open, a blank activity is opened and closed over it, and the counts of
        // 2 must still reach the bill.
        s.pick(warehouses, 0, 1, new int[][]{{2, 0}}, PurchaseSelGoods1Activity.class, PurchaseSelGoods2Activity.class, grid -> {
            s.open(new Intent(grid, android.app.Activity.class));
            s.back();
            // Lets pending work finish after returning, before the totals are read.
            Ui.settled(0);
        });
        TextView total = field(single, "mTvNum");
        // 1 shirt plus the 2 trousers give 3.
        Ui.until("the totals", () -> "总数量: 3".contentEquals(total.getText()));
    }

    @Test
    public void aNewBillPaysTheUnpaidBillItLinks() {
        PurchaseSteps s = new PurchaseSteps();
        // The earlier bill is 1 trousers at 35 with 10 paid, leaving 25 unpaid.
        String unpaid = ok(s.saveBill("purchaseBill", 10, "", line(s.store2, s.trousers, 0, 0, 1, 35))).rec("temp").str("billNo");
        Ui.click(s.supplierPage(), R.id.ll_ck_cg_individual);
        PurchaseSingleActivity single = s.follow(PurchaseSingleActivity.class);
        RecyclerView warehouses = single.findViewById(R.id.rv1);
        Ui.until("the first warehouse row", () -> PurchaseSteps.count(warehouses) == 1);
        pick(s, warehouses, 0, 0, new int[][]{{2, 0}});
        TextView total = field(single, "mTvNum");
        Ui.until("the totals", () -> "总数量: 2".contentEquals(total.getText()));
        Ui.click(single, R.id.tv_ck_purchase);
        SelectPayPopup pay = field(single, "mSelectPayPopup");
        Ui.click(pay.findViewById(R.id.tv_ck_other));
        SalesPayActivity open = s.follow(SalesPayActivity.class);
        RecyclerView bills = open.findViewById(R.id.rv);
        Ui.until("the unpaid bill", () -> PurchaseSteps.count(bills) == 1);
        clickRow(bills, 0, R.id.tv_sel);
        Ui.click(open, R.id.tv_save);
        s.back();
        // The new bill is 2 shirts at 20 = 40; with the 25 linked, 40 alone is refused.
        pay(single, "40");
        Ui.toast("付款金额与关联订单不一致");
        // 40 + 25 = 65 settles both bills.
        pay(single, "65");
        s.follow(PurchaseDetailActivity.class);

        List<Rec> all = s.bills("purchaseBill");
        // The row at index 1 is the new bill, since it carries the link to the unpaid bill's
        // number.
        assertEquals(unpaid, Rec.l(all.get(1).str("relevancePurchaseBillNos")).get(0));
        assertEquals(0, all.get(0).num("unOverMoney"), 0.001);
        assertEquals(0, all.get(1).num("unOverMoney"), 0.001);
        assertEquals(0, s.balance(), 0.001);
    }
}
