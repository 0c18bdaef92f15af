package com.calvevia.app.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.ReduceAddActivity;
import com.calvevia.app.support.Session;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.support.Ui;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Rec;

import java.util.List;

/**
 * J26 money refund bills: to a client (client details → 退款) and from a supplier (supplier
 * details → 退款); a refund raises the balance again.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void j26_refundsToAClientAndFromASupplierRaiseTheirBalances() {
        Session s = Money.owner();
        Rec c = Money.partner(s, 1, "张三");
        Rec sup = Money.partner(s, 2, "华南布行");
        Activity details = Money.clientFromHome(c);
        Ui.click(details, R.id.ll_ck_tuikuan);
        Activity add = Money.follow(ReduceAddActivity.class).get();
        assertEquals("张三-销售退款", ((com.qmuiteam.qmui.widget.QMUITopBar) add.findViewById(R.id.topbar)).getTitle().toString());
        Ui.type(add, R.id.et_cash, "30");
        Ui.type(add, R.id.et_wx, "12.5");
        Ui.type(add, R.id.et_node, "退多收的钱");
        Ui.click(add, R.id.tv_save);
        Ui.toast("保存成功");
        assertTrue(add.isFinishing());

        Activity sd = Money.supplierDetails(sup);
        Ui.click(sd, R.id.ll_ck_tuikuan);
        Activity back = Money.follow(ReduceAddActivity.class).get();
        Ui.type(back, R.id.et_bank, "80");
        Ui.click(back, R.id.tv_save);
        Ui.until("the supplier's refund saved", back::isFinishing);

        List<Rec> refunds = Money.rows(s, "refundmentBill");
        assertEquals(1, refunds.size());
        assertEquals(42.5, refunds.get(0).num("amountReal"), 0);
        assertEquals(30, refunds.get(0).num("cashPay"), 0);
        assertEquals("退多收的钱", refunds.get(0).str("billRemark"));
        assertEquals(42.5, Money.balance(s, c), 0);
        Rec fromSupplier = Money.rows(s, "purchaseRefundmentBill").get(0);
        assertEquals(80, fromSupplier.num("amountReal"), 0);
        assertEquals(sup.lng("id"), fromSupplier.lng("suppliersId"));
        assertEquals(80, Money.balance(s, sup), 0);
    }
}
