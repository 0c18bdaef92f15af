/*
 * Robolectric tests of the home screen's goods tab. Each test signs in, seeds goods and stock
 * through Goods' backend calls, and only then opens the tab with goodsTab. It drives the tab's
 * views and reads what the list holds through rows and rowTexts. goodsTab and rows are
 * package-visible statics, and DepotDetailsTest and DepotStatisticalTest reuse them to reach the
 * tab.
 */
package com.calvevia.app.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.HomeActivity;
import com.calvevia.app.mvp.ui.fragment.CommodityFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Rec;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvevia.app.mvp.model.bean.CommodityBean;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The goods tab lists the goods with their stock, by warehouse, keyword and sort. */
@RunWith(RobolectricTestRunner.class)
public class CommodityTest extends GoodsTest {

    /** Home opened as after sign-in, on its goods tab; returns the tab's view */
    static View goodsTab() {
        // Goods.open runs the activity through create, start and resume, and settles before
        // returning it.
        HomeActivity home = Goods.open(HomeActivity.class, Goods.intent(HomeActivity.class));
        TabLayout tabs = home.findViewById(R.id.bottom_tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Goods.texts collects each TextView's full text, and List.contains compares whole
            // elements. So a tab matches only when one of its texts is exactly "仓库商品", not merely
            // contains it. Every matching tab is selected, since the loop does not break.
            if (Goods.texts(tabs.getTabAt(i).getCustomView()).contains("仓库商品")) {
                tabs.getTabAt(i).select();
            }
        }
        // Lets the tab switch and the fragment's first requests finish before the fragments are
        // searched.
        Goods.settle();
        // Returns the root view of the first CommodityFragment attached, and callers look up the
        // tab's widgets inside it.
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommodityFragment) {
                return f.getView();
            }
        }
        // Reached when no CommodityFragment is attached, for example when no tab text matched.
        throw new AssertionError("no goods tab");
    }

    @Test
    public void listsGoodsWithStockByWarehouseKeywordAndSort() {
        Goods.signIn("ALL");
        long house = Goods.defaultHouse();
        // Creates a second, enabled warehouse. Its reply is the created record, whose id is used
        // below.
        Rec two = (Rec) Goods.api("POST", "storeHouse", Rec.of("id", "", "storehouseName", "二号仓", "storehouseRemarks", "", "status", true));
        // 衬衫 gets 2 colours × 2 sizes, which is four colour-size combinations; 长裤 gets one.
        Rec a = Goods.goods("A100", "衬衫", 99, new String[]{"红", "蓝"}, new String[]{"M", "L"}, null);
        Rec b = Goods.goods("B200", "长裤", 120, new String[]{"黑"}, new String[]{"30"}, null);
        // The two ints of stock are indexes into the goods' colour and size lists. Here 衬衫 red/M
        // gets 3 in the default warehouse, 衬衫 blue/L gets 4 in the second, and 长裤 black/30 gets 5
        // in the default. That makes 衬衫 7 and 长裤 5.
        Goods.stock(a, house, 0, 0, 3);
        Goods.stock(a, two.lng("id"), 1, 1, 4);
        Goods.stock(b, house, 0, 0, 5);

        View home = goodsTab();
        RecyclerView rv = home.findViewById(R.id.rv);
        // The backend answers on other threads, so the test waits until both goods are in the
        // adapter.
        Goods.until(() -> rows(rv).size() == 2);
        // The total over all warehouses: 3 + 4 + 5 = 12.
        assertEquals("库存量: 12", ((TextView) home.findViewById(R.id.tv_stock_num)).getText().toString());

        // sort by stock, ascending then descending
        Goods.click(home.findViewById(R.id.ll_ck_stock_num));
        // The first tap puts 长裤 (5) before 衬衫 (7), and the second reverses them.
        assertEquals("[B200, 库存: 5, A100, 库存: 7]", rowTexts(rv));
        Goods.click(home.findViewById(R.id.ll_ck_stock_num));
        assertEquals("[A100, 库存: 7, B200, 库存: 5]", rowTexts(rv));

        // the second warehouse only (the popup offers all warehouses, then each enabled one)
        Goods.click(home.findViewById(R.id.ll_ck_depot));
        RecyclerView houses = Goods.popup().findViewById(R.id.rv);
        // Position 2 follows "all warehouses" at 0 and the default warehouse at 1.
        Goods.itemClick(houses, 2);
        assertEquals("二号仓", ((TextView) home.findViewById(R.id.tv_depot)).getText().toString());
        // Only 衬衫 blue/L is stocked in 二号仓, so the total is 4.
        assertEquals("库存量: 4", ((TextView) home.findViewById(R.id.tv_stock_num)).getText().toString());
        // 长裤 stays listed, with 0, even though it has no stock in this warehouse.
        assertEquals("[B200, 库存: 0, A100, 库存: 4]", rowTexts(rv));

        // a keyword (typed, then searched) over all warehouses; searching needs one
        Goods.click(home.findViewById(R.id.tv_ck_search));
        // A search with an empty field is refused with this toast.
        assertEquals("请输入商品名称/货号", Goods.toast());
        EditText search = home.findViewById(R.id.et_code);
        search.requestFocus();
        search.setText("长裤");
        // Lets the text change take effect before the search tap.
        Goods.settle();
        Goods.click(home.findViewById(R.id.tv_ck_search));
        // The search resets the warehouse label to all warehouses, so 长裤 shows its full 5.
        assertEquals("全部仓库", ((TextView) home.findViewById(R.id.tv_depot)).getText().toString());
        assertEquals("[B200, 库存: 5]", rowTexts(rv));
        // cleared: every goods again
        Goods.click(home.findViewById(R.id.iv_ck_search));
        // Tapping the clear icon empties the filter, so both goods come back.
        assertEquals(2, rows(rv).size());
    }

    @Test
    public void aScannedCodeFindsItsGoods() {
        Goods.signIn("ALL");
        // The extra record is merged into the goods body, which gives 衬衫 this barcode.
        Goods.goods("A100", "衬衫", 99, new String[]{"红"}, new String[]{"M"}, Rec.of("goodsBarCode", "6901234567892"));
        Goods.goods("B200", "长裤", 120, new String[]{"黑"}, new String[]{"30"}, null);
        View home = goodsTab();
        RecyclerView rv = home.findViewById(R.id.rv);
        // the scanner gun's code, handed on by Home
        for (androidx.fragment.app.Fragment f : ((HomeActivity) home.getContext()).getSupportFragmentManager().getFragments()) {
            if (f instanceof CommodityFragment) {
                ((CommodityFragment) f).setCodeData("6901234567892");
            }
        }
        // Waits for the lookup's reply before reading the rows.
        Goods.settle();
        // Only 衬衫 carries the code, and it shows 0 because no stock was seeded.
        assertEquals("[A100, 库存: 0]", rowTexts(rv));
    }

    /** the search field focused twice before a scan: the scan still finds its goods */
    @Test
    public void aCodeScannedAfterTheFieldWasFocusedTwiceFindsItsGoods() {
        Goods.signIn("ALL");
        Goods.goods("A100", "衬衫", 99, new String[]{"红"}, new String[]{"M"}, Rec.of("goodsBarCode", "6901234567892"));
        Goods.goods("B200", "长裤", 120, new String[]{"黑"}, new String[]{"30"}, null);
        View home = goodsTab();
        RecyclerView rv = home.findViewById(R.id.rv);
        EditText search = home.findViewById(R.id.et_code);
        // Moves the focus into the search field and back out to the list, twice, before the code
        // arrives.
        for (int i = 0; i < 2; i++) {
            search.requestFocus();
            rv.requestFocus();
        }
        for (androidx.fragment.app.Fragment f : ((HomeActivity) home.getContext()).getSupportFragmentManager().getFragments()) {
            if (f instanceof CommodityFragment) {
                ((CommodityFragment) f).setCodeData("6901234567892");
            }
        }
        Goods.settle();
        assertEquals("[A100, 库存: 0]", rowTexts(rv));
    }

    @SuppressWarnings("unchecked")
    static List<CommodityBean.PageInfoBean.ListBean> rows(RecyclerView rv) {
        // The adapter's data list itself, read at call time, so it reflects the current rows.
        return ((BaseQuickAdapter<CommodityBean.PageInfoBean.ListBean, ?>) rv.getAdapter()).getData();
    }

    /** goods number and stock of each row, as the rows show them */
    static String rowTexts(RecyclerView rv) {
        // Builds, for example, "[B200, 库存: 5, A100, 库存: 7]"; with no rows it gives "[]".
        StringBuilder sb = new StringBuilder("[");
        for (CommodityBean.PageInfoBean.ListBean r : rows(rv)) {
            // The builder starts as "[" with length 1, so the ", " separator is added only before
            // the second and later rows.
            sb.append(sb.length() > 1 ? ", " : "").append(r.getGoodsNo()).append(", 库存: ").append(r.getAllStock());
        }
        return sb.append("]").toString();
    }
}
