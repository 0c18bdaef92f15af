/*
 * Robolectric tests for a purchase bill's detail screen, which is reached from the supplier's page
 * through the statement. detail() opens the statement, polls its adapter until the bill number
 * shows, taps that row, and waits until the detail has loaded its bean. edit() opens the edit
 * choices. The test then adjusts goods, changes the payment and deletes the bill, and checks after
 * each step the shown price and the backend's stock and balance.
 */
package com.calvevia.app.purchase;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.ClickEntity;
import com.calvevia.app.mvp.model.bean.PurchaseDepotBean;
import com.calvevia.app.mvp.ui.activity.ReconciliationActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseDetailActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseEditActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseSelGoods2Activity;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.support.Ui;
import com.calvevia.app.widget.Bottom1Popup;
import com.calvevia.app.widget.SelectPayPopup;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Rec;

import static com.calvevia.app.purchase.PurchaseSteps.clickRow;
import static com.calvevia.app.purchase.PurchaseSteps.field;
import static com.calvevia.app.purchase.PurchaseSteps.line;
import static com.calvevia.app.purchase.PurchaseSteps.ok;
import static com.calvevia.app.purchase.PurchaseSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A purchase order's detail: goods adjusted, payment changed, deleted. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseDetailTest {

    @BeforeClass
    public static void server() {
        TestBackend.start();
    }

    /** the supplier's page, its 对账 (the statement, ReconciliationActivity) and there the bill's row */
    static PurchaseDetailActivity detail(PurchaseSteps s, String billNo) {
        // The statement loads in the background, so the row is searched for inside Ui.until and
        // not read once.
        Ui.click(s.supplierPage(), R.id.ll_ck_statistics);
        Activity statement = s.follow(ReconciliationActivity.class);
        // A one-element array lets the polling lambda record the index it finds; -1 means not yet
        // found and keeps the wait going.
        int[] row = {-1};
        Ui.until("the bill in the statement", () -> {
            RecyclerView rv = field(statement, "mRv");
            // Before the adapter is attached, the list counts as empty and the poll simply
            // retries.
            List<ClickEntity> rows = rv.getAdapter() == null ? new java.util.ArrayList<>()
                    : ((com.chad.library.adapter.base.BaseQuickAdapter<ClickEntity, ?>) rv.getAdapter()).getData();
            for (int i = 0; i < rows.size(); i++) {
                // If the number appears more than once, the last match is kept.
                row[0] = billNo.equals(rows.get(i).getBillNo()) ? i : row[0];
            }
            return row[0] >= 0;
        });
        clickRow(field(statement, "mRv"), row[0], 0);
        PurchaseDetailActivity d = s.follow(PurchaseDetailActivity.class);
        // mBean stays null until the bill has arrived, and the edit and delete steps need it.
        Ui.until("the bill", () -> field(d, "mBean") != null);
        return d;
    }

    /** 编辑 (after the can-change check) and one of the bottom popup's two choices */
    static void edit(PurchaseDetailActivity d, int choice) {
        // The popup appears only after the screen has checked that the bill may change, hence the
        // wait on isShowing.
        Ui.click(d, R.id.tv_ck_formal_edit);
        Bottom1Popup choices = field(d, "mBottomPopup");
        Ui.until("the edit choices", choices::isShowing);
        Ui.click(choices.findViewById(choice));
    }

    @Test
    public void goodsAdjustedPaymentChangedAndDeleteTakesEverythingBack() {
        PurchaseSteps s = new PurchaseSteps();
        // Lines are 2 shirts at 20 and 3 trousers at 35, so the bill is 40 + 105 = 145, with 50
        // paid.
        String no = ok(s.saveBill("purchaseBill", 50, "", line(s.store1, s.shirt, 0, 0, 2, 20),
                line(s.store2, s.trousers, 1, 1, 3, 35))).rec("temp").str("billNo");
        PurchaseDetailActivity d = detail(s, no);
        assertEquals("¥145.00", ((TextView) field(d, "mTvPrice")).getText().toString());
        // Two warehouses give two warehouse rows.
        assertEquals(2, PurchaseSteps.count(field(d, "mRv1")));

        // The tv_ck_refund choice leads to the goods adjustment screen.
        edit(d, R.id.tv_ck_refund);
        PurchaseEditActivity e = s.follow(PurchaseEditActivity.class);
        RecyclerView stores = e.findViewById(R.id.rv1);
        Ui.until("the bill's warehouses", () -> PurchaseSteps.count(stores) == 2);
        List<PurchaseDepotBean> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<PurchaseDepotBean, ?>) stores.getAdapter()).getData();
        // The warehouse rows need not follow the bill's order, so the row whose depot is store1 is
        // found by its id.
        int row = rows.get(0).getDepot_id().equals(s.store1) ? 0 : 1;
        clickRow(stores, row, 0);
        // This taps the first goods inside that warehouse's nested list, which opens its spec
        // grid.
        clickRow(stores.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rv), 0, 0);
        PurchaseSelGoods2Activity grid = s.follow(PurchaseSelGoods2Activity.class);
        RecyclerView cells = grid.findViewById(R.id.rv2);
        Ui.until("the spec grid", () -> PurchaseSteps.count(cells) == 2);
        // One more shirt in the first cell makes the bill 145 + 20 = 165 and raises store1's stock
        // from 2 to 3.
        clickRow(cells, 0, R.id.tv_ck_add);
        Ui.click(grid, R.id.tv_ck_submit);
        s.back();
        Ui.click(e, R.id.tv_ck_purchase);
        Ui.toast("调整商品成功");
        s.back();
        Ui.until("the adjusted bill", () -> "¥165.00".contentEquals(((TextView) field(d, "mTvPrice")).getText()));
        assertEquals(3, s.stock(s.shirt, s.store1, PurchaseSteps.color(s.shirt, 0), PurchaseSteps.size(s.shirt, 0)), 0);
        // Owed is the new total less the 50 already paid: 165 - 50 = 115.
        assertEquals(165 - 50, s.balance(), 0.001);

        // The tv_ck_return choice opens the payment popup, where cash is changed from 50 to 100,
        // leaving 165 - 100 = 65 owed.
        edit(d, R.id.tv_ck_return);
        SelectPayPopup pay = field(d, "mSelectPayPopup");
        ((EditText) pay.findViewById(R.id.et_cash)).setText("100");
        Ui.click(pay.findViewById(R.id.tv_ck_payment));
        Ui.until("the new payment", () -> s.bills("purchaseBill").get(0).num("cashPay") == 100);
        assertEquals(65, s.balance(), 0.001);
        // the screen reloads the bill after the change: that answer lands before the delete
        Ui.until("the reloaded bill", () -> "¥100.0".contentEquals(((TextView) field(d, "mTvShifuPrice")).getText()));

        Ui.click(d, R.id.tv_ck_formal_del);
        // Deleting takes back all stock and the balance, so both goods return to 0 in every
        // warehouse and nothing is owed.
        Ui.click(Ui.dialog("单据商品库存数量、账目信息、统计数据均会发生变化，确定要删除吗?"), "确定");
        Ui.toast("删除单据成功");
        assertTrue(s.bills("purchaseBill").isEmpty());
        assertEquals(0, s.stock(s.shirt, null, null, null), 0);
        assertEquals(0, s.stock(s.trousers, null, null, null), 0);
        assertEquals(0, s.balance(), 0.001);
    }

    /** a goods the bill names that still exists carries no 已删除 mark, neither in the warehouse list nor in the goods list */
    @Test
    public void liveGoodsAreNotMarkedDeleted() {
        PurchaseSteps s = new PurchaseSteps();
        String no = ok(s.saveBill("purchaseBill", 0, "", line(s.store1, s.shirt, 0, 0, 2, 20))).rec("temp").str("billNo");
        PurchaseDetailActivity d = detail(s, no);
        // The goods row is nested: first warehouse row, then its inner list's first row.
        View inWarehouse = row(row(field(d, "mRv1"), 0).findViewById(R.id.rv1), 0);
        assertEquals(View.GONE, inWarehouse.findViewById(R.id.tv_del_show).getVisibility());
        assertEquals(View.GONE, row(field(d, "mRv2"), 0).findViewById(R.id.tv_del_show).getVisibility());
    }
}
