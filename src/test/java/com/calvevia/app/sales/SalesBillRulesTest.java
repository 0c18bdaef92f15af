/*
 * Drives the formal-sale detail screen against the in-process backend to check a sale's change,
 * delete and permission rules. detail() loads the customer's page and writes two preference
 * strings before opening the detail. bill() re-reads the stored sellBill row under the store lock,
 * which lets the tests poll its open amount, or its absence after a delete. Each test starts from
 * a fresh owner, and some switch to an employee sign-in before opening a screen so that the screen
 * sees that session.
 */
package com.calvevia.app.sales;

import static com.calvevia.app.sales.SalesSteps.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Rec;
import backend.routes.SellRoutes;

import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.BaseBean;
import com.calvevia.app.mvp.ui.activity.market.MarketDetailActivity;
import com.calvevia.app.mvp.ui.activity.market.MarketEditActivity;
import com.calvevia.app.mvp.ui.activity.market.MarketSelGoods1Activity;
import com.calvevia.app.mvp.ui.activity.market.MarketSelGoods2Activity;
import com.calvevia.app.mvp.ui.activity.market.MarketTaskActivity;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.utils.RxSPTool;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The rules a formal sale rests on, from its detail screen (as the customer's statement opens it,
 * canjump 1): a bill another bill's payment settled cannot change until that link is let go (1203),
 * deleting asks the server first and takes the stock and the debt back, and the buttons follow the
 * sales authority codes.
 */
@RunWith(RobolectricTestRunner.class)
public class SalesBillRulesTest {
    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /** the bill's detail as the customer's statement (canjump 1) opens it from the customer's page */
    private static MarketDetailActivity detail(BaseBean<?> bill) {
        customerPage();
        // These are written before the screen is built so that they are in place when it is
        // created.
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "text_type", "销售-多人-编辑");
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "category", "销售");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MarketDetailActivity.class)
                .putExtra("id", bill.getTemp().getBillNo()).putExtra("type", "2").putExtra("canjump", 1);
        MarketDetailActivity d = open(MarketDetailActivity.class, i);
        // The number appearing in mTvNum2 marks the detail as loaded.
        waitFor("the bill", () -> bill.getTemp().getBillNo().equals(text(d, "mTvNum2")));
        return d;
    }

    private static Rec bill(BaseBean<?> b) {
        // Returns null once the bill is deleted, which is what the delete test waits for.
        return read(() -> db().table("sellBill").get(b.getTemp().getBillId()));
    }

    @Test
    public void aBillSettledByAnotherCannotChangeUntilTheLinkIsLetGo() {
        owner();
        BaseBean<?> first = sell(body(2, 50, 0, 80, 0, ""));
        // the second bill takes 150: 50 for itself and the 100 still open of the first
        BaseBean<?> second = sell(body(1, 50, 0, 80, 150, "[" + first.getTemp().getBillId() + "]"));
        // The first bill totals 100 (2 × 50) with nothing paid, and the second bill's 150 covers
        // all of it, so nothing is left open.
        assertEquals(0, SellRoutes.unOverMoney(bill(first)), 0);
        double balance = balance();
        MarketDetailActivity d = detail(first);
        click(d, R.id.tv_ck_formal_edit);
        // Requiring tv_ck_cancel1 tells the linked-bills popup apart from any other popup.
        waitFor("the linked bills", () -> popup() != null && popup().findViewById(R.id.tv_ck_cancel1) != null);
        List<?> linked = ((BaseQuickAdapter<?, ?>) ((RecyclerView) popup().findViewById(R.id.rv)).getAdapter()).getData();
        assertEquals(1, linked.size());
        // RelatedBean's id holds the linking bill's number.
        assertEquals(second.getTemp().getBillNo(), ((com.calvevia.app.mvp.model.bean.RelatedBean) linked.get(0)).getId());
        click(popup().findViewById(R.id.tv_ck_cancel1));
        // Once released, the first bill's whole 100 is open again.
        waitFor("the link let go", () -> SellRoutes.unOverMoney(bill(first)) == 100);
        // the money stays paid: the second bill now has a surplus of 100, the debt is the same
        assertEquals(-100, SellRoutes.unOverMoney(bill(second)), 0);
        assertEquals(balance, balance(), 0);
        // With the link gone, the same button now opens the change popup instead of the
        // linked-bills list.
        click(d, R.id.tv_ck_formal_edit);
        razerdp.basepopup.BasePopupWindow change = field(d, "mBottomPopup");
        waitFor("the change popup", change::isShowing);
        click(change.findViewById(R.id.tv_ck_return));
        razerdp.basepopup.BasePopupWindow pay = field(d, "mSelectPayPopup");
        ((TextView) pay.findViewById(R.id.et_wx)).setText("60");
        click(pay.findViewById(R.id.tv_ck_payment));
        // Paying 60 by WeChat leaves 100 − 60 = 40 open, and the customer's balance falls by the
        // same 60.
        waitFor("the new payment", () -> SellRoutes.unOverMoney(bill(first)) == 40);
        assertEquals(balance - 60, balance(), 0);
    }

    @Test
    public void deletingAskesFirstAndTakesStockAndDebtBack() {
        owner();
        double shirts = stock(shirt);
        double pantsLeft = stock(pants);
        double balance = balance();
        // Three shirts at 40 plus two pants at 70 make 260, and after 20 paid the balance rises by
        // 240.
        BaseBean<?> b = sell(body(3, 40, 2, 70, 20, ""));
        assertEquals(shirts - 3, stock(shirt), 0);
        assertEquals(balance + 240, balance(), 0);
        MarketDetailActivity d = detail(b);
        // The owner sees the delete row.
        assertEquals(View.VISIBLE, d.findViewById(R.id.llt_show_del).getVisibility());
        click(d, R.id.tv_ck_formal_del);
        // Delete asks a question first, and nothing changes until it is confirmed.
        waitFor("the delete question", () -> dialog() != null);
        clickDialog(dialog(), "确定");
        // Both the stored bill and the screen must go, so the loop waits for both.
        waitFor("the bill gone and its screen closed", () -> bill(b) == null && d.isFinishing());
        // Stock and balance return exactly to their values before the sale.
        assertEquals(shirts, stock(shirt), 0);
        assertEquals(pantsLeft, stock(pants), 0);
        assertEquals(balance, balance(), 0);
    }

    @Test
    public void buttonsFollowTheSalesAuthorityCodes() {
        owner();
        // The sale is made as the owner before the switch to an employee, so creating it does not
        // depend on the codes under test.
        BaseBean<?> b = sell(body(1, 50, 1, 80, 130, ""));
        // Each employee sign-in comes before detail() opens a new screen, so every screen reads
        // the codes in force when it is created.
        employee("1903,1904");
        MarketDetailActivity d = detail(b);
        // The test only checks which views each set of codes shows or hides, without assuming what
        // a single code allows.
        assertEquals(View.GONE, d.findViewById(R.id.llt_show_del).getVisibility());
        razerdp.basepopup.BasePopupWindow pop = field(d, "mBottomPopup");
        assertEquals(View.VISIBLE, pop.findViewById(R.id.tv_ck_refund).getVisibility());
        assertEquals(View.GONE, pop.findViewById(R.id.tv_ck_return).getVisibility());
        employee("1908,2101");
        MarketDetailActivity d2 = detail(b);
        assertEquals(View.VISIBLE, d2.findViewById(R.id.llt_show_del).getVisibility());
        razerdp.basepopup.BasePopupWindow pop2 = field(d2, "mBottomPopup");
        assertEquals(View.GONE, pop2.findViewById(R.id.tv_ck_refund).getVisibility());
        assertEquals(View.VISIBLE, pop2.findViewById(R.id.tv_ck_return).getVisibility());
        // A market task is created for the customer through the service, and the response data is
        // its id as a Number.
        long taskId = ((Number) sales().addMarketTask("" + customerId).blockingFirst().getData()).longValue();
        Intent toTask = new Intent(RuntimeEnvironment.getApplication(), MarketTaskActivity.class).putExtra("id", "" + taskId);
        employee("1902,1904");
        // The merge button is hidden for 1902,1904 and shown for 1901.
        assertEquals(View.GONE, open(MarketTaskActivity.class, toTask).findViewById(R.id.tv_ck_merge).getVisibility());
        employee("1901");
        assertEquals(View.VISIBLE, open(MarketTaskActivity.class, toTask).findViewById(R.id.tv_ck_merge).getVisibility());
    }

    @Test
    public void adjustingTheGoodsOfASaleMovesStockByTheDifference() {
        owner();
        BaseBean<?> b = sell(body(1, 50, 1, 80, 130, ""));
        // The shirt stock is taken after the sale, so the later check measures only the
        // adjustment.
        double shirts = stock(shirt);
        MarketDetailActivity d = detail(b);
        click(d, R.id.tv_ck_formal_edit);
        razerdp.basepopup.BasePopupWindow change = field(d, "mBottomPopup");
        waitFor("the change popup", change::isShowing);
        // tv_ck_refund in the change popup leads to the goods-editing form.
        click(change.findViewById(R.id.tv_ck_refund));
        MarketEditActivity edit = follow(MarketEditActivity.class);
        waitFor("the bill's goods", () -> text(edit, "mTvNum").equals("总数量: 2"));
        // Adding shirts on the edit form raises the total from 2 to 4.
        pick(edit, MarketSelGoods1Activity.class, MarketSelGoods2Activity.class, 0, 2);
        waitFor("totals", () -> text(edit, "mTvNum").equals("总数量: 4"));
        click(edit, R.id.tv_ck_purchase);
        waitFor("the adjusted bill", () -> bill(b).lng("sellNum") == 4);
        // Stock drops by only the 2 added shirts, not by the bill's new total of 4, and one change
        // record is stored.
        assertEquals(shirts - 2, stock(shirt), 0);
        assertEquals(1, read(() -> db().table("sellBillChange").all()).size());
    }

    @Test
    public void aBillAReceiptSettledCannotChangeUntilTheReceiptLetsGo() {
        owner();
        BaseBean<?> b = sell(body(2, 50, 0, 80, 0, ""));
        String id = b.getTemp().getBillId();
        com.calvevia.app.mvp.model.api.service.SalesService money = com.jess.arms.utils.ArmsUtils
                .obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainRetrofitService(com.calvevia.app.mvp.model.api.service.SalesService.class);
        // A receipt is posted straight through the app's SalesService for this bill's id and
        // number, and it must answer code 0.
        assertEquals(0, money.receiptBill("" + customerId, "", "", "[" + id + "]", "[\"" + b.getTemp().getBillNo() + "\"]",
                "100", "0", "100", "0", "0", "0", "0").blockingFirst().getCode());
        // The receipt settles the bill's whole 100.
        assertEquals(0, SellRoutes.unOverMoney(bill(b)), 0);
        MarketDetailActivity d = detail(b);
        click(d, R.id.tv_ck_formal_edit);
        waitFor("the linked receipt", () -> popup() != null && popup().findViewById(R.id.tv_ck_cancel1) != null);
        // The popup title names a receipt as the reason the bill is locked.
        assertEquals("原因:已被收款单", ((TextView) popup().findViewById(R.id.tv_title)).getText().toString());
        click(popup().findViewById(R.id.tv_ck_cancel1));
        waitFor("the receipt let go", () -> SellRoutes.unOverMoney(bill(b)) == 100);
        // Once the receipt lets go, the server reports the bill as changeable.
        assertEquals(0, sales().checkMarketBillCanChange(id).blockingFirst().getCode());
    }
}
