/*
 * Checks the composite rankings opened from the 我的 tab. Each test saves the same sales and one
 * purchase through ReportSteps, opens the statistics menu, then opens a ranking per menu row and
 * reads the text of its rows. bills() fills the static s and menu that ranking relies on, so it
 * must run first in every test. Every amount asserted follows from those bills, and one sale is
 * dated a year back so the date filter has something to drop.
 */
package com.calvevia.app.reports;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.CompositeActivity;
import com.calvevia.app.mvp.ui.activity.CompositeDetailsActivity;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.support.Ui;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import static com.calvevia.app.reports.ReportSteps.text;
import static org.junit.Assert.assertEquals;

/** The composite rankings (我的 → 综合统计, ALL) by goods, client, brand, category and supplier. */
@RunWith(RobolectricTestRunner.class)
public class CompositeTest {
    /**
     * Set by bills() and shared with the static helpers, so each test starts from the state its
     * own call just made.
     */
    private static ReportSteps s;
    private static Activity menu;

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    private void bills() {
        // s.zhang buys 2 shirts at 50 and 1 pants at 80 = 180. s.li buys 3 shirts today = 150,
        // plus 9 pants a year ago = 720. The purchase is 10 × 20 + 4 × 30 = 320 for 14 pieces.
        s = new ReportSteps();
        s.bill("sellBill", s.zhang, "", 0, 0, 0, s.line(s.shirt, 2, 50), s.line(s.pants, 1, 80));
        s.bill("sellBill", s.li, "", 0, 0, 0, s.line(s.shirt, 3, 50));
        s.bill("sellBill", s.li, LocalDate.now().minusYears(1).toString(), 0, 0, 0, s.line(s.pants, 9, 80));
        s.bill("purchaseBill", s.supplier, "", 0, 0, 0, s.line(s.shirt, 10, 20), s.line(s.pants, 4, 30));
        Ui.click(ReportSteps.mine().findViewById(R.id.ll_ck1));
        menu = ReportSteps.follow(CompositeActivity.class);
    }

    /**
     * row is the id of a menu entry; each entry opens the same details screen for a different
     * ranking.
     */
    private static Activity ranking(int row) {
        Ui.click(menu, row);
        return ReportSteps.follow(CompositeDetailsActivity.class);
    }

    private static List<View> rows(Activity a, int n) {
        return ReportSteps.rows(a.findViewById(R.id.rv), n);
    }

    @Test
    public void rankingsByGoodsClientBrandAndSupplier() {
        bills();
        Activity goods = ranking(R.id.ll_ck2);
        List<View> g = rows(goods, 2);
        assertEquals("总数据:2条", text(goods, R.id.tv_num));
        assertEquals("货号: B200", text(g.get(0), R.id.tv_name));
        // B200 sells 1 + 9 = 10 pieces for 80 + 720 = 800. A100 sells 2 + 3 = 5 pieces for 250, so
        // it leads only once the order turns ascending.
        assertEquals("销量: 10    销额: ￥800.00", text(g.get(0), R.id.tv_number));
        assertEquals("销量: 5    销额: ￥250.00", text(g.get(1), R.id.tv_number));
        assertEquals(View.GONE, g.get(1).findViewById(R.id.tv_del_show).getVisibility());
        // the count column again: ascending
        Ui.click(goods, R.id.ll_ck_stock_num);
        Ui.until("ascending", () -> text(rows(goods, 2).get(0), R.id.tv_name).equals("货号: A100"));

        Activity clients = ranking(R.id.ll_ck1);
        List<View> c = rows(clients, 2);
        assertEquals("客户: 李四", text(c.get(0), R.id.tv_name));
        // s.li: 3 + 9 = 12 pieces for 150 + 720 = 870.
        assertEquals("销量: 12    销额: ￥870.00", text(c.get(0), R.id.tv_number));
        assertEquals("客户: 张三", text(c.get(1), R.id.tv_name));
        // by money: 张三's 180 against 李四's 870, ascending
        Ui.click(clients, R.id.ll_ck_quota_num);
        Ui.until("by money", () -> text(rows(clients, 2).get(0), R.id.tv_name).equals("客户: 张三"));

        Activity brands = ranking(R.id.ll_ck3);
        assertEquals("品牌: 乙", text(rows(brands, 2).get(0), R.id.tv_name));

        Activity suppliers = ranking(R.id.ll_ck5);
        List<View> p = rows(suppliers, 1);
        // For suppliers the column label is 货量 rather than the sales label.
        assertEquals("货量", text(suppliers, R.id.tv_name1));
        assertEquals("供应商: 华南布行", text(p.get(0), R.id.tv_name));
        // Purchase side: 10 + 4 = 14 pieces for 320.
        assertEquals("货量: 14    货额: ￥320.00", text(p.get(0), R.id.tv_number));
    }

    @Test
    public void theDatesAndTheSearchNarrowARanking() {
        bills();
        Activity bills = ranking(R.id.ll_ck6);
        // The three sales give three rows before any filter.
        assertEquals(3, rows(bills, 3).size());
        Ui.click(bills, R.id.tv_ck_search);
        Ui.toast("请输入搜索内容");
        // from today on: the sale of a year ago drops out
        Ui.click(bills, R.id.tv_time1);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate today = LocalDate.now();
        // DatePicker months are zero-based, hence the minus one.
        d.updateDate(today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
        Ui.click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(today.toString(), text(bills, R.id.tv_time1));
        List<View> b = rows(bills, 2);
        // The row for s.zhang's sale today, 3 pieces for 180, comes first.
        assertEquals("销量: 3    销额: ￥180.00", text(b.get(0), R.id.tv_number));
        ((EditText) bills.findViewById(R.id.et_num)).setText("李四");
        Ui.click(bills, R.id.tv_ck_search);
        // The search leaves only s.li's sale today: 3 shirts for 150.
        assertEquals("销量: 3    销额: ￥150.00", text(rows(bills, 1).get(0), R.id.tv_number));
        ((EditText) bills.findViewById(R.id.et_num)).setText("王五");
        Ui.click(bills, R.id.tv_ck_search);
        // A name with no sales shows the empty view and hides the list.
        Ui.until("no data", () -> bills.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, bills.findViewById(R.id.rv).getVisibility());
    }
}
