/*
 * Robolectric tests that drive the statement, settlement, change-log and operation-log screens
 * against an in-process backend. Each test makes its own owner and partner through Money, seeds
 * bills, then taps through client or supplier details. Each test checks the rendered figures and
 * also the backend rows and balance the actions leave behind. Direct edits to backend records run
 * inside a lock on TestBackend.store(), so the backend never sees a half-applied change.
 */
package com.calvevia.app.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.Accounts1Activity;
import com.calvevia.app.mvp.ui.activity.Accounts2Activity;
import com.calvevia.app.mvp.ui.activity.AccountsSettle1Activity;
import com.calvevia.app.mvp.ui.activity.AccountsSettle2Activity;
import com.calvevia.app.mvp.ui.activity.ChangeLogActivity;
import com.calvevia.app.mvp.ui.activity.PayMentActivity;
import com.calvevia.app.support.Session;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.support.Ui;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Rec;

import java.util.List;

/**
 * Statements and settlement: client details → 往来账目 (the open period's bills with their
 * running balance and figures) → 对账结算 (the balance up to a day, then the period frozen).
 */
@RunWith(RobolectricTestRunner.class)
public class StatementTest {

    @BeforeClass
    public static void backend() {
        // Started once for the whole class, so every test shares one backend and isolates itself
        // only through the fresh owner it creates.
        TestBackend.start();
    }

    @Test
    public void theStatementRunsTheBalanceAndSettlingFreezesThePeriod() {
        Session s = Money.owner();
        Rec c = Money.partner(s, 1, "张三");
        // Sales of 300 and 200 less a receipt of 100 give the 400 balance that the figures, the
        // newest running balance and the settlement all check.
        Money.sale(s, c, "XS1", 300, Money.daysAgo(3));
        Money.sale(s, c, "XS2", 200, Money.daysAgo(2));
        Money.receipt(s, c, "SK1", 100, Money.daysAgo(2));
        Activity details = Money.clientFromHome(c);
        Money.tap(details, R.id.ll_ck_accounts);
        ActivityController<Accounts1Activity> ac = Money.follow(Accounts1Activity.class);
        Activity a = ac.get();
        RecyclerView rv = a.findViewById(R.id.rv);
        Money.waitRows(rv, 3);
        // No period has been settled yet, so the first figure is 0.00; after settling it becomes
        // 400.00.
        assertEquals("0.00", Money.text(a, R.id.tv_price1));
        assertEquals("400.00", Money.text(a, R.id.tv_price2));
        assertEquals("400.00", Money.text(a, R.id.tv_price3));
        // The open period spans from the earliest bill's day, three days ago, to today.
        assertEquals(Money.daysAgo(3) + "至" + Money.today(), Money.text(a, R.id.tv_time));
        // Rows are newest first: row 0 is the receipt, whose running balance is 300 + 200 - 100 =
        // 400, and row 2 is XS1 alone at 300.
        View newest = Money.row(rv, 0);
        assertEquals("SK1", ((android.widget.TextView) newest.findViewById(R.id.tv_order)).getText().toString());
        assertEquals("累计欠款: ¥400.00", ((android.widget.TextView) newest.findViewById(R.id.tv_grand_price)).getText().toString());
        assertEquals("累计欠款: ¥300.00", ((android.widget.TextView) Money.row(rv, 2).findViewById(R.id.tv_grand_price)).getText().toString());

        Money.tap(a, R.id.topbar_right_change_button);
        Activity settle = Money.follow(AccountsSettle1Activity.class).get();
        // The settlement range opens at the period's first day and waits for an end date.
        assertEquals("选择对账日期范围 " + Money.daysAgo(3) + " 至", Money.text(settle, R.id.tv_time1));
        Money.tap(settle, R.id.ll_ck_time);
        // Yesterday is after all three bills, so the balance up to it is still 400.
        Money.pickInPopup(Money.daysAgo(1));
        Ui.until("the result", () -> Money.text(settle, R.id.tv_prcie).equals("欠款: ¥400.00"));
        assertEquals(View.VISIBLE, settle.findViewById(R.id.ll_ck).getVisibility());
        // With ck1 checked, the period is archived but the balance is kept; the supplier test
        // checks ck2 instead, which writes the balance off.
        Money.tap(settle, R.id.ck1);
        Money.tap(settle, R.id.tv_ck_archive);
        Ui.toast("封存本期账目成功");
        assertTrue(settle.isFinishing());

        List<Rec> periods = Money.rows(s, "statementPeriod");
        assertEquals(1, periods.size());
        // The single frozen period ends on the picked day and carries the 400 as its end money.
        assertEquals(Money.daysAgo(1), periods.get(0).str("endDate"));
        assertEquals(400, periods.get(0).num("endMoney"), 0);
        assertEquals(400, Money.balance(s, c), 0);
        // Going back makes the statement reload: the new period opens at the frozen 400, holds no
        // bills, and so shows its empty view.
        Money.back(ac);
        Ui.until("the new period", () -> Money.text(a, R.id.tv_price1).equals("400.00"));
        assertEquals("400.00", Money.text(a, R.id.tv_price3));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_no_data).getVisibility());
    }

    /** an earlier sale changed afterwards moves the later rows' running balance: 更改记录 names it */
    @Test
    public void aChangedEarlierSaleIsLoggedOnTheLaterRows() {
        Session s = Money.owner();
        Rec c = Money.partner(s, 1, "李四");
        // The sale record is kept so that its money can be edited in the store later.
        Rec s1 = Money.sale(s, c, "XS1", 300, Money.daysAgo(3));
        Money.receipt(s, c, "SK1", 100, Money.daysAgo(2));
        Activity details = Money.clientFromHome(c);
        Money.tap(details, R.id.ll_ck_accounts);
        ActivityController<Accounts1Activity> ac = Money.follow(Accounts1Activity.class);
        Activity a = ac.get();
        RecyclerView rv = a.findViewById(R.id.rv);
        Money.waitRows(rv, 2);
        // Before any change, the receipt row offers no change-log link.
        assertEquals(View.GONE, Money.row(rv, 0).findViewById(R.id.tv_ck_record).getVisibility());
        synchronized (TestBackend.store()) {
            // the sale's money changed as sellBill/changeMoney books it
            s1.put("sellMoney", 350.0);
            // The ledger entry keyed by the sale's id is replaced, so the balance follows the new
            // 350; dropping it first avoids counting both amounts.
            Money.db(s).balance.drop("sellBill:" + s1.get("id"));
            Money.db(s).balance.add("sellBill:" + s1.get("id"), 350, c.get("id"));
        }
        Money.back(ac);
        // The receipt's running balance moves from 300 - 100 = 200 to 350 - 100 = 250.
        Ui.until("the new balance", () -> Money.text(a, R.id.tv_price3).equals("250.00"));
        View receipt = Money.row(rv, 0);
        // Row 0 is still the receipt; it now carries the link because an earlier bill changed its
        // balance.
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.tv_ck_record).getVisibility());
        Ui.click(receipt.findViewById(R.id.tv_ck_record));
        Activity log = Money.follow(ChangeLogActivity.class).get();
        RecyclerView changes = log.findViewById(R.id.rv);
        Money.waitRows(changes, 1);
        View change = Money.row(changes, 0);
        assertEquals("销售单", ((TextView) change.findViewById(R.id.tv_text1)).getText().toString());
        assertEquals("XS1", ((TextView) change.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("累计欠款200.00 变更为 累计欠款250.00", ((TextView) change.findViewById(R.id.tv_price_info)).getText().toString());
    }

    /** settling without chasing writes the supplier's balance off; its days take no more money bills */
    @Test
    public void aSupplierPeriodSettledWithoutChasingIsWrittenOffAndClosed() {
        Session s = Money.owner();
        Rec sup = Money.partner(s, 2, "华南布行");
        // A single purchase of 300 two days ago, with nothing paid, is the whole period to settle.
        Money.purchase(s, sup, "CG1", 300, Money.daysAgo(2));
        Activity details = Money.supplierDetails(sup);
        Money.tap(details, R.id.ll_ck_accounts);
        ActivityController<Accounts2Activity> ac = Money.follow(Accounts2Activity.class);
        Activity a = ac.get();
        Money.waitRows(a.findViewById(R.id.rv), 1);
        Money.tap(a, R.id.topbar_right_change_button);
        Activity settle = Money.follow(AccountsSettle2Activity.class).get();
        Money.tap(settle, R.id.ll_ck_time);
        Money.pickInPopup(Money.today());
        Ui.until("the result", () -> Money.text(settle, R.id.tv_prcie).equals("欠款: ¥300.00"));
        // ck2 settles without chasing, so the supplier's 300 balance drops to 0.
        Money.tap(settle, R.id.ck2);
        Money.tap(settle, R.id.tv_ck_archive);
        Ui.toast("封存本期账目成功");
        assertEquals(0, Money.balance(s, sup), 0);
        Money.back(ac);
        Ui.until("the new period", () -> Money.text(a, R.id.tv_price3).equals("0.00"));
        // The settlement result for today is now an empty object, because the period up to today
        // is closed.
        assertEquals("{}", String.valueOf(Money.call("GET", "suppliersStatement/getResult", "suppliersId", sup.get("id"),
                "endDate", Money.today()).get("data")));

        Money.tap(details, R.id.ll_ck_fukuan);
        Activity pay = Money.follow(PayMentActivity.class).get();
        // A payment of 20 dated today falls inside the sealed days.
        Ui.type(pay, R.id.et_cash, "20");
        Money.tap(pay, R.id.tv_save);
        Ui.toast("该日期的账目已封存(至" + Money.today() + ")");
        // The refused payment leaves no paymentBill row behind.
        assertTrue(Money.rows(s, "paymentBill").isEmpty());
    }

    /** a sale's log (操作记录) leads to the goods as they were before a 调整商品 */
    @Test
    public void aSalesGoodsChangeShowsTheBillAsItWas() {
        Session s = Money.owner();
        Rec c = Money.partner(s, 1, "王五");
        Rec sale = Money.sale(s, c, "XS1", 300, Money.today());
        synchronized (TestBackend.store()) {
            // A copy of the sale with 240 and 3 pieces plays the bill as it was before the goods
            // were adjusted.
            Rec before = new Rec(sale).set("sellMoney", 240.0).set("sellNum", 3L);
            Rec change = Money.db(s).table("sellBillChange").insert(Rec.of("billId", sale.get("id"), "bill", before));
            // The log entry points at the stored snapshot through its id; logType 3 with this
            // action is what the log row's link follows.
            sale.put("logs", new java.util.ArrayList<>(java.util.List.of(Rec.of("action", "调整商品", "createTime", backend.Store.now(),
                    "logType", 3, "operator", "店主", "sellBillChangeId", change.get("id")))));
        }
        // The operation log is opened directly with the bill's title and id, not through the
        // sale's screens.
        Activity log = Money.open(com.calvevia.app.mvp.ui.activity.OperatingActivity.class, new android.content.Intent()
                .putExtra("title", "销售单").putExtra("id", sale.str("id"))).get();
        RecyclerView rows = log.findViewById(R.id.rv);
        Money.waitRows(rows, 1);
        Ui.click(Money.row(rows, 0).findViewById(R.id.tv_delete));
        Activity history = Money.follow(com.calvevia.app.mvp.ui.activity.AdjustCommodityHistoryActivity.class).get();
        // The price is filled in only once the snapshot has loaded, so the test waits for the
        // currency sign before reading it.
        Ui.until("the bill before the change", () -> Money.text(history, R.id.tv_price).startsWith("¥"));
        assertEquals("¥240.00", Money.text(history, R.id.tv_price));
        assertEquals("3", Money.text(history, R.id.tv_num1));
    }

    /** a start date alone narrows the supplier's statement to the bills from that day on */
    @Test
    public void aStartDateAloneNarrowsTheSupplierStatement() {
        Session s = Money.owner();
        Rec sup = Money.partner(s, 2, "江南布行");
        // CG1 is two days old and CG2 is from today, so the narrowed list keeps only CG2.
        Money.purchase(s, sup, "CG1", 300, Money.daysAgo(2));
        Money.purchase(s, sup, "CG2", 100, Money.today());
        Activity details = Money.supplierDetails(sup);
        Money.tap(details, R.id.ll_ck_accounts);
        Activity a = Money.follow(Accounts2Activity.class).get();
        RecyclerView rv = a.findViewById(R.id.rv);
        Money.waitRows(rv, 2);
        Money.tap(a, R.id.ll_ck_time1);
        // Confirming the picker with its preset date sets only a start date; the end date stays
        // open.
        Ui.click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Money.waitRows(rv, 1);
        assertEquals("CG2", ((TextView) Money.row(rv, 0).findViewById(R.id.tv_order)).getText().toString());
    }
}
