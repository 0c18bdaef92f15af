package com.calvevia.app.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.Accounts1Activity;
import com.calvevia.app.mvp.ui.activity.AccountsSettle1Activity;
import com.calvevia.app.support.Session;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.support.Ui;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Rec;

import java.util.List;

/**
 * J27 statements and settlement: client details → 往来账目 (the open period's bills with their
 * running balance and figures) → 对账结算 (the balance up to a day, then the period frozen).
 */
@RunWith(RobolectricTestRunner.class)
public class StatementTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void j27_theStatementRunsTheBalanceAndSettlingFreezesThePeriod() {
        Session s = Money.owner();
        Rec c = Money.partner(s, 1, "张三");
        Money.sale(s, c, "XS1", 300, Money.daysAgo(3));
        Money.sale(s, c, "XS2", 200, Money.daysAgo(2));
        Money.receipt(s, c, "SK1", 100, Money.daysAgo(2));
        Activity details = Money.clientFromHome(c);
        Ui.click(details, R.id.ll_ck_accounts);
        ActivityController<Accounts1Activity> ac = Money.follow(Accounts1Activity.class);
        Activity a = ac.get();
        RecyclerView rv = a.findViewById(R.id.rv);
        Money.waitRows(rv, 3);
        assertEquals("0.00", Money.text(a, R.id.tv_price1));
        assertEquals("400.00", Money.text(a, R.id.tv_price2));
        assertEquals("400.00", Money.text(a, R.id.tv_price3));
        assertEquals(Money.daysAgo(3) + "至" + Money.today(), Money.text(a, R.id.tv_time));
        View newest = Money.row(rv, 0);
        assertEquals("SK1", ((android.widget.TextView) newest.findViewById(R.id.tv_order)).getText().toString());
        assertEquals("累计欠款: ¥400.00", ((android.widget.TextView) newest.findViewById(R.id.tv_grand_price)).getText().toString());
        assertEquals("累计欠款: ¥300.00", ((android.widget.TextView) Money.row(rv, 2).findViewById(R.id.tv_grand_price)).getText().toString());

        Ui.click(a, R.id.topbar_right_change_button);
        Activity settle = Money.follow(AccountsSettle1Activity.class).get();
        assertEquals("选择对账日期范围 " + Money.daysAgo(3) + " 至", Money.text(settle, R.id.tv_time1));
        Ui.click(settle, R.id.ll_ck_time);
        Money.pickInPopup(Money.daysAgo(1));
        Ui.until("the result", () -> Money.text(settle, R.id.tv_prcie).equals("欠款: ¥400.00"));
        assertEquals(View.VISIBLE, settle.findViewById(R.id.ll_ck).getVisibility());
        Ui.click(settle, R.id.ck1);
        Ui.click(settle, R.id.tv_ck_archive);
        Ui.toast("封存本期账目成功");
        assertTrue(settle.isFinishing());

        List<Rec> periods = Money.rows(s, "statementPeriod");
        assertEquals(1, periods.size());
        assertEquals(Money.daysAgo(1), periods.get(0).str("endDate"));
        assertEquals(400, periods.get(0).num("endMoney"), 0);
        assertEquals(400, Money.balance(s, c), 0);
        Money.back(ac);
        Ui.until("the new period", () -> Money.text(a, R.id.tv_price1).equals("400.00"));
        assertEquals("400.00", Money.text(a, R.id.tv_price3));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_no_data).getVisibility());
    }
}
