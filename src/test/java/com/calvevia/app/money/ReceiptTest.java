/*
 * Drives the client-receipt screens under Robolectric and checks the stored receiptBill rows, the
 * settled amounts on the linked sales and the client's balance. The tests cover building a receipt
 * in the entry screen, the entry screen's input checks and the server's refusal of stale figures,
 * and editing a receipt and deleting it after its links are cancelled. They also cover frozen
 * periods and the authority codes that gate the detail screen. The receiptDetails helper reaches a
 * receipt's detail screen by finding its bill number in the statistics list, so several tests
 * share that route.
 */
package com.calvevia.app.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.ClickEntity;
import com.calvevia.app.mvp.ui.activity.CollectionDetailsActivity;
import com.calvevia.app.mvp.ui.activity.ReconciliationActivity;
import com.calvevia.app.mvp.ui.activity.SalesPayActivity;
import com.calvevia.app.mvp.ui.adapter.ItemClickAdapter;
import com.calvevia.app.mvp.ui.activity.SalesWaitPayActivity;
import com.calvevia.app.support.Session;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.support.Ui;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Rec;

import java.util.List;

/**
 * Receipts from clients: Home → Book → client → 我要收款, linking the client's unpaid sales,
 * and the receipt's detail screen: edit after the change check, delete through billMix.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptTest {

    @BeforeClass
    public static void backend() {
        // Started once for the class; each test then creates its own owner session and client.
        TestBackend.start();
    }

    @Test
    public void aReceiptSettlesTwoLinkedSalesAndLowersTheBalance() {
        Session s = Money.owner();
        // Partner kind 1 is the client side, which clientFromHome opens; the payment tests use
        // kind 2 for suppliers.
        Rec c = Money.partner(s, 1, "张三");
        Rec s1 = Money.sale(s, c, "XS1", 300, Money.today());
        Rec s2 = Money.sale(s, c, "XS2", 200, Money.today());
        Activity details = Money.clientFromHome(c);
        Money.tap(details, R.id.ll_ck_shoukuan);
        ActivityController<SalesWaitPayActivity> pay = Money.follow(SalesWaitPayActivity.class);
        Activity w = pay.get();
        Money.tap(w, R.id.tv_ck_add_pay);
        Activity pick = Money.follow(SalesPayActivity.class).get();
        RecyclerView bills = pick.findViewById(R.id.rv);
        Money.waitRows(bills, 2);
        // Both sales are picked, and saving must finish the picker before the entry screen is
        // resumed.
        Ui.click(Money.row(bills, 0).findViewById(R.id.tv_sel));
        Ui.click(Money.row(bills, 1).findViewById(R.id.tv_sel));
        Money.tap(pick, R.id.tv_save);
        assertTrue(pick.isFinishing());
        Money.back(pay);
        // 300 + 200 from the two linked sales gives 500.00.
        assertEquals("¥500.00", Money.text(w, R.id.tv_total_price));
        // A change (discount) of 10 is typed, and tapping ll_item4 fills cash with the remainder:
        // 500 − 10 = 490.00, leaving 0.00 owed on this bill.
        Ui.type(w, R.id.et_change, "10");
        Money.tap(w, R.id.ll_item4);
        assertEquals("490.00", Money.text(w, R.id.et_cash));
        assertEquals("本单欠款:¥0.00", Money.text(w, R.id.tv_price2));
        Ui.type(w, R.id.et_node, "月结");
        Money.tap(w, R.id.tv_save);
        Ui.toast("保存成功");
        assertTrue(w.isFinishing());

        // The stored receipt keeps the split: 490 actually received plus 10 preferential covers
        // both sales in full, each settled at its own amount, so the client owes nothing.
        Rec r = Money.rows(s, "receiptBill").get(0);
        assertEquals(490, r.num("amountReal"), 0);
        assertEquals(10, r.num("preferential"), 0);
        assertEquals(490, r.num("cashPay"), 0);
        assertEquals("月结", r.str("billRemark"));
        assertEquals(2, r.list("relevanceSellBillIds").size());
        assertEquals(300, s1.num("settledMoney"), 0);
        assertEquals(200, s2.num("settledMoney"), 0);
        assertEquals(0, Money.balance(s, c), 0);
    }

    @Test
    public void theEntryScreenChecksItsAmountsAndTheServerTheLinkedBills() {
        Session s = Money.owner();
        Rec c = Money.partner(s, 1, "李四");
        Rec s1 = Money.sale(s, c, "XS1", 300, Money.today());
        Activity details = Money.clientFromHome(c);
        Money.tap(details, R.id.ll_ck_shoukuan);
        ActivityController<SalesWaitPayActivity> pay = Money.follow(SalesWaitPayActivity.class);
        Activity w = pay.get();
        // With nothing entered, saving asks for an amount; "12." is then rejected as a malformed
        // number before any bill is linked.
        Money.tap(w, R.id.tv_save);
        Ui.toast("请输入收款金额");
        Ui.type(w, R.id.et_cash, "12.");
        Money.tap(w, R.id.tv_save);
        Ui.toast("请输入正确金额");
        Money.tap(w, R.id.tv_ck_add_pay);
        Activity pick = Money.follow(SalesPayActivity.class).get();
        RecyclerView bills = pick.findViewById(R.id.rv);
        Money.waitRows(bills, 1);
        Ui.click(Money.row(bills, 0).findViewById(R.id.tv_sel));
        Money.tap(pick, R.id.tv_save);
        Money.back(pay);
        // Cash 250 against the 300 linked sale does not match, so the screen refuses locally.
        Ui.type(w, R.id.et_cash, "250");
        Money.tap(w, R.id.tv_save);
        Ui.toast("收款金额与关联订单不一致");
        // meanwhile another receipt settled the sale: the screen's figures are stale, the server refuses
        Money.linkedReceipt(s, c, 300, Money.today(), s1);
        // The screen now matches its own stale figures, so the refusal below has to come from the
        // server; the toast shadow is reset so the old toast cannot satisfy the check.
        Ui.type(w, R.id.et_cash, "300");
        ShadowToast.reset();
        Money.tap(w, R.id.tv_save);
        Ui.toast("收款金额与关联订单不一致");
        // Only the receipt seeded behind the screen exists: it settled the 300 sale and left a
        // balance of zero.
        assertEquals(1, Money.rows(s, "receiptBill").size());
        assertEquals(300, s1.num("settledMoney"), 0);
        assertEquals(0, Money.balance(s, c), 0);
    }

    /** from 销售统计 (where details may change): edit after the change check; delete asks to cancel the links first */
    @Test
    public void aReceiptIsEditedAfterItsCheckAndDeletedOnceItsLinksAreCancelled() {
        Session s = Money.owner();
        Rec c = Money.partner(s, 1, "王五");
        Rec s1 = Money.sale(s, c, "XS1", 300, Money.today());
        Rec s2 = Money.sale(s, c, "XS2", 200, Money.today());
        // The seeded receipt of 500 is linked to both sales, and the helper opens its details from
        // the statistics list.
        Rec r = Money.linkedReceipt(s, c, 500, Money.today(), s1, s2);
        ActivityController<CollectionDetailsActivity> dc = receiptDetails(c, r);
        Activity d = dc.get();
        assertEquals("¥500.00", Money.text(d, R.id.tv_fk_price));
        Money.tap(d, R.id.topbar_right_change_button);
        ActivityController<SalesWaitPayActivity> ec = Money.follow(SalesWaitPayActivity.class);
        Activity e = ec.get();
        // The edit screen fills in asynchronously, so the test waits for the cash field before
        // reading the linked total.
        Ui.until("the receipt's amounts", () -> Money.text(e, R.id.et_cash).equals("500.00"));
        assertEquals("¥500.00", Money.text(e, R.id.tv_total_price));
        RecyclerView linked = e.findViewById(R.id.rv);
        // Unticking linked row 1 drops the 200 sale from the total, leaving 300.00.
        Ui.click(Money.row(linked, 1).findViewById(R.id.tv_sel));
        assertEquals("¥300.00", Money.text(e, R.id.tv_total_price));
        Ui.type(e, R.id.et_cash, "300");
        Money.tap(e, R.id.tv_save);
        Ui.toast("保存成功");
        // After the save, the receipt links one sale for 300, the 200 sale is unsettled again, and
        // the client's balance is 200.
        assertEquals(300, r.num("amountReal"), 0);
        assertEquals(1, r.list("relevanceSellBillIds").size());
        assertEquals(0, s2.num("settledMoney"), 0);
        assertEquals(200, Money.balance(s, c), 0);

        Money.back(dc);
        Ui.until("the edited receipt", () -> Money.text(d, R.id.tv_fk_price).equals("¥300.00"));
        // The operation log lists the latest action first, so the edit shows at row 0.
        Money.tap(d, R.id.ll_ck_list);
        Activity log = Money.follow(com.calvevia.app.mvp.ui.activity.OperatingActivity.class).get();
        RecyclerView logs = log.findViewById(R.id.rv);
        Money.waitRows(logs, 2);
        assertEquals("修改收款单", ((TextView) Money.row(logs, 0).findViewById(R.id.tv_action)).getText().toString());
        // Deleting a linked receipt first opens a popup naming the link as the reason; cancelling
        // the links hides the linked section and clears the first sale's settled amount.
        Money.tap(d, R.id.llt_show_del);
        View pop = Money.popup();
        assertEquals("原因:该单据已关联", ((TextView) pop.findViewById(R.id.tv_title)).getText().toString());
        Ui.click(pop.findViewById(R.id.tv_ck_cancel1));
        Ui.until("the links cancelled", () -> d.findViewById(R.id.ll_guanlian).getVisibility() == View.GONE);
        assertEquals(0, s1.num("settledMoney"), 0);
        // With the links gone, confirming the delete removes the receipt, and the balance returns
        // to the full 300 + 200.
        Money.tap(d, R.id.llt_show_del);
        Ui.click(Ui.dialog("账目信息会发生变化，确定要删除吗?"), "确定");
        Ui.toast("删除单据成功");
        assertTrue(Money.rows(s, "receiptBill").isEmpty());
        assertEquals(500, Money.balance(s, c), 0);
    }

    /** a frozen period's receipt may neither change nor go; without 2101 its detail does not open, without 2301 it cannot be deleted */
    @Test
    public void frozenReceiptsStayAndTheAuthorityCodesGateTheDetail() {
        Session s = Money.owner();
        Rec c = Money.partner(s, 1, "赵六");
        Money.sale(s, c, "XS1", 300, Money.daysAgo(2));
        Rec r = Money.receipt(s, c, "SK1", 100, Money.daysAgo(2));
        // Freezes the client's bills up to yesterday, so the receipt dated two days back lies in a
        // sealed period.
        assertEquals(0, Money.call("POST", "customerStatement/freezeBill", "customerId", c.get("id"),
                "endDate", Money.daysAgo(1), "isContinueChase", true).intv("code"));
        Activity d = receiptDetails(c, r).get();
        // In the sealed period, both edit and delete are refused with a toast rather than hidden.
        Money.tap(d, R.id.topbar_right_change_button);
        Ui.toast("单据所在账期已封存,不能修改");
        Money.tap(d, R.id.llt_show_del);
        Ui.toast("单据所在账期已封存,不能删除");

        // An employee holding 2101 but not 2301 sees the edit button while the delete entry is
        // hidden.
        Session.signedInEmployee(s.ownerPhone, "100,1701,2101");
        Activity limited = receiptDetails(c, r).get();
        assertEquals(View.VISIBLE, limited.findViewById(R.id.topbar_right_change_button).getVisibility());
        assertEquals(View.GONE, limited.findViewById(R.id.llt_show_del).getVisibility());
        // Without 2101, the employee can still open the accounts screen; it starts on an empty
        // open period.
        Session.signedInEmployee(s.ownerPhone, "100,1701,1904");
        Activity details = Money.clientFromHome(c);
        Money.tap(details, R.id.ll_ck_accounts);
        Activity a = Money.follow(com.calvevia.app.mvp.ui.activity.Accounts1Activity.class).get();
        Ui.until("the open period", () -> a.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        Money.tap(a, R.id.ll_ck_time);
        // Choosing the range from two days ago to yesterday shows the frozen bills, with 300 − 100
        // = 200.00 outstanding.
        Money.pickInPopup(Money.daysAgo(2) + "至" + Money.daysAgo(1));
        RecyclerView rows = a.findViewById(R.id.rv);
        Money.waitRows(rows, 2);
        assertEquals("200.00", Money.text(a, R.id.tv_price3));
        // Opening a bill row without 2101 is refused with a permission toast.
        Ui.click(Money.row(rows, 0));
        Ui.toast("权限不足,无法查看");
    }

    /** client details → 销售统计 → the receipt's row: its details, where edit and delete are offered */
    static ActivityController<CollectionDetailsActivity> receiptDetails(Rec c, Rec r) {
        Activity details = Money.clientFromHome(c);
        Money.tap(details, R.id.ll_ck_statistics);
        Activity rec = Money.follow(ReconciliationActivity.class).get();
        RecyclerView rv = rec.findViewById(R.id.rv);
        // The list loads asynchronously, so the helper waits until an adapter exists and holds a
        // row with the receipt's bill number.
        Ui.until("the receipt's row", () -> rv.getAdapter() != null && ((ItemClickAdapter) rv.getAdapter()).getData().stream()
                .anyMatch(x -> r.str("billNo").equals(x.getBillNo())));
        List<ClickEntity> rows = ((ItemClickAdapter) rv.getAdapter()).getData();
        // Clicks each row whose bill number matches, which opens that receipt's details.
        for (int i = 0; i < rows.size(); i++) {
            if (r.str("billNo").equals(rows.get(i).getBillNo())) {
                Ui.click(Money.row(rv, i));
            }
        }
        ActivityController<CollectionDetailsActivity> dc = Money.follow(CollectionDetailsActivity.class);
        // The detail screen is returned only once its amount shows with the ¥ prefix, meaning its
        // data has loaded.
        Ui.until("the receipt", () -> Money.text(dc.get(), R.id.tv_fk_price).startsWith("¥"));
        return dc;
    }
}
