/*
 * Drives stock-in bills through the app's screens with StockTestBase's steps, then checks the
 * stored inBill row and per-spec stock. stockIn signs in and seeds a second warehouse and two
 * goods through the API. It then fills the stock-in form from the Goods tab for that warehouse and
 * submits, ending on the bill's detail screen, and sets the fields the assertions use. The tests
 * check the stored bill and stock, the operation log, editing and deleting, a view-only account
 * that sees the history list instead of the form, and the form's checks on submit. line builds a
 * one-spec bill line for seeding through the API.
 */
package com.calvevia.app.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Rec;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.OperatingActivity;
import com.calvevia.app.mvp.ui.activity.SelectGoods1Activity;
import com.calvevia.app.mvp.ui.activity.SelectGoodsNumber1Activity;
import com.calvevia.app.mvp.ui.activity.WarehousAddActivity;
import com.calvevia.app.mvp.ui.activity.WarehousDetailsActivity;
import com.calvevia.app.mvp.ui.activity.WarehousEditActivity;
import com.calvevia.app.mvp.ui.activity.WarehousHistoryActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Stock-in bills: from the Goods tab to a stored bill and the stock it raised; edit, delete, rules. */
@RunWith(RobolectricTestRunner.class)
public class StockInTest extends StockTestBase {
    /**
     * Set by stockIn. b is the id of "B仓".
     */
    private Rec shirt;
    private Rec coat;
    private long b;

    /** Goods tab → stock-in, warehouse B, two goods (three colour × size lines) → the bill's detail */
    private WarehousDetailsActivity stockIn(String authority) {
        signIn(authority);
        b = warehouse("B仓");
        shirt = goods("A1", 10, new String[]{"红", "蓝"}, new String[]{"M", "L"});
        coat = goods("B2", 25, new String[]{"黑"}, new String[]{"XL"});
        click(goodsTab().getView().findViewById(R.id.tv_ck_depot));
        WarehousAddActivity add = follow(WarehousAddActivity.class);
        // The form starts on the default warehouse. Row 0 of the warehouse popup is expected to be
        // "B仓", as the next assert checks.
        assertEquals("默认仓库", text(add, R.id.tv_name));
        click(add, R.id.tv_name);
        click(row(popup().findViewById(R.id.rv), 0));
        assertEquals("B仓", text(add, R.id.tv_name));
        // Each triple is (colour row, size row, taps): the first colour's first size is tapped
        // twice and the second colour's second size once, 3 in all.
        count(add, SelectGoods1Activity.class, "A1", 0, 0, 2, 1, 1, 1);
        assertEquals("3", text(add, R.id.tv_num_count));
        // One coat, so the bill totals 4.
        count(add, SelectGoods1Activity.class, "B2", 0, 0, 1);
        click(add, R.id.tv_ck_sumbit);
        return follow(WarehousDetailsActivity.class);
    }

    @Test
    public void stockInFromGoodsTab() {
        WarehousDetailsActivity details = stockIn("ALL");
        assertTrue(texts(details.getWindow().getDecorView()).contains("B仓"));
        List<Rec> bills = stored("inBill");
        assertEquals(1, bills.size());
        assertEquals(b, bills.get(0).lng("storehouseId"));
        assertEquals(4, bills.get(0).intv("num"));
        // Money uses the cost prices: 2 × 10 + 1 × 10 + 1 × 25 = 55.
        assertEquals(2 * 10 + 10 + 25, bills.get(0).num("money"), 0.001);
        assertEquals(2, stock(shirt, b, "红", "M"), 0);
        assertEquals(1, stock(shirt, b, "蓝", "L"), 0);
        // Only the tapped specs get stock: 红L stays 0, and the default warehouse gets no coat.
        assertEquals(0, stock(shirt, b, "红", "L"), 0);
        assertEquals(1, stock(coat, b, "黑", "XL"), 0);
        assertEquals(0, stock(coat, defaultWarehouse(), "黑", "XL"), 0);
        click(details, R.id.ll_ck_list);
        OperatingActivity log = follow(OperatingActivity.class);
        // The first row of the operation log records the bill's creation by its number.
        assertTrue(texts(row(log.findViewById(R.id.rv), 0)).contains("新建" + bills.get(0).str("billNo")));
    }

    @Test
    public void liveGoodsAreNotMarkedDeletedInTheDetail() {
        WarehousDetailsActivity details = stockIn("ALL");
        // None of the bill's goods is deleted, so row 0 hides its deleted marker.
        assertEquals(View.GONE, row(details.findViewById(R.id.rv), 0).findViewById(R.id.tv_del_show).getVisibility());
    }

    @Test
    public void editAndDeleteMoveTheStockBack() {
        WarehousDetailsActivity details = stockIn("ALL");
        click(details, R.id.tv_ck_edit);
        WarehousEditActivity edit = follow(WarehousEditActivity.class);
        click(rowWith(edit.findViewById(R.id.rv2), "A1"));
        SelectGoodsNumber1Activity number = follow(SelectGoodsNumber1Activity.class);
        // One tap of minus on the first size row lowers 红M from 2 to 1, so the bill's total goes
        // from 4 to 3.
        click(row(number.findViewById(R.id.rv2), 0).findViewById(R.id.tv_ck_reduce));
        click(number, R.id.tv_ck_submit);
        edit = back(WarehousEditActivity.class);
        click(edit, R.id.tv_ck_sumbit);
        assertEquals("修改入库单成功", toast());
        assertEquals(1, stock(shirt, b, "红", "M"), 0);
        assertEquals(1, stock(shirt, b, "蓝", "L"), 0);
        assertEquals(3, stored("inBill").get(0).intv("num"));
        details = back(WarehousDetailsActivity.class);
        // Deleting the bill takes all its stock back out, and each spec returns to 0.
        click(details, R.id.llt_show_del);
        dialogAction("确定");
        assertEquals("删除入库单成功", toast());
        assertEquals(0, stored("inBill").size());
        assertEquals(0, stock(shirt, b, "红", "M"), 0);
        assertEquals(0, stock(coat, b, "黑", "XL"), 0);
    }

    @Test
    public void authorityDecidesTheScreensAndButtons() {
        // This employee account has no create button, so the bill is seeded through the API under
        // the owner's token.
        signIn("1401");
        api("PUT", "inBill", null, Rec.of("storehouseId", defaultWarehouse(), "goodsList", java.util.Arrays.asList(
                line(goods("C3", 5, new String[]{"白"}, new String[]{"S"}), 4))));
        click(goodsTab().getView().findViewById(R.id.tv_ck_depot));
        // Here the Goods tab's stock-in button leads to the history list rather than the add form.
        WarehousHistoryActivity history = follow(WarehousHistoryActivity.class);
        assertEquals(null, find(history.getWindow().getDecorView(), "新增入库"));
        click(rowWith(history.findViewById(R.id.rv), stored("inBill").get(0).str("billNo")));
        WarehousDetailsActivity details = follow(WarehousDetailsActivity.class);
        assertEquals("4", text(details, R.id.tv_num));
        // Both the edit and the delete controls are hidden for this account.
        assertEquals(View.GONE, details.findViewById(R.id.llt_show).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.llt_show_del).getVisibility());
    }

    @Test
    public void submitChecksAndGoodsGoneMeanwhile() {
        signIn("ALL");
        // One goods costs 0 and the other is deleted mid-form. Each has one colour and one size.
        Rec free = goods("D4", 0, new String[]{"白"}, new String[]{"S"});
        Rec gone = goods("E5", 8, new String[]{"灰"}, new String[]{"M"});
        click(goodsTab().getView().findViewById(R.id.tv_ck_depot));
        WarehousAddActivity add = follow(WarehousAddActivity.class);
        // Submitting with no goods is refused with a toast, and so is the count screen with
        // nothing counted.
        click(add, R.id.tv_ck_sumbit);
        assertEquals("请选择商品", toast());
        click(add, R.id.ll_ck_sel);
        click(rowWith(follow(SelectGoods1Activity.class).findViewById(R.id.rv2), "E5"));
        SelectGoodsNumber1Activity number = follow(SelectGoodsNumber1Activity.class);
        click(number, R.id.tv_ck_submit);
        assertEquals("请选择数量", toast());
        click(row(number.findViewById(R.id.rv2), 0).findViewById(R.id.tv_ck_add));
        click(number, R.id.tv_ck_submit);
        back(WarehousAddActivity.class);
        // The goods is deleted after it was put on the form. Submitting then shows a dialog naming
        // it and stores no bill.
        assertEquals(0, api("DELETE", "goods", "goodsId=" + gone.get("id"), null).intv("code"));
        click(add, R.id.tv_ck_sumbit);
        assertTrue(texts(dialog()).contains("【货号:E5】商品被删除"));
        assertEquals(0, stored("inBill").size());
        // The deleted goods' row is removed through its delete icon and a confirm before the free
        // goods is counted.
        click(rowWith(add.findViewById(R.id.rv2), "E5").findViewById(R.id.iv_del));
        dialogAction("确定");
        count(add, SelectGoods1Activity.class, "D4", 0, 0, 3);
        click(add, R.id.tv_ck_sumbit);
        // This submit shows a popup, and its confirm button must be pressed before the detail
        // screen opens.
        click(popup().findViewById(R.id.ck_confirm));
        follow(WarehousDetailsActivity.class);
        assertEquals(3, stock(free, defaultWarehouse(), "白", "S"), 0);
    }

    private static Rec line(Rec goods, int n) {
        // Uses the first colour and first size only, with n pieces at a fixed retailPrice of 5.
        return Rec.of("goodsId", goods.get("id"), "retailPrice", 5, "inBillGoodsDetailList", java.util.Arrays.asList(
                Rec.of("goodsColorId", goods.recs("colorList").get(0).get("id"), "goodsSizeId", goods.recs("sizeList").get(0).get("id"),
                        "goodsSpecCount", n)));
    }
}
