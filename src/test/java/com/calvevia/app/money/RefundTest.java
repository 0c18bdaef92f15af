/*
 * Drives the refund entry and detail screens under Robolectric, covering refunds to clients
 * (stored as refundmentBill) and from suppliers (stored as purchaseRefundmentBill). The tests
 * check that a refund raises the partner's balance by its amount and that the form rejects missing
 * and malformed amounts. They also check that the entry is hidden without authority 2103, and that
 * a seeded refund can be edited from the statistics list and then deleted. Amounts are entered per
 * channel, and the stored amountReal is their sum.
 */
package com.calvevia.app.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.ReconciliationActivity;
import com.calvevia.app.mvp.ui.activity.ReduceAddActivity;
import com.calvevia.app.mvp.ui.activity.ReduceDetailsActivity;
import com.calvevia.app.support.Session;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.support.Ui;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Rec;

import java.util.List;

/**
 * Money refund bills: to a client (client details → 退款) and from a supplier (supplier
 * details → 退款); a refund raises the balance again.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    @BeforeClass
    public static void backend() {
        // Started once for the class; each test creates its own owner session and partners.
        TestBackend.start();
    }

    @Test
    public void refundsToAClientAndFromASupplierRaiseTheirBalances() {
        Session s = Money.owner();
        Rec c = Money.partner(s, 1, "张三");
        Rec sup = Money.partner(s, 2, "华南布行");
        Activity details = Money.clientFromHome(c);
        Money.tap(details, R.id.ll_ck_tuikuan);
        Activity add = Money.follow(ReduceAddActivity.class).get();
        // The form's title names the client and the sale-refund kind, confirming which side it was
        // opened for.
        assertEquals("张三-销售退款", ((com.qmuiteam.qmui.widget.QMUITopBar) add.findViewById(R.id.topbar)).getTitle().toString());
        // Cash 30 plus WeChat 12.5 makes a refund of 42.5, with a remark.
        Ui.type(add, R.id.et_cash, "30");
        Ui.type(add, R.id.et_wx, "12.5");
        Ui.type(add, R.id.et_node, "退多收的钱");
        Money.tap(add, R.id.tv_save);
        Ui.toast("保存成功");
        assertTrue(add.isFinishing());

        Activity sd = Money.supplierDetails(sup);
        Money.tap(sd, R.id.ll_ck_tuikuan);
        Activity back = Money.follow(ReduceAddActivity.class).get();
        Ui.type(back, R.id.et_bank, "80");
        Money.tap(back, R.id.tv_save);
        // The supplier refund's save is confirmed by the screen finishing rather than by its
        // toast.
        Ui.until("the supplier's refund saved", back::isFinishing);

        // Only the client refund is a refundmentBill; its 42.5 raises the client's balance by the
        // same amount.
        List<Rec> refunds = Money.rows(s, "refundmentBill");
        assertEquals(1, refunds.size());
        assertEquals(42.5, refunds.get(0).num("amountReal"), 0);
        assertEquals(30, refunds.get(0).num("cashPay"), 0);
        assertEquals("退多收的钱", refunds.get(0).str("billRemark"));
        assertEquals(42.5, Money.balance(s, c), 0);
        // The supplier refund is stored separately, tied to the supplier by suppliersId, and
        // raises that balance by 80.
        Rec fromSupplier = Money.rows(s, "purchaseRefundmentBill").get(0);
        assertEquals(80, fromSupplier.num("amountReal"), 0);
        assertEquals(sup.lng("id"), fromSupplier.lng("suppliersId"));
        assertEquals(80, Money.balance(s, sup), 0);
    }

    @Test
    public void theRefundFormChecksItsAmountsAndTheEntryNeeds2103() {
        Session s = Money.owner();
        Rec c = Money.partner(s, 1, "李四");
        Activity details = Money.clientFromHome(c);
        Money.tap(details, R.id.ll_ck_tuikuan);
        Activity add = Money.follow(ReduceAddActivity.class).get();
        // An empty form asks for an amount, and "5." is rejected as malformed; neither attempt
        // stores a refund.
        Money.tap(add, R.id.tv_save);
        Ui.toast("请输入退款金额");
        Ui.type(add, R.id.et_al, "5.");
        Money.tap(add, R.id.tv_save);
        Ui.toast("请输入正确金额");
        assertTrue(Money.rows(s, "refundmentBill").isEmpty());

        // An employee holding 2101 but not 2103 does not see the refund entry on the client's
        // details.
        Session.signedInEmployee(s.ownerPhone, "100,2101");
        assertEquals(View.GONE, Money.clientFromHome(c).findViewById(R.id.ll_ck_tuikuan).getVisibility());
    }

    /** from 销售统计: the refund's channels, an edit after the change check, then delete */
    @Test
    public void aRefundIsEditedAfterItsCheckAndDeleted() {
        Session s = Money.owner();
        Rec c = Money.partner(s, 1, "王五");
        // Seeds a 30.5 cash refund through the backend, with the amounts sent as strings.
        assertEquals(0, Money.call("PUT", "refundmentBill", "customerId", c.get("id"), "moneyDate", Money.today(), "billRemark", "",
                "amountReal", "30.5", "wxPay", 0, "aliPay", 0, "bankPay", 0, "cashPay", "30.5", "otherPay", 0).intv("code"));
        Rec r = Money.rows(s, "refundmentBill").get(0);
        Activity details = Money.clientFromHome(c);
        Money.tap(details, R.id.ll_ck_statistics);
        Activity rec = Money.follow(ReconciliationActivity.class).get();
        RecyclerView rv = rec.findViewById(R.id.rv);
        Money.waitRows(rv, 2);
        // The statistics header shows the 30.5 refund, and the refund itself is the row at index 1
        // that gets opened.
        assertEquals("退款额: ¥30.5", Money.text(rec, R.id.tv_num6));
        Ui.click(Money.row(rv, 1));
        ActivityController<ReduceDetailsActivity> dc = Money.follow(ReduceDetailsActivity.class);
        Activity d = dc.get();
        // The details show only the channels used: the zero WeChat amount is hidden, and an empty
        // remark shows as 无.
        Ui.until("the refund", () -> Money.text(d, R.id.tv_bash_prcie).equals("¥30.50"));
        assertEquals(View.GONE, d.findViewById(R.id.tv_wx_prcie).getVisibility());
        assertEquals("无", Money.text(d, R.id.tv_node));
        Money.tap(d, R.id.topbar_right_change_button);
        Activity e = Money.follow(ReduceAddActivity.class).get();
        // The edit form shows the cash with two decimals and leaves the zero WeChat field empty.
        assertEquals("30.50", Money.text(e, R.id.et_cash));
        assertEquals("", Money.text(e, R.id.et_wx));
        // Cash 20 plus WeChat 5 makes 25, which becomes both the refund amount and the client's
        // balance.
        Ui.type(e, R.id.et_cash, "20");
        Ui.type(e, R.id.et_wx, "5");
        Money.tap(e, R.id.tv_save);
        Ui.toast("保存成功");
        assertEquals(25, r.num("amountReal"), 0);
        assertEquals(5, r.num("wxPay"), 0);
        assertEquals(25, Money.balance(s, c), 0);

        Money.back(dc);
        Ui.until("the edited refund", () -> Money.text(d, R.id.tv_wx_prcie).equals("¥5.00"));
        // After the edited refund reloads on the details screen, confirming the delete removes it
        // and the balance returns to 0.
        Money.tap(d, R.id.llt_show_del);
        Ui.click(Ui.dialog("账目信息会发生变化，确定要删除吗?"), "确定");
        Ui.toast("删除单据成功");
        assertTrue(Money.rows(s, "refundmentBill").isEmpty());
        assertEquals(0, Money.balance(s, c), 0);
    }
}
