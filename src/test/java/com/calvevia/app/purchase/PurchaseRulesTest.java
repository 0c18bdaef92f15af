/*
 * Drives the purchase screens under Robolectric against the test backend and checks how server
 * refusals and links between bills show up, and what data they leave behind. Each test builds a
 * fresh PurchaseSteps with a supplier, two warehouses and goods A100 and B200. It then either
 * walks the screens from the supplier page or saves bills straight through the backend. Finally it
 * reads the stored bills, stock and supplier balance. changeDialogRows serves the tests that
 * expect the server to list refused goods in a dialog.
 */
package com.calvevia.app.purchase;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseDetailActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseSelGoods1Activity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseSelGoods2Activity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseSingleActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseTaskActivity;
import com.calvevia.app.support.Session;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.support.Ui;
import com.calvevia.app.widget.PurchaseAddPop;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import backend.Rec;

import static com.calvevia.app.purchase.PurchaseSteps.clickRow;
import static com.calvevia.app.purchase.PurchaseSteps.field;
import static com.calvevia.app.purchase.PurchaseSteps.line;
import static com.calvevia.app.purchase.PurchaseSteps.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the purchase jobs rest on: the server's 1231 / 1221 / 1203 answers as the screens show them, authority. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseRulesTest {

    @BeforeClass
    public static void server() {
        TestBackend.start();
    }

    /** the rows of the goods-change dialog (BaseActivity.setCode with a list) once it shows */
    static List<String> changeDialogRows() {
        // Requires both isShowing and rv1, so an earlier dialog without the list is not mistaken
        // for the goods-change dialog.
        Ui.until("the goods-change dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv1) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        // The adapter holds each row as a plain string; the cast is unchecked and fails if the
        // list uses another adapter.
        return ((BaseQuickAdapter<String, ?>) ((RecyclerView) d.findViewById(R.id.rv1)).getAdapter()).getData();
    }

    @Test
    public void goodsChangedSinceThePickAreListedAndNothingIsSaved() {
        PurchaseSteps s = new PurchaseSteps();
        Ui.click(s.supplierPage(), R.id.ll_ck_cg_individual);
        PurchaseSingleActivity single = s.follow(PurchaseSingleActivity.class);
        RecyclerView stores = single.findViewById(R.id.rv1);
        Ui.until("the first warehouse row", () -> PurchaseSteps.count(stores) == 1);
        // One piece goes into the first warehouse row here and two into the second below (goods
        // index 1), which gives the total of 3 checked further down.
        PurchaseOrderTest.pick(s, stores, 0, 0, new int[][]{{1, 0}});
        Ui.click(single, R.id.tv_ck_add_depot);
        clickRow(((PurchaseAddPop) field(single, "mAddPop")).findViewById(R.id.rv), 0, 0);
        Ui.until("the second warehouse row", () -> PurchaseSteps.count(stores) == 2);
        PurchaseOrderTest.pick(s, stores, 0, 1, new int[][]{{2, 0}});
        // The goods change on the server after they were picked: A100's 红-M is switched off and
        // B200 is deleted, so the save below must be refused for both.
        s.disable(s.shirt, "红-M");
        ok(s.call("DELETE", "goods", "goodsId=" + s.trousers.str("id")));
        TextView total = field(single, "mTvNum");
        Ui.until("the totals", () -> "总数量: 3".contentEquals(total.getText()));
        Ui.click(single, R.id.tv_ck_purchase);
        PurchaseOrderTest.pay(single, "0");
        List<String> rows = changeDialogRows();
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("【货号:A100】商品规格有变动", "【货号:B200】商品被删除")));
        // No formal bill and zero shirt stock show that the refusal saved nothing.
        assertTrue(s.bills("purchaseBill").isEmpty());
        assertEquals(0, s.stock(s.shirt, null, null, null), 0);
    }

    @Test
    public void subBillsWithDifferentPricesAreNotMerged() {
        PurchaseSteps s = new PurchaseSteps();
        // The task id comes back in data and ties both sub-bills to one task.
        String task = ok(s.call("PUT", "purchaseBill/purchaseTask", "suppliersId=" + s.supplier)).str("data");
        // A100 goes in at 20 here and at 22 in the next sub-bill, while B200 appears only once, so
        // only A100 can be reported on merge.
        ok(s.saveBill("purchaseBill/purchaseSubBill", Rec.of("taskId", task), line(s.store1, s.shirt, 0, 0, 1, 20)));
        ok(s.saveBill("purchaseBill/purchaseSubBill", Rec.of("taskId", task), line(s.store2, s.shirt, 1, 1, 2, 22),
                line(s.store2, s.trousers, 0, 0, 1, 35)));
        PurchaseTaskActivity t = s.openTask(2);
        Ui.click(t, R.id.tv_ck_merge);
        // Exactly one row: B200's single price raises no conflict.
        assertEquals(Arrays.asList("【货号:A100】提交商品价格不一致"), changeDialogRows());
        Ui.clearStarted();
        assertTrue(s.bills("purchaseBill").isEmpty());
    }

    @Test
    public void aBillLinkedByALaterBillChangesOnlyOnceTheLinkIsCancelled() {
        PurchaseSteps s = new PurchaseSteps();
        // First bill: 2 shirts at 20 = 40, no cash paid; temp holds its id and number.
        Rec first = ok(s.saveBill("purchaseBill", 0, "", line(s.store1, s.shirt, 0, 0, 2, 20))).rec("temp");
        String no = first.str("billNo");
        // The second bill links the first and pays 75, its own 35 plus the first bill's 40, so the
        // first bill's open amount drops to 0.
        ok(s.saveBill("purchaseBill", 40 + 35, "[" + first.str("billId") + "]", line(s.store2, s.trousers, 0, 0, 1, 35)));
        assertEquals(0, s.bills("purchaseBill").get(0).num("unOverMoney"), 0.001);
        PurchaseDetailActivity d = PurchaseDetailTest.detail(s, no);

        // While the link stands, delete opens a popup naming the link instead of the confirm
        // dialog.
        Ui.click(d, R.id.tv_ck_formal_del);
        Ui.until("the linked-bill popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View linked = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("原因:该单据已关联", ((TextView) linked.findViewById(R.id.tv_title)).getText().toString());
        Ui.click(linked.findViewById(R.id.tv_ck_cancel1));
        Ui.toast("取消采购单关联成功");
        // With the link gone, the first bill owes 40 again, and the second, paid 75 against 35, is
        // over by 40.
        assertEquals(40, s.bills("purchaseBill").get(0).num("unOverMoney"), 0.001);
        assertEquals(-40, s.bills("purchaseBill").get(1).num("unOverMoney"), 0.001);

        // The same button now reaches the confirm dialog.
        Ui.click(d, R.id.tv_ck_formal_del);
        Ui.click(Ui.dialog("单据商品库存数量、账目信息、统计数据均会发生变化，确定要删除吗?"), "确定");
        Ui.toast("删除单据成功");
        // Only the second bill remains, and the 2 shirts stocked by the first are gone again.
        assertEquals(1, s.bills("purchaseBill").size());
        assertEquals(0, s.stock(s.shirt, null, null, null), 0);
    }

    @Test
    public void anEmployeeWithoutPriceAndPaymentRightsBuysAtTheLastPriceWithoutPaying() {
        PurchaseSteps s = new PurchaseSteps();
        // A bill at 18 per shirt sets the shirt's last purchase price.
        ok(s.saveBill("purchaseBill", 0, "", line(s.store1, s.shirt, 0, 0, 1, 18)));
        // From here the screens run as an employee of the same owner, with the rights string
        // given.
        Session.signedInEmployee(s.session.ownerPhone, "110,1701");
        Ui.click(s.supplierPage(), R.id.ll_ck_cg_individual);
        PurchaseSingleActivity single = s.follow(PurchaseSingleActivity.class);
        RecyclerView stores = single.findViewById(R.id.rv1);
        Ui.until("the first warehouse row", () -> PurchaseSteps.count(stores) == 1);
        // counts {{0, 2}} taps in two pieces of the second size in the first colour. Before that,
        // the look checks that the grid shows the last price of 18 and hides the price-edit and
        // history controls.
        s.pick(stores, 0, 0, new int[][]{{0, 2}}, PurchaseSelGoods1Activity.class, PurchaseSelGoods2Activity.class, grid -> {
            assertEquals("¥18.00", ((TextView) grid.findViewById(R.id.tv_price)).getText().toString());
            assertEquals(View.GONE, grid.findViewById(R.id.iv_ck_prcie).getVisibility());
            assertEquals(View.GONE, grid.findViewById(R.id.tv_ck_history).getVisibility());
        });
        TextView total = field(single, "mTvNum");
        Ui.until("the totals", () -> "总数量: 2".contentEquals(total.getText()));
        Ui.click(single, R.id.tv_ck_purchase);
        s.follow(PurchaseDetailActivity.class);
        // Index 1 is the bill just made, after the one saved through the backend above.
        Rec bill = s.bills("purchaseBill").get(1);
        // 2 × 18 = 36 with nothing paid, so the supplier balance is the earlier unpaid 18 plus 36.
        assertEquals(36, bill.num("purchaseMoney"), 0.001);
        assertEquals(0, bill.num("paid"), 0.001);
        assertEquals(18 + 36, s.balance(), 0.001);
    }

    @Test
    public void singleBillInputChecksThenADraftThatMovesNoStock() {
        PurchaseSteps s = new PurchaseSteps();
        Ui.click(s.supplierPage(), R.id.ll_ck_cg_individual);
        PurchaseSingleActivity single = s.follow(PurchaseSingleActivity.class);
        RecyclerView stores = single.findViewById(R.id.rv1);
        Ui.until("the first warehouse row", () -> PurchaseSteps.count(stores) == 1);
        // Each refusal comes back as a toast: saving with no goods, adding a warehouse while the
        // current one is empty, and saving while an added warehouse is still empty.
        Ui.click(single, R.id.tv_ck_purchase);
        Ui.toast("请选择商品");
        Ui.click(single, R.id.tv_ck_add_depot);
        Ui.toast("请补全仓库商品");
        // {{1, 1}} is one piece in each of the first colour's two sizes, the 2 pieces the draft
        // holds later.
        PurchaseOrderTest.pick(s, stores, 0, 0, new int[][]{{1, 1}});
        Ui.click(single, R.id.tv_ck_add_depot);
        clickRow(((PurchaseAddPop) field(single, "mAddPop")).findViewById(R.id.rv), 0, 0);
        Ui.until("the second warehouse row", () -> PurchaseSteps.count(stores) == 2);
        Ui.click(single, R.id.tv_ck_purchase);
        Ui.toast("请补齐仓库商品");
        // Removing a warehouse row asks first, because the goods picked under it go with it.
        clickRow(stores, 0, R.id.iv_del);
        Ui.click(Ui.dialog("删除仓库后,该仓库下所选的商品也会同步删除,确认要删除吗?"), "确定");
        Ui.until("one warehouse row", () -> PurchaseSteps.count(stores) == 1);
        Ui.click(single, R.id.tv_ck_draft);
        Ui.toast("暂存采购单成功");
        // Drafts are read from the table directly, under the store's lock, because bills() leaves
        // them out.
        synchronized (TestBackend.store()) {
            List<Rec> drafts = s.db().table("purchaseBill").where(b -> b.bool("roughDraft"));
            assertEquals(1, drafts.size());
            assertEquals(2, drafts.get(0).intv("purchaseNum"));
        }
        // A draft is no formal bill and moves no stock.
        assertTrue(s.bills("purchaseBill").isEmpty());
        assertEquals(0, s.stock(s.shirt, null, null, null), 0);
    }

    @Test
    public void aBillPaidByAPaymentBillChangesOnlyOnceThatLinkIsCancelled() {
        PurchaseSteps s = new PurchaseSteps();
        // 2 shirts at 20 = 40, unpaid.
        Rec bill = ok(s.saveBill("purchaseBill", 0, "", line(s.store1, s.shirt, 0, 0, 2, 20))).rec("temp");
        // A payment bill of 40 cash linked to that bill pays it off, so its open amount is 0.
        ok(s.call("PUT", "paymentBill", "suppliersId=" + s.supplier + "&moneyDate=&billRemark=&relevancePurchaseBillIds=" + bill.str("billId")
                + "&relevancePurchaseBillNos=" + bill.str("billNo") + "&amountReal=40&preferential=0&wxPay=0&aliPay=0&bankPay=0&cashPay=40&otherPay=0"));
        assertEquals(0, s.bills("purchaseBill").get(0).num("unOverMoney"), 0.001);
        PurchaseDetailActivity d = PurchaseDetailTest.detail(s, bill.str("billNo"));

        // Editing, like deleting, is refused with a link popup while the payment link stands.
        Ui.click(d, R.id.tv_ck_formal_edit);
        Ui.until("the linked-bill popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View linked = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("原因:已被付款单", ((TextView) linked.findViewById(R.id.tv_title)).getText().toString());
        Ui.click(linked.findViewById(R.id.tv_ck_cancel1));
        Ui.toast("取消付款单关联成功");
        // Cancelling the payment link puts the 40 back as open.
        assertEquals(40, s.bills("purchaseBill").get(0).num("unOverMoney"), 0.001);
        PurchaseDetailTest.edit(d, R.id.tv_ck_return);
        // With the link gone, the edit gets as far as the detail screen's pay-method popup.
        assertTrue(((razerdp.basepopup.BasePopupWindow) field(d, "mSelectPayPopup")).isShowing());
    }
}
