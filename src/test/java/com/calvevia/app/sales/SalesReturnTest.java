/*
 * Runs the sales-return form from the customer's page through goods picking and refund to the
 * stored sellRefundBill and its detail. The test reads stock and balance before it starts and
 * compares them with their values after the return. It also checks that an over-large refund is
 * refused before a smaller one is accepted.
 */
package com.calvevia.app.sales;

import static com.calvevia.app.sales.SalesSteps.*;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import backend.Rec;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnDetailActivity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnSelGoods1Activity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnSelGoods2Activity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketSingleReturnActivity;
import com.calvevia.app.support.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Goods a customer brings back, from the customer's page to the stored return and its detail. */
@RunWith(RobolectricTestRunner.class)
public class SalesReturnTest {
    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void returnOfTwoGoodsRaisesStockAndLowersTheBalance() {
        owner();
        double shirts = stock(shirt);
        double trousers = stock(pants);
        double balance = balance();
        // The return form is opened from the customer page's return entry.
        MarketSingleReturnActivity form = fromClient(R.id.ll_ck_th_return, MarketSingleReturnActivity.class);
        waitFor("the first warehouse", () -> count(form, R.id.rv1) == 1);
        // One shirt (row 0) and one pants (row 1) are picked, giving a total of 2.
        pick(form, MarketReturnSelGoods1Activity.class, MarketReturnSelGoods2Activity.class, 0, 1);
        pick(form, MarketReturnSelGoods1Activity.class, MarketReturnSelGoods2Activity.class, 1, 1);
        waitFor("totals", () -> text(form, "mTvNum").equals("总数量: 2"));
        click(form, R.id.tv_ck_purchase);
        razerdp.basepopup.BasePopupWindow pay = field(form, "mSelectPayPopup");
        ((TextView) pay.findViewById(R.id.et_cash)).setText("500");
        click(pay.findViewById(R.id.tv_ck_payment));
        // A refund of 500 is refused with this toast, and the form stays open with the same popup.
        waitToast("退款金额不能超过订单金额");
        ((TextView) pay.findViewById(R.id.et_cash)).setText("30");
        // A refund of 30 is accepted and leads to the return's detail screen.
        click(pay.findViewById(R.id.tv_ck_payment));
        MarketReturnDetailActivity detail = follow(MarketReturnDetailActivity.class);
        // The XT prefix marks the bill number as loaded on the detail.
        waitFor("the return", () -> text(detail, "mTvNum2").startsWith("XT"));
        List<Rec> returns = rows("sellRefundBill");
        // The newest return is taken as the last row of the table.
        Rec bill = returns.get(returns.size() - 1);
        assertEquals(bill.str("billNo"), text(detail, "mTvNum2"));
        assertEquals(2, bill.recs("storehouseList").get(0).recs("goodsList").size());
        // Each returned goods raises its stock by one.
        assertEquals(shirts + 1, stock(shirt), 0);
        assertEquals(trousers + 1, stock(pants), 0);
        // the customer is owed the return's total less the 30 refunded at once
        assertEquals(balance - (bill.num("sellMoney") - 30), balance(), 0.001);
    }
}
