/*
 * Drives the client statistics screen and the client sales analysis under Robolectric against the
 * test backend. The first test checks the day-grouped rows with their running balance, the header
 * totals and the goods list, and then a type filter after returning. The second checks that a sort
 * with an empty search word brings the goods list back after a search found nothing. The third
 * checks the unsettled-sales filter and the orders tab that an employee sees. Rows are read
 * through the ItemClickAdapter data as well as the views.
 */
package com.calvevia.app.money;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.ClickEntity;
import com.calvevia.app.mvp.ui.activity.ClientSalesActivity;
import com.calvevia.app.mvp.ui.activity.ReconciliationActivity;
import com.calvevia.app.mvp.ui.adapter.ItemClickAdapter;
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
 * Reconciliation and client sales analysis: client details → 销售统计 (the bills day by day
 * with the running balance and the totals) → 销售额 (the goods the client bought).
 */
@RunWith(RobolectricTestRunner.class)
public class ReconciliationTest {

    @BeforeClass
    public static void backend() {
        // Started once for the class; each test sets up its own owner, client and bills.
        TestBackend.start();
    }

    @Test
    public void billsDayByDayWithTotalsThenTheGoodsSold() {
        Session s = Money.owner();
        Rec c = Money.partner(s, 1, "张三");
        // The id of the created goods is passed to both sales, so the analysis has a single goods
        // row to report.
        long g = Money.goods(s, "A01", "衬衫").lng("id");
        Money.sale(s, c, "XS1", 300, Money.daysAgo(3), g);
        Money.sale(s, c, "XS2", 200, Money.daysAgo(2), g);
        Money.receipt(s, c, "SK1", 100, Money.daysAgo(2));
        Activity details = Money.clientFromHome(c);
        Money.tap(details, R.id.ll_ck_statistics);
        org.robolectric.android.controller.ActivityController<ReconciliationActivity> rc = Money.follow(ReconciliationActivity.class);
        Activity r = rc.get();
        RecyclerView rv = r.findViewById(R.id.rv);
        // Five rows appear for two days and three bills. Row 0 carries the later day with a
        // running balance of 300 + 200 − 100 = 400, followed by SK1 and XS2. Row 3 carries the
        // earlier day at 300.
        Money.waitRows(rv, 5);
        List<ClickEntity> rows = ((ItemClickAdapter) rv.getAdapter()).getData();
        assertEquals(Money.daysAgo(2).substring(5), rows.get(0).getDay());
        assertEquals(400, rows.get(0).getAccumulativeAccount().doubleValue(), 0);
        assertEquals("SK1", rows.get(1).getBillNo());
        assertEquals("XS2", rows.get(2).getBillNo());
        assertEquals(300, rows.get(3).getAccumulativeAccount().doubleValue(), 0);
        // The header totals come to sales of 300 + 200 = 500 and receipts of 100.
        assertEquals("销售额: ¥500", Money.text(r, R.id.tv_num1));
        assertEquals("销售量: 4", Money.text(r, R.id.tv_num2));
        assertEquals("收款额: ¥100", Money.text(r, R.id.tv_num5));

        Money.tap(r, R.id.llt_item1);
        Activity sales = Money.follow(ClientSalesActivity.class).get();
        RecyclerView goods = Money.shownList(sales);
        Money.waitRows(goods, 1);
        // The goods row repeats the sales header: the same quantity of 4 and amount of 500 for the
        // one item.
        View row = Money.row(goods, 0);
        assertEquals("货号: A01", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("销量: 4    销额: ¥500", ((TextView) row.findViewById(R.id.tv_sales1)).getText().toString());
        // The current adapter is kept so the wait below can tell when the list has been rebuilt.
        Object shown = rv.getAdapter();
        Money.back(rc);
        // the return reloads all the rows (each load a new adapter): its answer first, then the filter's
        Ui.until("the reload", () -> rv.getAdapter() != shown);
        Money.tap(r, R.id.tv_ck_type);
        // Filtering to 收款 leaves two rows, and the bill row at index 1 reports bill type 1.
        Money.pickInPopup("收款");
        Money.waitRows(rv, 2);
        assertEquals("单据-收款", Money.text(r, R.id.tv_ck_type));
        assertEquals(1, ((ItemClickAdapter) rv.getAdapter()).getData().get(1).getBillType());
    }

    /** 单品: a search that finds nothing, then a sort without the word, shows the list again */
    @Test
    public void aSearchFindingNothingThenASortShowsTheListAgain() {
        Session s = Money.owner();
        Rec c = Money.partner(s, 1, "王五");
        Money.sale(s, c, "XS1", 300, Money.today(), Money.goods(s, "A01", "衬衫").lng("id"));
        Activity details = Money.clientFromHome(c);
        Money.tap(details, R.id.ll_ck_statistics);
        Activity r = Money.follow(ReconciliationActivity.class).get();
        Money.waitRows(r.findViewById(R.id.rv), 2);
        Money.tap(r, R.id.llt_item1);
        RecyclerView goods = Money.shownList(Money.follow(ClientSalesActivity.class).get());
        Money.waitRows(goods, 1);
        // The search field and buttons are found three parents above the list, on the page that
        // holds them.
        View page = (View) goods.getParent().getParent().getParent();
        TextView word = page.findViewById(R.id.et_num);
        // A word matching nothing hides the list.
        word.setText("无此货");
        Ui.click(page.findViewById(R.id.tv_ck_search));
        Ui.until("the empty search", () -> goods.getVisibility() == View.GONE);
        // With the word cleared, tapping the sort reloads the list and must show it again with the
        // no-data view hidden.
        word.setText("");
        Ui.click(page.findViewById(R.id.ll_ck_quota_num));
        Ui.until("the goods again", () -> goods.getVisibility() == View.VISIBLE
                && page.findViewById(R.id.rl_no_data).getVisibility() == View.GONE);
    }

    /** 销售 with 筛选未结清销售单 leaves the settled sale out; without ALL the analysis shows the client's orders */
    @Test
    public void onlyUnsettledSalesAndTheOrdersTabWithoutAll() {
        Session s = Money.owner();
        Rec c = Money.partner(s, 1, "李四");
        // The earlier sale is settled in full by a linked receipt, while the later one stays open.
        Rec s1 = Money.sale(s, c, "XS1", 300, Money.daysAgo(1));
        Money.sale(s, c, "XS2", 200, Money.today());
        Money.linkedReceipt(s, c, 300, Money.today(), s1);
        // The employee codes omit whatever shows llt_card, which the next assertion expects
        // hidden.
        Session.signedInEmployee(s.ownerPhone, "100,1904,2101");
        Activity details = Money.clientFromHome(c);
        Money.tap(details, R.id.ll_ck_statistics);
        Activity r = Money.follow(ReconciliationActivity.class).get();
        RecyclerView rv = r.findViewById(R.id.rv);
        Money.waitRows(rv, 5);
        assertEquals(View.GONE, r.findViewById(R.id.llt_card).getVisibility());
        Money.tap(r, R.id.tv_ck_type);
        // Filtering to 销售 drops the receipt and leaves two days of one sale each, giving 4 rows.
        Money.pickInPopup("销售");
        Money.waitRows(rv, 4);
        // The unsettled filter then drops the settled XS1, leaving XS2 under its day row.
        Money.tap(r, R.id.ll_re_ck);
        Money.waitRows(rv, 2);
        assertEquals("XS2", ((ItemClickAdapter) rv.getAdapter()).getData().get(1).getBillNo());

        Money.tap(r, R.id.llt_item1);
        Activity sales = Money.follow(ClientSalesActivity.class).get();
        RecyclerView orders = Money.shownList(sales);
        // On the orders tab, both sales are listed with a total of 300 + 200 = 500, and XS2 comes
        // first.
        Money.waitRows(orders, 2);
        assertEquals("销额: ¥500", Money.text(sales, R.id.tv_sales2));
        assertEquals("销售单号: XS2", ((TextView) Money.row(orders, 0).findViewById(R.id.tv_num)).getText().toString());
    }
}
