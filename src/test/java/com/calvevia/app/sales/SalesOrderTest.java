/*
 * Runs the single-customer sale screen from the customer's page through goods picking and payment
 * to the stored bill and its detail. Each test checks stock, the customer's balance and the stored
 * sellBill rows against values read before it starts. Goods are added with pick(), which returns
 * to the form, and totals are read from the form's mTvNum field once they settle.
 */
package com.calvevia.app.sales;

import static com.calvevia.app.sales.SalesSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Rec;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.market.MarketDetailActivity;
import com.calvevia.app.mvp.ui.activity.market.MarketSelGoods1Activity;
import com.calvevia.app.mvp.ui.activity.market.MarketSelGoods2Activity;
import com.calvevia.app.mvp.ui.activity.market.MarketSingleActivity;
import com.calvevia.app.support.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A sale to one customer, from the customer's page to the stored bill and its detail. */
@RunWith(RobolectricTestRunner.class)
public class SalesOrderTest {
    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void singleSaleOfTwoGoodsLowersStockAndRaisesTheBalance() {
        owner();
        double shirtBefore = stock(shirt);
        double pantsBefore = stock(pants);
        double balanceBefore = balance();
        MarketSingleActivity sale = fromClient(R.id.ll_ck_xs_individual, MarketSingleActivity.class);
        // pick() uses row 0 of rv1, so the warehouse row has to exist first.
        waitFor("the first warehouse", () -> count(sale, R.id.rv1) == 1);
        // Row 0 is the shirt, picked twice; row 1 is the pants, picked once; together they make
        // the total of 3.
        pick(sale, MarketSelGoods1Activity.class, MarketSelGoods2Activity.class, 0, 2);
        pick(sale, MarketSelGoods1Activity.class, MarketSelGoods2Activity.class, 1, 1);
        waitFor("totals", () -> text(sale, "mTvNum").equals("总数量: 3"));
        // The total shown is taken before paying so it can be compared with the detail and the
        // stored bill.
        String total = text(sale, "mTvPrice");
        click(sale, R.id.tv_ck_purchase);
        razerdp.basepopup.BasePopupWindow pay = field(sale, "mSelectPayPopup");
        ((TextView) pay.findViewById(R.id.et_favorable)).setText("10");
        ((TextView) pay.findViewById(R.id.et_wx)).setText("100");
        // The payment popup gets a discount of 10 and 100 paid by WeChat.
        click(pay.findViewById(R.id.tv_ck_payment));
        MarketDetailActivity detail = follow(MarketDetailActivity.class);
        waitFor("the bill", () -> text(detail, "mTvNum2").startsWith("XS"));
        // The newest bill is taken as the last row of the table.
        Rec bill = rows("sellBill").get(rows("sellBill").size() - 1);
        assertEquals(bill.str("billNo"), text(detail, "mTvNum2"));
        assertEquals(total, text(detail, "mTvPrice"));
        // The stored sellMoney, formatted with Twoplaces and prefixed with ¥, must match the
        // form's total text.
        assertEquals(total, "¥" + com.calvevia.app.utils.RxStTool.Twoplaces(bill.num("sellMoney")));
        assertEquals(3, bill.lng("sellNum"));
        // Both goods sit in the one warehouse entry as two goods lines.
        assertEquals(2, bill.recs("storehouseList").get(0).recs("goodsList").size());
        assertEquals(shirtBefore - 2, stock(shirt), 0);
        assertEquals(pantsBefore - 1, stock(pants), 0);
        // the debt grows by the total less the discount (10) and what was paid (100)
        assertEquals(balanceBefore + bill.num("sellMoney") - 110, balance(), 0.001);
    }

    @Test
    public void aGoodsWhoseColourSizeStoppedSellingIsRefused() {
        owner();
        double before = stock(shirt);
        int bills = rows("sellBill").size();
        MarketSingleActivity sale = fromClient(R.id.ll_ck_xs_individual, MarketSingleActivity.class);
        waitFor("the first warehouse", () -> count(sale, R.id.rv1) == 1);
        pick(sale, MarketSelGoods1Activity.class, MarketSelGoods2Activity.class, 0, 1);
        waitFor("totals", () -> text(sale, "mTvNum").equals("总数量: 1"));
        // Red M of the shirt is made unsellable after it was picked, so the form still holds it
        // when paying.
        sellable(shirt, red, sizeM, false);
        try {
            click(sale, R.id.tv_ck_purchase);
            razerdp.basepopup.BasePopupWindow pay = field(sale, "mSelectPayPopup");
            click(pay.findViewById(R.id.tv_ck_payment));
            // Waiting for a dialog that contains rv1 tells the refusal list apart from other
            // dialogs.
            waitFor("the refused goods", () -> dialog() != null && dialog().findViewById(R.id.rv1) != null);
            List<?> lines = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                    ((RecyclerView) dialog().findViewById(R.id.rv1)).getAdapter()).getData();
            assertEquals("【货号:A100】商品规格有变动", lines.get(0));
        } finally {
            // The flag is reset in finally, so it is restored even if an assertion in the try
            // fails.
            sellable(shirt, red, sizeM, true);
        }
        // No bill is stored and stock is unchanged, so the refusal happened before anything was
        // saved.
        assertEquals(bills, rows("sellBill").size());
        assertEquals(before, stock(shirt), 0);
    }

    @Test
    public void aDraftKeepsTheGoodsWithoutMovingStockOrDebt() {
        owner();
        MarketSingleActivity sale = fromClient(R.id.ll_ck_xs_individual, MarketSingleActivity.class);
        waitFor("the first warehouse", () -> count(sale, R.id.rv1) == 1);
        pick(sale, MarketSelGoods1Activity.class, MarketSelGoods2Activity.class, 1, 2);
        waitFor("totals", () -> text(sale, "mTvNum").equals("总数量: 2"));
        click(sale, R.id.tv_ck_draft);
        waitToast("暂存销售单成功");
        // The fresh owner has no other bills, so row 0 is the draft.
        Rec draft = rows("sellBill").get(0);
        assertTrue(draft.bool("roughDraft"));
        assertEquals(2, draft.lng("sellNum"));
        // The new owner starts from zero stock and zero debt, so checking for zero proves that the
        // draft moved neither.
        assertEquals(0, stock(pants), 0);
        assertEquals(0, balance(), 0);
    }
}
