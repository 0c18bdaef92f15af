/*
 * Tests the day's takings screen and the amount report over dates against bills saved through the
 * backend, the same way the bill screens send them. Each test builds a fresh ReportSteps owner
 * with its clients, supplier and goods, saves bills and money documents, and then opens the
 * screens from 我的. The expected figures are sums of those bills, and a click on a day row must
 * start the day screen with that date. Employees signed in with a given authority see the purchase
 * variant, or find that rows for receipts and refunds will not open.
 */
package com.calvevia.app.reports;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.ExpensesActivity;
import com.calvevia.app.mvp.ui.activity.SalesDegreeActivity;
import com.calvevia.app.support.Session;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.support.Ui;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import static com.calvevia.app.reports.ReportSteps.text;
import static org.junit.Assert.assertEquals;

/** The day's takings (我的 → 今日销售, 2105) and the amount report over dates (2106 / 更多时间). */
@RunWith(RobolectricTestRunner.class)
public class SalesReportsTest {

    @BeforeClass
    public static void backend() {
        // Starts the backend before the first test builds its fixtures.
        TestBackend.start();
    }

    @Test
    public void todaysTakingsAndTheAmountsOverThreeMonths() {
        ReportSteps s = new ReportSteps();
        // 张三 buys 2 shirts at 50 and 1 pants at 80 (180), paid 100 WeChat and 80 cash. 李四 buys 3
        // shirts (150), paid 50 Alipay. 张三 returns 1 shirt for 50 cash. The purchase bill is not
        // part of the sales figures.
        s.bill("sellBill", s.zhang, "", 100, 0, 80, s.line(s.shirt, 2, 50), s.line(s.pants, 1, 80));
        s.bill("sellBill", s.li, "", 0, 50, 0, s.line(s.shirt, 3, 50));
        s.bill("sellRefundBill", s.zhang, "", 0, 0, 50, s.line(s.shirt, 1, 50));
        s.bill("purchaseBill", s.supplier, "", 0, 0, 200, s.line(s.shirt, 10, 20));
        String before = LocalDate.now().minusDays(40).toString();
        // A sale 40 days earlier, 2 pants for 160 and unpaid, which only the report over dates
        // includes.
        s.bill("sellBill", s.li, before, 0, 0, 0, s.line(s.pants, 2, 80));

        Ui.click(ReportSteps.mine().findViewById(R.id.llt_sell));
        Activity day = ReportSteps.follow(ExpensesActivity.class);
        Ui.until("the day's totals", () -> !text(day, R.id.tv_sales_price).isEmpty());
        // Sales 180 + 150 = 330 over 2 + 1 + 3 = 6 pieces. Received 100 + 80 + 50 = 230, refunded
        // 50, so the cash result is 230 − 50 = 180.
        assertEquals("¥ 330", text(day, R.id.tv_sales_price));
        assertEquals("6", text(day, R.id.tv_sales_num));
        assertEquals("¥ 50", text(day, R.id.tv_return_price));
        assertEquals("1", text(day, R.id.tv_return_num));
        assertEquals("¥ 230", text(day, R.id.tv_pay_price1));
        assertEquals("¥ 50", text(day, R.id.tv_pay_price2));
        assertEquals("180元", text(day, R.id.tv_cash_pay_result));
        assertEquals("100", text(day, R.id.tv_wx_in));
        assertEquals("50", text(day, R.id.tv_al_in));
        assertEquals("80", text(day, R.id.tv_cash_in));
        assertEquals("50", text(day, R.id.tv_cash_out));
        // 张三 with his sale and return, 李四 with hers
        List<View> rows = ReportSteps.rows(day.findViewById(R.id.rv), 5);
        assertEquals("张三", text(rows.get(0), R.id.tv_name2));
        assertEquals("销售单", text(rows.get(1), R.id.tv_title));
        assertEquals("180", text(rows.get(1), R.id.tv_item1_price));
        assertEquals("180", text(rows.get(1), R.id.tv_item4_price));
        assertEquals("退货单", text(rows.get(2), R.id.tv_title));
        assertEquals("李四", text(rows.get(3), R.id.tv_name2));
        assertEquals("3", text(rows.get(4), R.id.tv_item2_price));

        Ui.click(day, R.id.llt_ck_more_time);
        Activity more = ReportSteps.follow(SalesDegreeActivity.class);
        Ui.until("the totals", () -> !text(more, R.id.tv_num1).isEmpty());
        // 330 today plus the earlier 160 gives 490 over 8 pieces. Receipts stay at 230 because the
        // earlier sale was unpaid.
        assertEquals("销售额: ¥490", text(more, R.id.tv_num1));
        assertEquals("销售量: 8", text(more, R.id.tv_num2));
        assertEquals("收款额: ¥230", text(more, R.id.tv_num5));
        List<View> days = ReportSteps.rows(more.findViewById(R.id.rv1), 2);
        assertEquals("330", text(days.get(0), R.id.tv_item1_price));
        assertEquals("160", text(days.get(1), R.id.tv_item1_price));
        // a day opens that day's takings
        Ui.click(days.get(1));
        Intent older = Ui.started(ExpensesActivity.class);
        // The earlier day row opens the day screen with that date and type "1".
        assertEquals(before, older.getStringExtra("time"));
        assertEquals("1", older.getStringExtra("type"));
        // the switch row shows the clients instead, largest sales first
        Ui.click(days.get(0).findViewById(R.id.llt_ck_switch));
        RecyclerView rv2 = more.findViewById(R.id.rv2);
        assertEquals(View.VISIBLE, rv2.getVisibility());
        List<View> clients = ReportSteps.rows(rv2, 2);
        // 李四 leads with 150 + 160 = 310, ahead of 张三's 180. His second figure, 50, matches his
        // return.
        assertEquals("李四", text(clients.get(0), R.id.tv_name2));
        assertEquals("310", text(clients.get(0), R.id.tv_item1_price));
        assertEquals("张三", text(clients.get(1), R.id.tv_name2));
        assertEquals("50", text(clients.get(1), R.id.tv_item2_price));
    }

    @Test
    public void anEmployeeWith2106SeesThePurchaseAmountsAndAnEmptyDayShowsNoData() {
        ReportSteps s = new ReportSteps();
        // Purchases 10 shirts at 20 (200) paid in cash, and returns 1 for 20 to Alipay.
        s.bill("purchaseBill", s.supplier, "", 0, 0, 200, s.line(s.shirt, 10, 20));
        s.bill("purchaseRefundBill", s.supplier, "", 0, 20, 0, s.line(s.shirt, 1, 20));
        Session.signedInEmployee(s.session.phone, "[2106]");
        View me = ReportSteps.mine();
        assertEquals(View.GONE, me.findViewById(R.id.llt_sell).getVisibility());
        Ui.click(me.findViewById(R.id.ll_ck2));
        Activity more = ReportSteps.follow(SalesDegreeActivity.class);
        Ui.until("the totals", () -> !text(more, R.id.tv_num1).isEmpty());
        // An employee with only 2106 has no llt_sell but reaches the report through ll_ck2, which
        // shows purchase figures instead of sales.
        assertEquals("采购额: ¥200", text(more, R.id.tv_num1));
        assertEquals("采购量: 10", text(more, R.id.tv_num2));
        assertEquals("退货额: ¥20", text(more, R.id.tv_num3));
        assertEquals("付款额: ¥200", text(more, R.id.tv_num5));
        assertEquals("退款额: ¥20", text(more, R.id.tv_num6));
        Ui.click(ReportSteps.rows(more.findViewById(R.id.rv1), 1).get(0));
        Activity day = ReportSteps.follow(ExpensesActivity.class);
        Ui.until("the day's totals", () -> !text(day, R.id.tv_sales_price).isEmpty());
        assertEquals("采购额", text(day, R.id.tv_title1));
        assertEquals("¥ 200", text(day, R.id.tv_sales_price));
        assertEquals("200", text(day, R.id.tv_cash_out));
        assertEquals("20", text(day, R.id.tv_al_in));
        // Money in minus money out: 20 − 200 = −180.
        assertEquals("-180元", text(day, R.id.tv_cash_pay_result));
        assertEquals(View.GONE, day.findViewById(R.id.llt_ck_more_time).getVisibility());

        // A day with no bills, opened with type "2", shows the no-data view and hides the totals
        // block. The date shows as month and zero-padded day.
        Intent empty = new Intent(day, ExpensesActivity.class).putExtra("type", "2").putExtra("time", "2020-03-05");
        Activity none = Robolectric.buildActivity(ExpensesActivity.class, empty).setup().get();
        Ui.until("no data", () -> none.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertEquals("3月05日", text(none, R.id.tv_time));
        assertEquals(View.GONE, none.findViewById(R.id.llt_show1).getVisibility());
    }

    @Test
    public void theDaysReceiptsAndRefundsCountAndTheirPagesNeedTheirAuthority() {
        ReportSteps s = new ReportSteps();
        // An unpaid sale of 100, then a receipt of 60 by WeChat and a refund of 15 by bank
        // transfer, both dated today.
        s.bill("sellBill", s.zhang, "", 0, 0, 0, s.line(s.shirt, 2, 50));
        String today = LocalDate.now().toString();
        ReportSteps.ok(ReportSteps.form("PUT", "receiptBill", "customerId=" + s.zhang + "&moneyDate=" + today
                + "&billRemark=&relevanceSellBillIds=&relevanceSellBillNos=&amountReal=60&preferential=0&wxPay=60"
                + "&aliPay=0&bankPay=0&cashPay=0&otherPay=0"));
        ReportSteps.ok(ReportSteps.form("PUT", "refundmentBill", "customerId=" + s.zhang + "&moneyDate=" + today
                + "&billRemark=&amountReal=15&wxPay=0&aliPay=0&bankPay=15&cashPay=0&otherPay=0"));
        Session.signedInEmployee(s.session.phone, "[2105]");
        Ui.click(ReportSteps.mine().findViewById(R.id.llt_sell));
        Activity day = ReportSteps.follow(ExpensesActivity.class);
        List<View> rows = ReportSteps.rows(day.findViewById(R.id.rv), 4);
        assertEquals("¥ 60", text(day, R.id.tv_pay_price1));
        assertEquals("¥ 15", text(day, R.id.tv_pay_price2));
        assertEquals("15", text(day, R.id.tv_bank_out));
        // 60 received minus 15 refunded gives 45.
        assertEquals("45元", text(day, R.id.tv_cash_pay_result));
        assertEquals("收款60", text(rows.get(1), R.id.tv_price));
        assertEquals("退款 15", text(rows.get(2), R.id.tv_price));
        // without 2101 / 2103 the receipt's and the refund's pages stay shut
        Ui.click(rows.get(1));
        Ui.toast("权限不足,无法查看");
        // Clears the recorded toasts, so the second expectation can only be met by the toast from
        // the second tap.
        ShadowToast.reset();
        Ui.click(rows.get(2));
        Ui.toast("权限不足,无法查看");
    }
}
