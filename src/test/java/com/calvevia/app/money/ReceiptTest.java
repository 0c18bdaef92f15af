package com.calvevia.app.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.SalesPayActivity;
import com.calvevia.app.mvp.ui.activity.SalesWaitPayActivity;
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
 * J24 receipts from clients: Home → Book → client → 我要收款, linking the client's unpaid sales,
 * and the receipt's detail screen: edit after the change check, delete through billMix.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void j24_aReceiptSettlesTwoLinkedSalesAndLowersTheBalance() {
        Session s = Money.owner();
        Rec c = Money.partner(s, 1, "张三");
        Rec s1 = Money.sale(s, c, "XS1", 300, Money.today());
        Rec s2 = Money.sale(s, c, "XS2", 200, Money.today());
        Activity details = Money.clientFromHome(c);
        Ui.click(details, R.id.ll_ck_shoukuan);
        ActivityController<SalesWaitPayActivity> pay = Money.follow(SalesWaitPayActivity.class);
        Activity w = pay.get();
        Ui.click(w, R.id.tv_ck_add_pay);
        Activity pick = Money.follow(SalesPayActivity.class).get();
        RecyclerView bills = pick.findViewById(R.id.rv);
        Money.waitRows(bills, 2);
        Ui.click(Money.row(bills, 0).findViewById(R.id.tv_sel));
        Ui.click(Money.row(bills, 1).findViewById(R.id.tv_sel));
        Ui.click(pick, R.id.tv_save);
        assertTrue(pick.isFinishing());
        Money.back(pay);
        assertEquals("¥500.00", Money.text(w, R.id.tv_total_price));
        Ui.type(w, R.id.et_change, "10");
        Ui.click(w, R.id.ll_item4);
        assertEquals("490.00", Money.text(w, R.id.et_cash));
        assertEquals("本单欠款:¥0.00", Money.text(w, R.id.tv_price2));
        Ui.type(w, R.id.et_node, "月结");
        Ui.click(w, R.id.tv_save);
        Ui.toast("保存成功");
        assertTrue(w.isFinishing());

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
}
