/*
 * Robolectric tests of stock transfers between two warehouses, driven from the Goods tab through
 * the add, details, edit and history screens. Each test first calls stocked, which signs in with
 * an authority, sets up warehouses A and B and two goods, and stores an in-bill that puts stock
 * into A. The fields a, b, shirt and coat are set there and read by the helpers and assertions.
 * Checks read toasts, the screens' texts, the stored transferBill records and per-warehouse stock
 * on the backend.
 */
package com.calvevia.app.stock;

import static org.junit.Assert.assertEquals;

import android.view.View;

import backend.Rec;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.SelectDepotActivity;
import com.calvevia.app.mvp.ui.activity.SelectGoods1Activity;
import com.calvevia.app.mvp.ui.activity.SelectGoodsNumber1Activity;
import com.calvevia.app.mvp.ui.activity.TransferAddActivity;
import com.calvevia.app.mvp.ui.activity.TransferDetailsActivity;
import com.calvevia.app.mvp.ui.activity.TransferEditActivity;
import com.calvevia.app.mvp.ui.activity.TransferHistoryActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Transfers: from the Goods tab to a stored bill moving stock between warehouses; rules, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest extends StockTestBase {
    /**
     * Set only by stocked, so each test must call it before any helper or assertion reads these
     * fields.
     */
    private Rec shirt;
    private Rec coat;
    private long a;
    private long b;

    /** an account with stock in its default warehouse A: A1 红M 5, 蓝L 3; B2 黑XL 2; and a warehouse B */
    private void stocked(String authority) {
        signIn(authority);
        a = defaultWarehouse();
        b = warehouse("B仓");
        shirt = goods("A1", 10, new String[]{"红", "蓝"}, new String[]{"M", "L"});
        coat = goods("B2", 25, new String[]{"黑"}, new String[]{"XL"});
        api("PUT", "inBill", null, Rec.of("storehouseId", a, "goodsList", Arrays.asList(
                line(shirt, "红", "M", 5, "蓝", "L", 3), line(coat, "黑", "XL", 2))));
    }

    /**
     * Turns a flat list of (color name, size name, count) triples into one in-bill goods entry
     * whose color and size names are looked up as ids; for example ("红","M",5,"蓝","L",3) gives two
     * detail rows, and a length that is not a multiple of three throws.
     */
    private static Rec line(Rec goods, Object... specs) {
        List<Rec> d = new java.util.ArrayList<>();
        for (int i = 0; i < specs.length; i += 3) {
            d.add(Rec.of("goodsColorId", spec(goods, "colorList", "colorName", (String) specs[i]),
                    "goodsSizeId", spec(goods, "sizeList", "sizeName", (String) specs[i + 1]), "goodsSpecCount", specs[i + 2]));
        }
        // The cost price is sent as the bill's retail price.
        return Rec.of("goodsId", goods.get("id"), "retailPrice", goods.get("costPrice"), "inBillGoodsDetailList", d);
    }

    /** picks the warehouse named name for the out (ck1) or in (ck2) side */
    private void warehouse(TransferAddActivity add, int side, String name) {
        click(add, side);
        SelectDepotActivity depots = follow(SelectDepotActivity.class);
        click(rowWith(depots.findViewById(R.id.rv), name));
        back(TransferAddActivity.class, true);
    }

    private TransferAddActivity transferAdd() {
        click(goodsTab().getView().findViewById(R.id.tv_ck_stock));
        return follow(TransferAddActivity.class);
    }

    @Test
    public void transferFromGoodsTab() {
        stocked("ALL");
        TransferAddActivity add = transferAdd();
        warehouse(add, R.id.tv_ck_ck1, "默认仓库");
        warehouse(add, R.id.tv_ck_ck2, "B仓");
        // Moves 2 of 红 M and 1 of 蓝 L, as the stock checks below show.
        count(add, SelectGoods1Activity.class, "A1", 0, 0, 2, 1, 1, 1);
        count(add, SelectGoods1Activity.class, "B2", 0, 0, 2);
        click(add, R.id.tv_ck_sumbit);
        TransferDetailsActivity details = follow(TransferDetailsActivity.class);
        assertEquals("默认仓库", text(details, R.id.tv_ck1));
        assertEquals("B仓", text(details, R.id.tv_ck2));
        Rec bill = stored("transferBill").get(0);
        assertEquals(a, bill.lng("outStorehouseId"));
        assertEquals(b, bill.lng("inStorehouseId"));
        // 2 + 1 of shirts plus the 2 coats gives the bill's total of 5.
        assertEquals(5, bill.intv("num"));
        // A keeps 5 − 2 = 3 of 红 M and B gains the 2.
        assertEquals(3, stock(shirt, a, "红", "M"), 0);
        assertEquals(2, stock(shirt, b, "红", "M"), 0);
        assertEquals(2, stock(shirt, a, "蓝", "L"), 0);
        assertEquals(1, stock(shirt, b, "蓝", "L"), 0);
        // All 2 coats left A.
        assertEquals(0, stock(coat, a, "黑", "XL"), 0);
        assertEquals(2, stock(coat, b, "黑", "XL"), 0);
    }

    @Test
    public void warehousesMustBeChosenAndDiffer() {
        stocked("ALL");
        TransferAddActivity add = transferAdd();
        // Picking goods before choosing the out side is refused.
        click(add, R.id.ll_ck_sel);
        assertEquals("请选择调出仓库", toast());
        warehouse(add, R.id.tv_ck_ck1, "默认仓库");
        click(add, R.id.tv_ck_sumbit);
        assertEquals("请选择调入仓库", toast());
        warehouse(add, R.id.tv_ck_ck2, "默认仓库");
        click(add, R.id.ll_ck_sel);
        assertEquals("调出调入仓库不可一致", toast());
        // The same rule is checked on the backend directly, skipping the screen's check; the
        // in-bill detail list is copied under the transferBill key.
        Rec same = api("PUT", "transferBill", null, Rec.of("outStorehouseId", a, "inStorehouseId", a, "goodsList",
                Arrays.asList(line(coat, "黑", "XL", 1).set("transferBillGoodsDetailList", line(coat, "黑", "XL", 1).get("inBillGoodsDetailList")))));
        assertEquals(1, same.intv("code"));
        assertEquals("调出调入仓库不可一致", same.str("msg"));
        // The refused request stores no bill.
        assertEquals(0, stored("transferBill").size());
    }

    @Test
    public void editAndDeleteMoveTheStockBack() {
        stocked("ALL");
        TransferAddActivity add = transferAdd();
        warehouse(add, R.id.tv_ck_ck1, "默认仓库");
        warehouse(add, R.id.tv_ck_ck2, "B仓");
        // 3 of 红 M go from A to B.
        count(add, SelectGoods1Activity.class, "A1", 0, 0, 3);
        click(add, R.id.tv_ck_sumbit);
        TransferDetailsActivity details = follow(TransferDetailsActivity.class);
        click(details, R.id.tv_ck_edit);
        TransferEditActivity edit = follow(TransferEditActivity.class);
        click(rowWith(edit.findViewById(R.id.rv), "A1"));
        SelectGoodsNumber1Activity number = follow(SelectGoodsNumber1Activity.class);
        // One reduce on the first row takes the count from 3 to 2.
        click(row(number.findViewById(R.id.rv2), 0).findViewById(R.id.tv_ck_reduce));
        click(number, R.id.tv_ck_submit);
        edit = back(TransferEditActivity.class);
        click(edit, R.id.tv_ck_sumbit);
        assertEquals("修改调拨单成功", toast());
        // After the edit the 3 moved are undone and only 2 moved: A holds 5 − 2 = 3 and B holds 2.
        assertEquals(3, stock(shirt, a, "红", "M"), 0);
        assertEquals(2, stock(shirt, b, "红", "M"), 0);
        details = back(TransferDetailsActivity.class);
        click(details, R.id.llt_show_del);
        dialogAction("确定");
        assertEquals("删除调拨单成功", toast());
        // Deleting the bill returns all 5 to A and leaves B empty.
        assertEquals(5, stock(shirt, a, "红", "M"), 0);
        assertEquals(0, stock(shirt, b, "红", "M"), 0);
    }

    @Test
    public void authority1501OnlyBrowses() {
        stocked("1501");
        // Authority 1501 cannot add a transfer on screen, so one coat is moved to B through the
        // backend to give the history a row.
        api("PUT", "transferBill", null, Rec.of("outStorehouseId", a, "inStorehouseId", b, "goodsList",
                Arrays.asList(line(coat, "黑", "XL", 1).set("transferBillGoodsDetailList", line(coat, "黑", "XL", 1).get("inBillGoodsDetailList")))));
        // For this authority the same Goods tab view leads to the transfer history rather than the
        // add screen.
        click(goodsTab().getView().findViewById(R.id.tv_ck_stock));
        TransferHistoryActivity history = follow(TransferHistoryActivity.class);
        assertEquals(null, find(history.getWindow().getDecorView(), "新增调拨"));
        click(rowWith(history.findViewById(R.id.rv), "B仓"));
        TransferDetailsActivity details = follow(TransferDetailsActivity.class);
        // Both the edit and delete areas are hidden for a browse-only account.
        assertEquals(View.GONE, details.findViewById(R.id.llt_show).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.llt_show_del).getVisibility());
        // Viewing changed nothing: B still holds the 1 coat moved above.
        assertEquals(1, stock(coat, b, "黑", "XL"), 0);
    }
}
