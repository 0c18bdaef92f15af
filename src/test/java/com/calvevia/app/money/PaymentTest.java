package com.calvevia.app.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.PayMentActivity;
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
 * J25 payments to suppliers: supplier details → 我要付款, linking the supplier's unpaid purchases
 * (which count as settled once a payment links them).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void j25_aPaymentSettlesTwoPurchasesSplitOverTwoChannels() {
        Session s = Money.owner();
        Rec sup = Money.partner(s, 2, "华南布行");
        Rec p1 = Money.purchase(s, sup, "CG1", 400, Money.today());
        Rec p2 = Money.purchase(s, sup, "CG2", 150.5, Money.today());
        Activity details = Money.supplierDetails(sup);
        Ui.click(details, R.id.ll_ck_fukuan);
        ActivityController<PayMentActivity> pay = Money.follow(PayMentActivity.class);
        Activity w = pay.get();
        Ui.click(w, R.id.tv_ck_add_pay);
        Activity pick = Money.follow(SalesPayActivity.class).get();
        RecyclerView bills = pick.findViewById(R.id.rv);
        Money.waitRows(bills, 2);
        Ui.click(Money.row(bills, 0).findViewById(R.id.tv_sel));
        Ui.click(Money.row(bills, 1).findViewById(R.id.tv_sel));
        Ui.click(pick, R.id.tv_save);
        Money.back(pay);
        assertEquals("¥550.50", Money.text(w, R.id.tv_total_price));
        Ui.type(w, R.id.et_bank, "500");
        Ui.type(w, R.id.et_wx, "50.5");
        assertEquals("已付:¥550.50", Money.text(w, R.id.tv_price1));
        Ui.click(w, R.id.tv_save);
        Ui.toast("保存成功");
        assertTrue(w.isFinishing());

        Rec p = Money.rows(s, "paymentBill").get(0);
        assertEquals(550.5, p.num("amountReal"), 0);
        assertEquals(500, p.num("bankPay"), 0);
        assertEquals(50.5, p.num("wxPay"), 0);
        assertEquals(0, p1.num("unOverMoney"), 0);
        assertEquals(0, p2.num("unOverMoney"), 0);
        assertEquals(4, p1.intv("orderStatus"));
        assertEquals(0, Money.balance(s, sup), 0);
    }
}
