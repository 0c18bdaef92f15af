/*
 * Robolectric tests of the goods detail screen, opened by tapping a row of the goods tab.
 * Goods.next checks and opens each screen a tap starts. Goods.back resumes detail after a child
 * screen, and the test then reads detail's updated texts. The first test covers stock editing, a
 * price edit with its change log, and a refused delete. The second checks that, on the edit form,
 * typing a level price after the tag price "0." leaves the rebate field unchanged.
 */
package com.calvevia.app.goods;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.DepotDetailsActivity;
import com.calvevia.app.mvp.ui.activity.HomeActivity;
import com.calvevia.app.mvp.ui.activity.NewsDepotEditActivity;
import com.calvevia.app.mvp.ui.activity.SelectGoodsNumber2Activity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Goods detail from the goods tab, its edit, price log, stock edit and delete. */
@RunWith(RobolectricTestRunner.class)
public class DepotDetailsTest extends GoodsTest {

    /**
     * Reads a TextView's current text as a String.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEditsRestocksAndDeletes() {
        Goods.signIn("ALL");
        long house = Goods.defaultHouse();
        Rec shirt = Goods.goods("A100", "衬衫", 99, new String[]{"红", "蓝"}, new String[]{"M"}, null);
        Goods.goods("B200", "长裤", 120, new String[]{"黑"}, new String[]{"30"}, null);
        Goods.stock(shirt, house, 0, 0, 3);

        View tab = CommodityTest.goodsTab();
        RecyclerView rv = tab.findViewById(R.id.rv);
        // Row 1 is 衬衫, as the name asserted below confirms.
        Goods.itemClick(rv, 1);
        DepotDetailsActivity detail = Goods.next((HomeActivity) tab.getContext(), DepotDetailsActivity.class);
        assertEquals("名称:衬衫", text(detail, R.id.tv_name));
        // Only 衬衫 red/M was stocked, with 3.
        assertEquals("3", text(detail, R.id.tv_stock));
        // The tag price of 99 is shown with two decimals.
        assertEquals("99.00元", text(detail, R.id.tv_price5));

        // stock edit: the warehouse row opens the quantity screen; red / M set to 5
        RecyclerView houses = detail.findViewById(R.id.tab_single);
        BaseQuickAdapter<?, ?> ha = (BaseQuickAdapter<?, ?>) houses.getAdapter();
        // Calls the warehouse list's child-click listener directly for row 0, passing the list
        // itself as the tapped view.
        ha.getOnItemChildClickListener().onItemChildClick(ha, houses, 0);
        SelectGoodsNumber2Activity qty = Goods.next(detail, SelectGoodsNumber2Activity.class);
        // Picks the first colour, red.
        Goods.itemClick(qty.findViewById(R.id.rv1), 0);
        RecyclerView cells = qty.findViewById(R.id.rv2);
        BaseQuickAdapter<?, ?> ca = (BaseQuickAdapter<?, ?>) cells.getAdapter();
        // Opens the quantity editor for the first size cell, M, by passing the cell's edit view to
        // the listener.
        ca.getOnItemChildClickListener().onItemChildClick(ca, qty.findViewById(R.id.tv_ck_edit), 0);
        // Lets the quantity popup appear before its keys are tapped.
        Goods.settle();
        Goods.click(Goods.popup().findViewById(R.id.tv_5));
        Goods.click(Goods.popup().findViewById(R.id.tv_confirm));
        Goods.click(qty.findViewById(R.id.tv_ck_submit));
        assertEquals("修改商品库存数量成功", Goods.toast());
        Goods.back(detail);
        // The 5 replaces the earlier 3 rather than being added to it.
        assertEquals("5", text(detail, R.id.tv_stock));

        // edit: a new retail price, then its change log
        Goods.click(Goods.topRight(detail));
        NewsDepotEditActivity edit = Goods.next(detail, NewsDepotEditActivity.class);
        // The field takes the focus before its text is set, as it would for a user.
        Goods.type(edit, R.id.et_san_price, "109");
        Goods.click(Goods.topRight(edit));
        assertEquals("编辑商品成功", Goods.toast());
        Goods.back(detail);
        assertEquals("109.00元", text(detail, R.id.tv_price5));
        // After a price change the link to the price log is shown.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_ck_edit5).getVisibility());
        Goods.click(detail.findViewById(R.id.tv_ck_edit5));
        assertTrue(Goods.texts(Goods.popup()).contains("¥109.00"));

        // delete: refused while it has stock
        Goods.click(detail.findViewById(R.id.ll_ck_del));
        // Confirms the delete in the dialog shown last.
        Goods.dialog("确定");
        assertEquals("该商品还有库存,不能删除", Goods.toast());
        // The refused delete leaves both goods in the goods tab.
        assertEquals(2, CommodityTest.rows(rv).size());
    }

    @Test
    public void aLevelPriceOverAZeroLikeTagPriceLeavesTheRebate() {
        Goods.signIn("ALL");
        // This goods has no stock, so nothing else is involved on the detail screen.
        Goods.goods("A100", "衬衫", 99, new String[]{"红"}, new String[]{"M"}, null);
        View tab = CommodityTest.goodsTab();
        Goods.itemClick(tab.findViewById(R.id.rv), 0);
        DepotDetailsActivity detail = Goods.next((HomeActivity) tab.getContext(), DepotDetailsActivity.class);
        Goods.click(Goods.topRight(detail));
        NewsDepotEditActivity edit = Goods.next(detail, NewsDepotEditActivity.class);
        // A tag price that reads as zero while still being typed.
        Goods.type(edit, R.id.et_tag_price, "0.");
        // Records the rebate before the level price is typed, so it can be compared afterwards.
        String rebate = text(edit, R.id.et_yi_rebate);
        Goods.type(edit, R.id.et_yi_price, "50");
        assertEquals(rebate, text(edit, R.id.et_yi_rebate));
    }
}
