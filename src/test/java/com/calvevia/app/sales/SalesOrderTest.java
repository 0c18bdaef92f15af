package com.calvevia.app.sales;

import static com.calvevia.app.sales.SalesSteps.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Rec;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.ClientDetailsActivity;
import com.calvevia.app.mvp.ui.activity.market.MarketDetailActivity;
import com.calvevia.app.mvp.ui.activity.market.MarketSelGoods1Activity;
import com.calvevia.app.mvp.ui.activity.market.MarketSelGoods2Activity;
import com.calvevia.app.mvp.ui.activity.market.MarketSingleActivity;
import com.calvevia.app.support.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** J20: a sale to one customer, from the customer's page to the stored bill and its detail. */
@RunWith(RobolectricTestRunner.class)
public class SalesOrderTest {
    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void singleSaleOfTwoGoodsLowersStockAndRaisesTheBalance() {
        signIn("ALL");
        double shirtBefore = stock(shirt);
        double pantsBefore = stock(pants);
        double balanceBefore = balance();
        MarketSingleActivity sale = fromClient(R.id.ll_ck_xs_individual, MarketSingleActivity.class);
        waitFor("the first warehouse", () -> count(sale, R.id.rv1) == 1);
        pick(sale, MarketSelGoods1Activity.class, MarketSelGoods2Activity.class, 0, 2);
        pick(sale, MarketSelGoods1Activity.class, MarketSelGoods2Activity.class, 1, 1);
        waitFor("totals", () -> text(sale, "mTvNum").equals("总数量: 3"));
        assertEquals("¥180.00", text(sale, "mTvPrice"));
        click(sale, R.id.tv_ck_purchase);
        razerdp.basepopup.BasePopupWindow pay = field(sale, "mSelectPayPopup");
        ((TextView) pay.findViewById(R.id.et_favorable)).setText("10");
        ((TextView) pay.findViewById(R.id.et_wx)).setText("100");
        click(pay.findViewById(R.id.tv_ck_payment));
        MarketDetailActivity detail = follow(MarketDetailActivity.class);
        waitFor("the bill", () -> text(detail, "mTvNum2").startsWith("XS"));
        Rec bill = rows("sellBill").get(rows("sellBill").size() - 1);
        assertEquals(bill.str("billNo"), text(detail, "mTvNum2"));
        assertEquals("¥180.00", text(detail, "mTvPrice"));
        assertEquals(2, bill.recs("storehouseList").get(0).recs("goodsList").size());
        assertEquals(shirtBefore - 2, stock(shirt), 0);
        assertEquals(pantsBefore - 1, stock(pants), 0);
        assertEquals(balanceBefore + 70, balance(), 0);
    }
}
