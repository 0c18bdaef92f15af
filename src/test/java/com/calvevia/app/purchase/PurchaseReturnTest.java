/*
 * Robolectric tests for returning purchased goods from the supplier's page, through the single
 * return screen or through a return task with merged sub-bills. Each test first saves a purchase
 * of 5 shirts at 20 and 4 trousers at 35, so there is 240 owed and stock to return. It reuses
 * PurchaseSteps for picking and PurchaseOrderTest.pay for the payment popup. It then checks the
 * saved return, the lowered stock and the lowered balance.
 */
package com.calvevia.app.purchase;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.ManyTaskActivity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnAddActivity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnDetailActivity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnFormalEditActivity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnSelGoods1Activity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnSelGoods2Activity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnSingleActivity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnTaskActivity;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.support.Ui;
import com.calvevia.app.widget.PurchaseAddPop;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Rec;

import static com.calvevia.app.purchase.PurchaseSteps.clickRow;
import static com.calvevia.app.purchase.PurchaseSteps.color;
import static com.calvevia.app.purchase.PurchaseSteps.field;
import static com.calvevia.app.purchase.PurchaseSteps.line;
import static com.calvevia.app.purchase.PurchaseSteps.ok;
import static com.calvevia.app.purchase.PurchaseSteps.size;
import static org.junit.Assert.assertEquals;

/** Goods bought from the supplier are returned from the supplier's page. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseReturnTest {

    @BeforeClass
    public static void server() {
        TestBackend.start();
    }

    @Test
    public void returnInTwoWarehousesLowersStockAndWhatWeOwe() {
        PurchaseSteps s = new PurchaseSteps();
        // 5 × 20 + 4 × 35 = 240 owed, with nothing paid.
        ok(s.saveBill("purchaseBill", 0, "", line(s.store1, s.shirt, 0, 0, 5, 20), line(s.store2, s.trousers, 1, 1, 4, 35)));
        Ui.click(s.supplierPage(), R.id.ll_ck_th_return);
        PurchaseReturnSingleActivity single = s.follow(PurchaseReturnSingleActivity.class);
        RecyclerView stores = single.findViewById(R.id.rv1);
        Ui.until("the first warehouse row", () -> PurchaseSteps.count(stores) == 1);
        // Two shirts of colour 0, size 0 are returned from the first warehouse row.
        s.pick(stores, 0, 0, new int[][]{{2, 0}}, PurchaseReturnSelGoods1Activity.class, PurchaseReturnSelGoods2Activity.class);
        Ui.click(single, R.id.tv_ck_add_depot);
        clickRow(((PurchaseAddPop) field(single, "mAddPop")).findViewById(R.id.rv), 0, 0);
        Ui.until("the second warehouse row", () -> PurchaseSteps.count(stores) == 2);
        // After a second warehouse is added, row 0 again takes the trousers: one piece of colour
        // 1, size 1.
        s.pick(stores, 0, 1, new int[][]{{0, 0}, {0, 1}}, PurchaseReturnSelGoods1Activity.class, PurchaseReturnSelGoods2Activity.class);
        TextView total = field(single, "mTvNum");
        Ui.until("the totals", () -> "总数量: 3".contentEquals(total.getText()));
        Ui.click(single, R.id.tv_ck_purchase);
        PurchaseOrderTest.pay(single, "25");
        s.follow(PurchaseReturnDetailActivity.class);

        List<Rec> returns = s.bills("purchaseRefundBill");
        assertEquals(1, returns.size());
        assertEquals(3, returns.get(0).intv("purchaseNum"));
        // 2 shirts at 20 plus 1 trousers at 35 give 75.
        assertEquals(75, returns.get(0).num("purchaseMoney"), 0.001);
        assertEquals(3, s.stock(s.shirt, s.store1, color(s.shirt, 0), size(s.shirt, 0)), 0);
        assertEquals(3, s.stock(s.trousers, s.store2, color(s.trousers, 1), size(s.trousers, 1)), 0);
        // The return cuts the 240 by 75 less the 25 settled in cash: 240 - 50 = 190.
        assertEquals(240 - (75 - 25), s.balance(), 0.001);
    }

    @Test
    public void returnTaskSubBillsMergedIntoOneReturn() {
        PurchaseSteps s = new PurchaseSteps();
        ok(s.saveBill("purchaseBill", 0, "", line(s.store1, s.shirt, 0, 0, 5, 20), line(s.store2, s.trousers, 1, 1, 4, 35)));
        Ui.click(s.supplierPage(), R.id.ll_ck_th_return);
        PurchaseReturnSingleActivity single = s.follow(PurchaseReturnSingleActivity.class);
        Ui.until("the empty draft", () -> "总数量: 0".contentEquals(((TextView) field(single, "mTvNum")).getText()));
        Ui.click(single, R.id.topbar_right_change_button);
        ManyTaskActivity tasks = s.follow(ManyTaskActivity.class);
        RecyclerView taskRows = field(tasks, "mRv");
        Ui.until("the new task", () -> PurchaseSteps.count(taskRows) == 1);
        clickRow(taskRows, 0, 0);
        PurchaseReturnTaskActivity task = s.follow(PurchaseReturnTaskActivity.class);
        RecyclerView subs = task.findViewById(R.id.rv);
        Ui.until("the empty task", () -> subs.getVisibility() == View.GONE);
        // The task's id is read from the screen's intent so that the sub-bill posted through the
        // API joins this same task.
        String taskId = task.getIntent().getStringExtra("id");
        // This sub-bill, made through the API, returns 1 trousers of colour 1, size 1.
        ok(s.saveBill("purchaseRefundBill/purchaseRefundSubBill", Rec.of("taskId", taskId), line(s.store2, s.trousers, 1, 1, 1, 35)));

        Ui.click(task, R.id.tv_ck_add);
        PurchaseReturnAddActivity add = s.follow(PurchaseReturnAddActivity.class);
        RecyclerView rows = add.findViewById(R.id.rv1);
        Ui.until("the warehouses", () -> field(add, "mDepotList") != null);
        Ui.click(add, R.id.tv_ck_add_depot);
        clickRow(((PurchaseAddPop) field(add, "mAddPop")).findViewById(R.id.rv), 0, 0);
        Ui.until("the warehouse row", () -> PurchaseSteps.count(rows) == 1);
        // The sub-bill made through the UI returns 2 shirts from the popup's first store.
        s.pick(rows, 0, 0, new int[][]{{2, 0}}, PurchaseReturnSelGoods1Activity.class, PurchaseReturnSelGoods2Activity.class);
        TextView total = field(add, "mTvNum");
        Ui.until("the sub-bill total", () -> "总数量: 2".contentEquals(total.getText()));
        Ui.click(add, R.id.tv_ck_purchase);
        Ui.until("the sub-bill saved", add::isFinishing);
        s.back();

        // One sub-bill came from the API and one from the UI.
        Ui.until("two sub-bills", () -> PurchaseSteps.count(subs) == 2);
        Ui.click(task, R.id.tv_ck_merge);
        PurchaseReturnFormalEditActivity formal = s.follow(PurchaseReturnFormalEditActivity.class);
        TextView merged = field(formal, "mTvNum");
        // 2 shirts plus 1 trousers merge into 3.
        Ui.until("the merged return", () -> "总数量: 3".contentEquals(merged.getText()));
        Ui.click(formal, R.id.tv_ck_purchase);
        PurchaseOrderTest.pay(formal, "0");
        s.follow(PurchaseReturnDetailActivity.class);

        Rec back = s.bills("purchaseRefundBill").get(0);
        assertEquals(3, back.intv("purchaseNum"));
        assertEquals(2 * 20 + 35, back.num("purchaseMoney"), 0.001);
        assertEquals(3, s.stock(s.shirt, s.store1, color(s.shirt, 0), size(s.shirt, 0)), 0);
        assertEquals(3, s.stock(s.trousers, s.store2, color(s.trousers, 1), size(s.trousers, 1)), 0);
        // The merged return is 40 + 35 = 75 with nothing paid, so 240 - 75 remains owed.
        assertEquals(240 - 75, s.balance(), 0.001);
    }
}
