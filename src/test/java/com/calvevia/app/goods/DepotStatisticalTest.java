/*
 * Robolectric test of the stock statistics screen, opened from the goods tab. It seeds a brand,
 * two category levels, a supplier and three goods with stock. tab finds each statistics fragment
 * by its "extra_item" argument, and groups reads each row's supplier, brand or category name by
 * the same code. The test compares each group's name and stock total, then drills into 上衣's
 * sub-categories and into the goods of one brand.
 */
package com.calvevia.app.goods;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.DepotStatistiBean;
import com.calvevia.app.mvp.ui.activity.CategoryLevelActivity;
import com.calvevia.app.mvp.ui.activity.DepotAnalysisActivity;
import com.calvevia.app.mvp.ui.activity.DepotStatisticalActivity;
import com.calvevia.app.mvp.ui.activity.HomeActivity;
import com.calvevia.app.mvp.ui.fragment.DepotStatisticalFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Rec;

import static org.junit.Assert.assertEquals;

/** Stock statistics grouped by brand and category, down to the goods of a group. */
@RunWith(RobolectricTestRunner.class)
public class DepotStatisticalTest extends GoodsTest {

    @SuppressWarnings("unchecked")
    private static List<DepotStatistiBean.PageInfoBean.ListBean> rows(RecyclerView rv) {
        // Returns the adapter's data list as it is when called.
        return ((BaseQuickAdapter<DepotStatistiBean.PageInfoBean.ListBean, ?>) rv.getAdapter()).getData();
    }

    private static RecyclerView tab(DepotStatisticalActivity a, String type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // A tab is matched by its "extra_item" argument, for example "1" for the supplier
            // grouping as groups reads it.
            if (f instanceof DepotStatisticalFragment && type.equals(f.getArguments().getString("extra_item"))) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        // Reached when no statistics fragment carries that code.
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void groupsStockByBrandAndCategory() {
        Goods.signIn("ALL");
        long house = Goods.defaultHouse();
        Rec brand = (Rec) Goods.api("POST", "goods/goodsBrand", Rec.of("brandName", "耐克"));
        // A level-1 category has parent 0; the level-2 category below takes 上衣's id as its parent.
        Rec tops = (Rec) Goods.api("POST", "goods/goodsCategory", Rec.of("categoryName", "上衣", "level", 1, "parentId", 0));
        Rec tees = (Rec) Goods.api("POST", "goods/goodsCategory", Rec.of("categoryName", "T恤", "level", 2, "parentId", tops.get("id")));
        // Creates a supplier with type 2. The supplier list fetched next then has this one
        // supplier at index 0.
        Goods.api("POST", "customerAndSuppliers", Rec.of("customerSuppliersName", "甲厂", "customerSuppliersType", 2));
        Rec maker = (Rec) ((List<?>) Goods.api("GET", "getMySimpleSuppliersList", null)).get(0);
        // 短袖 has the brand, the supplier (its ids in a bracketed string) and both category levels.
        // 卫衣 has the brand and level 1 only. 袜子 has none of them.
        Rec a = Goods.goods("A1", "短袖", 50, new String[]{"白"}, new String[]{"M"}, Rec.of("brandId", brand.get("id"),
                "suppliersIds", "[" + maker.get("id") + "]",
                "categoryLevel1Id", tops.get("id"), "categoryLevel2Id", tees.get("id")));
        Rec b = Goods.goods("B1", "卫衣", 80, new String[]{"白"}, new String[]{"M"}, Rec.of("brandId", brand.get("id"),
                "categoryLevel1Id", tops.get("id")));
        Rec c = Goods.goods("C1", "袜子", 9, new String[]{"黑"}, new String[]{"均码"}, null);
        // Stock is 短袖 3, 卫衣 2 and 袜子 6, each in the default warehouse.
        Goods.stock(a, house, 0, 0, 3);
        Goods.stock(b, house, 0, 0, 2);
        Goods.stock(c, house, 0, 0, 6);

        View goodsTab = CommodityTest.goodsTab();
        Goods.click(goodsTab.findViewById(R.id.tv_ck_statistical));
        DepotStatisticalActivity stats = Goods.next((HomeActivity) goodsTab.getContext(), DepotStatisticalActivity.class);
        // No supplier covers 卫衣 2 + 袜子 6 = 8, and 甲厂 covers 短袖 3.
        assertEquals("[无供应商 8, 甲厂 3]", groups(rows(tab(stats, "1")), "1"));
        RecyclerView brands = tab(stats, "2");
        // No brand is 袜子's 6, and 耐克 is 3 + 2 = 5.
        assertEquals("[无品牌 6, 耐克 5]", groups(rows(brands), "2"));
        // The total label sits two levels above the list, and it reads 6 + 5 = 11.
        assertEquals("库存量: 11", ((TextView) ((View) brands.getParent().getParent()).findViewById(R.id.tv_num)).getText().toString());
        RecyclerView categories = tab(stats, "3");
        // No category is 袜子's 6, and 上衣 is 短袖 3 + 卫衣 2 = 5.
        assertEquals("[无类别 6, 上衣 5]", groups(rows(categories), "3"));

        // 上衣's sub-categories
        Goods.childClick(categories, 1, R.id.tv_btn);
        // The "tv_btn" tap on row 1 (上衣) opens its level-2 breakdown.
        CategoryLevelActivity level2 = Goods.next(stats, CategoryLevelActivity.class);
        // T恤 holds 短袖's 3, and 卫衣, which has no level-2 category, gives "无类别 2". The code "4"
        // makes groups read the level-2 names.
        assertEquals("[T恤 3, 无类别 2]", groups(rows(level2.findViewById(R.id.rv)), "4"));

        // the goods of brand 耐克
        Goods.itemClick(brands, 1);
        // Row 1 of the brand tab is 耐克, whose goods open here.
        DepotAnalysisActivity goods = Goods.next(stats, DepotAnalysisActivity.class);
        // 耐克's goods total 3 + 2 = 5.
        assertEquals("库存量: 5", ((TextView) goods.findViewById(R.id.tv_num)).getText().toString());
        List<String> names = new ArrayList<>();
        for (DepotStatistiBean.PageInfoBean.ListBean r : rows(goods.findViewById(R.id.rv))) {
            names.add(r.getGoodsName() + " " + r.getAllStock());
        }
        assertEquals("[短袖 3, 卫衣 2]", names.toString());
    }

    private static String groups(List<DepotStatistiBean.PageInfoBean.ListBean> rows, String type) {
        List<String> out = new ArrayList<>();
        for (DepotStatistiBean.PageInfoBean.ListBean r : rows) {
            // Code "1" reads the supplier name, "2" the brand, "3" the level-1 category, and any
            // other code the level-2 category.
            String name = "1".equals(type) ? r.getSuppliersName() : "2".equals(type) ? String.valueOf(r.getBrandName()) : "3".equals(type) ? r.getCategoryLevel1Name() : r.getCategoryLevel2Name();
            out.add(name + " " + r.getAllStock());
        }
        return out.toString();
    }
}
