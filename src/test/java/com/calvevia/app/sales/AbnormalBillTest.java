/*
 * Checks that a sale priced under the customer's level price shows up among the abnormal bills
 * while a sale at level price does not. It then opens the bill's detail, compares the two prices,
 * removes the bill and confirms that only the listing goes. listed() and has() read whatever the
 * list adapter holds at that moment, so every check on them runs inside waitFor.
 */
package com.calvevia.app.sales;

import static com.calvevia.app.sales.SalesSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.AbnormaBean;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.ui.activity.AbnormalActivity;
import com.calvevia.app.mvp.ui.activity.AbnormalDetailsActivity;
import com.calvevia.app.support.TestBackend;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * A sale below the customer's level price is listed as abnormal; its detail shows the goods
 * with both prices, and removing it takes it off the list (the bill itself stays).
 */
@RunWith(RobolectricTestRunner.class)
public class AbnormalBillTest {
    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @SuppressWarnings("unchecked")
    private static List<AbnormaBean.ListBean> listed(AbnormalActivity a) {
        // The cast is unchecked, and getData returns the adapter's current rows, which stay empty
        // until the screen's request answers.
        return ((BaseQuickAdapter<AbnormaBean.ListBean, ?>) ((RecyclerView) a.findViewById(R.id.rv)).getAdapter()).getData();
    }

    /**
     * This is a linear scan that matches on bill number, so billNo must not be null.
     */
    private static boolean has(AbnormalActivity a, String billNo) {
        for (AbnormaBean.ListBean b : listed(a)) {
            if (billNo.equals(b.getBillNo())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aSaleBelowTheLevelPriceIsListedUntilRemoved() {
        owner();
        // One shirt at 50 and one pants at 80 equal each goods' seeded level price, so this bill
        // is not abnormal.
        BaseBean<?> fair = sell(body(1, 50, 1, 80, 0, ""));
        // Two shirts at 40 fall under the shirt's level price of 50.
        BaseBean<?> cheap = sell(body(2, 40, 1, 80, 0, ""));
        String no = cheap.getTemp().getBillNo();
        AbnormalActivity list = open(AbnormalActivity.class, new Intent(RuntimeEnvironment.getApplication(), AbnormalActivity.class));
        waitFor("the abnormal bills", () -> has(list, no));
        // This check is only meaningful after the cheap bill has appeared, which proves the list
        // has loaded.
        assertTrue(!has(list, fair.getTemp().getBillNo()));
        int pos = 0;
        // This cannot run past the end because has() has just found the number.
        while (!no.equals(listed(list).get(pos).getBillNo())) {
            pos++;
        }
        row(list.findViewById(R.id.rv), pos);
        AbnormalDetailsActivity detail = follow(AbnormalDetailsActivity.class);
        assertEquals("销售单号:" + no, text(detail, "mTvNum"));
        waitFor("its goods", () -> count(detail, R.id.rv) == 1);
        AbnormaBean.GoodsMainListBean goods = (AbnormaBean.GoodsMainListBean)
                ((BaseQuickAdapter<?, ?>) ((RecyclerView) detail.findViewById(R.id.rv)).getAdapter()).getData().get(0);
        assertEquals("A100", goods.getGoodsNo());
        // The customer price of 50 is the seeded level price for a level-1 customer, and 40 is the
        // price actually sold at.
        assertEquals(50, goods.getCustomerPrice().doubleValue(), 0);
        assertEquals(40, goods.getSellPrice().doubleValue(), 0);
        click(detail, R.id.tv_ck_remove);
        clickDialog(dialog(), "确定");
        waitToast("移除异常单据成功");
        assertTrue(detail.isFinishing());
        // The list reloads only when it comes back to the front, so it is paused and resumed
        // through its stored controller.
        resume(list);
        waitFor("the list without it", () -> !has(list, no));
        // The sellBill row is still there with its number, so removal only affected the abnormal
        // list.
        assertEquals(no, read(() -> db().table("sellBill").get(cheap.getTemp().getBillId())).str("billNo"));
    }
}
