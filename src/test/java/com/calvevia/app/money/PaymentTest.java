/*
 * Drives the supplier-payment screens under Robolectric against the test backend, then checks the
 * stored paymentBill row, the linked purchases and the supplier's balance. One test builds a
 * payment in the UI: it starts from the supplier's details, picks two purchases in the bill picker
 * and splits the amount over two channels. The other seeds a payment with a direct PUT, edits it
 * from the reconciliation list, releases its purchases and then deletes it. Each screen is
 * followed in the order it opens, and the test waits on it before asserting.
 */
package com.calvevia.app.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.PayMentActivity;
import com.calvevia.app.mvp.ui.activity.PayMentDetailsActivity;
import com.calvevia.app.mvp.ui.activity.ReconciliationActivity;
import com.calvevia.app.mvp.ui.adapter.ItemClickAdapter;
import com.calvevia.app.mvp.ui.activity.SalesPayActivity;
import com.calvevia.app.support.Session;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.support.Ui;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Rec;

/**
 * Payments to suppliers: supplier details → 我要付款, linking the supplier's unpaid purchases
 * (which count as settled once a payment links them).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @BeforeClass
    public static void backend() {
        // Started once for the class; each test then sets up its own owner session and supplier
        // before opening any screen.
        TestBackend.start();
    }

    @Test
    public void aPaymentSettlesTwoPurchasesSplitOverTwoChannels() {
        Session s = Money.owner();
        Rec sup = Money.partner(s, 2, "华南布行");
        Rec p1 = Money.purchase(s, sup, "CG1", 400, Money.today());
        Rec p2 = Money.purchase(s, sup, "CG2", 150.5, Money.today());
        Activity details = Money.supplierDetails(sup);
        Money.tap(details, R.id.ll_ck_fukuan);
        ActivityController<PayMentActivity> pay = Money.follow(PayMentActivity.class);
        Activity w = pay.get();
        Money.tap(w, R.id.tv_ck_add_pay);
        Activity pick = Money.follow(SalesPayActivity.class).get();
        RecyclerView bills = pick.findViewById(R.id.rv);
        Money.waitRows(bills, 2);
        // Each purchase row is selected through its tv_sel toggle, and both are needed for the
        // total to cover 400 + 150.5.
        Ui.click(Money.row(bills, 0).findViewById(R.id.tv_sel));
        Ui.click(Money.row(bills, 1).findViewById(R.id.tv_sel));
        Money.tap(pick, R.id.tv_save);
        // The payment screen is brought back through its controller once the picker has saved, and
        // only then is its total read.
        Money.back(pay);
        // The two linked purchases give 400 + 150.5 = 550.50.
        assertEquals("¥550.50", Money.text(w, R.id.tv_total_price));
        Ui.type(w, R.id.et_bank, "500");
        Ui.type(w, R.id.et_wx, "50.5");
        // The paid label sums the channels: bank 500 + WeChat 50.5 = 550.50, which equals the
        // linked total, so the save goes through.
        assertEquals("已付:¥550.50", Money.text(w, R.id.tv_price1));
        Money.tap(w, R.id.tv_save);
        Ui.toast("保存成功");
        assertTrue(w.isFinishing());

        Rec p = Money.rows(s, "paymentBill").get(0);
        assertEquals(550.5, p.num("amountReal"), 0);
        assertEquals(500, p.num("bankPay"), 0);
        assertEquals(50.5, p.num("wxPay"), 0);
        // Once the payment links them, neither purchase has anything left unpaid, the first
        // reports order status 4, and the supplier's balance falls to zero.
        assertEquals(0, p1.num("unOverMoney"), 0);
        assertEquals(0, p2.num("unOverMoney"), 0);
        assertEquals(4, p1.intv("orderStatus"));
        assertEquals(0, Money.balance(s, sup), 0);
    }

    /** from 采购统计 (where details may change): an edit keeps the purchases; deleting first lets them go */
    @Test
    public void aPaymentIsEditedWithADiscountAndDeletedOnceItsPurchasesAreLetGo() {
        Session s = Money.owner();
        Rec sup = Money.partner(s, 2, "东门布行");
        Rec p1 = Money.purchase(s, sup, "CG1", 400, Money.today());
        Rec p2 = Money.purchase(s, sup, "CG2", 150, Money.today());
        // Seeds the payment through the backend: 550 by bank, linked to both purchases, so the
        // detail screen opens on an existing payment that settles both.
        Rec reply = Money.call("PUT", "paymentBill", "suppliersId", sup.get("id"), "moneyDate", Money.today(), "billRemark", "",
                "relevancePurchaseBillIds", p1.get("id") + "," + p2.get("id"), "relevancePurchaseBillNos", "CG1,CG2",
                "amountReal", 550, "preferential", 0, "wxPay", 0, "aliPay", 0, "bankPay", 550, "cashPay", 0, "otherPay", 0);
        assertEquals(0, reply.intv("code"));
        Rec p = Money.rows(s, "paymentBill").get(0);
        Activity details = Money.supplierDetails(sup);
        Money.tap(details, R.id.ll_ck_statistics);
        Activity rec = Money.follow(ReconciliationActivity.class).get();
        RecyclerView rv = rec.findViewById(R.id.rv);
        // Four rows are awaited, and row 1 must be the seeded payment, which is the row then
        // opened.
        Money.waitRows(rv, 4);
        assertEquals(p.str("billNo"), ((ItemClickAdapter) rv.getAdapter()).getData().get(1).getBillNo());
        Ui.click(Money.row(rv, 1));
        ActivityController<PayMentDetailsActivity> dc = Money.follow(PayMentDetailsActivity.class);
        Activity d = dc.get();
        Ui.until("the payment", () -> Money.text(d, R.id.tv_fk_price).equals("¥550.00"));
        assertEquals("   银行卡: ¥550.00", Money.text(d, R.id.tv_fk_price_info));
        Money.tap(d, R.id.topbar_right_change_button);
        Activity e = Money.follow(PayMentActivity.class).get();
        Ui.until("the payment's amounts", () -> Money.text(e, R.id.et_bank).equals("550.00"));
        // A discount of 50 on top of the unchanged 550 bank amount no longer matches the 550
        // linked, so the save is refused.
        Ui.type(e, R.id.et_change, "50");
        Money.tap(e, R.id.tv_save);
        Ui.toast("付款金额与关联订单不一致");
        // Bank 500 plus discount 50 equals the linked 550, so the save succeeds; the payment then
        // holds amountReal 500 and preferential 50, and the purchase stays settled.
        Ui.type(e, R.id.et_bank, "500");
        Money.tap(e, R.id.tv_save);
        Ui.toast("保存成功");
        assertEquals(500, p.num("amountReal"), 0);
        assertEquals(50, p.num("preferential"), 0);
        assertEquals(0, p1.num("unOverMoney"), 0);
        assertEquals(0, Money.balance(s, sup), 0);

        Money.back(dc);
        Ui.until("the edited payment", () -> Money.text(d, R.id.tv_fk_price).equals("¥500.00"));
        // The first delete only offers to release the links; tv_ck_cancel1 hides the linked
        // section and puts the full 400 and 150 back as unpaid.
        Money.tap(d, R.id.llt_show_del);
        Ui.click(Money.popup().findViewById(R.id.tv_ck_cancel1));
        Ui.until("the purchases let go", () -> d.findViewById(R.id.ll_guanlian).getVisibility() == View.GONE);
        assertEquals(400, p1.num("unOverMoney"), 0);
        assertEquals(150, p2.num("unOverMoney"), 0);
        // With no links left, the second delete asks for confirmation and removes the payment, so
        // the supplier's balance returns to the 550 of both purchases.
        Money.tap(d, R.id.llt_show_del);
        Ui.click(Ui.dialog("账目信息会发生变化，确定要删除吗?"), "确定");
        Ui.toast("删除单据成功");
        assertTrue(Money.rows(s, "paymentBill").isEmpty());
        assertEquals(550, Money.balance(s, sup), 0);
    }
}
