/*
 * Robolectric tests of the category screen and of the property screen in its brand and unit modes.
 * Each test signs in as an owner, opens the screen and adds, renames or deletes entries through
 * name popups, opened either by an add button or from a row's menu. It then compares the adapter's
 * rows, read with data, against what the backend stores. name fills the popup shown last, so each
 * call must follow the tap that opened that popup.
 */
package com.calvevia.app.goods;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.DepotCategoryBean;
import com.calvevia.app.mvp.model.bean.DepotPropertyBean;
import com.calvevia.app.mvp.ui.activity.DepotCategoryActivity;
import com.calvevia.app.mvp.ui.activity.DepotPropertyActivity;
import com.calvevia.app.utils.RxSPTool;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import backend.Rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Categories in three levels, brands and units, as the new-goods form picks them. */
@RunWith(RobolectricTestRunner.class)
public class DepotClassesTest extends GoodsTest {

    /** enters name in the name popup shown last and confirms */
    private static void name(String name) {
        ((EditText) Goods.popup().findViewById(R.id.et_color)).setText(name);
        // Confirms in the same latest popup that name just filled.
        Goods.click(Goods.popup().findViewById(R.id.ck_confirm));
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(Activity a, int id) {
        // Casts the list's adapter and returns its data list as it is when called.
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) a.findViewById(id)).getAdapter()).getData();
    }

    @Test
    public void categoriesInThreeLevels() {
        Goods.signIn("ALL");
        DepotCategoryActivity cat = Goods.open(DepotCategoryActivity.class, Goods.intent(DepotCategoryActivity.class));
        // The third name repeats 上衣 and is refused with the toast checked below.
        for (String n : new String[]{"上衣", "裤子", "上衣"}) {
            Goods.click(cat.findViewById(R.id.tv_add));
            name(n);
        }
        assertEquals("已有该类", Goods.toast());
        RecyclerView level1 = cat.findViewById(R.id.yiji_rv);
        // through a row's menu: a level-2 category under 上衣, 上衣 renamed, 裤子 deleted
        Goods.childClick(level1, 0, R.id.iv_show_menu);
        // "Add type" in a row's menu adds a level-2 category under that row's category.
        Goods.click(Goods.popup().findViewById(R.id.tv_add_type));
        name("夹克");
        Goods.childClick(level1, 0, R.id.iv_show_menu);
        Goods.click(Goods.popup().findViewById(R.id.tv_edit_name));
        name("外套");
        // Row 1 is 裤子, and it is removed without any confirmation dialog being tapped.
        Goods.childClick(level1, 1, R.id.iv_show_menu);
        Goods.click(Goods.popup().findViewById(R.id.tv_del));
        List<DepotCategoryBean> rows = data(cat, R.id.yiji_rv);
        assertEquals(1, rows.size());
        assertEquals("外套", rows.get(0).getCategoryName());
        // The id is kept for the value picking stores below.
        long id = rows.get(0).getId();
        assertEquals("夹克", rows.get(0).getGoodsCategoryLevel2VOList().get(0).getCategoryName());
        // The backend returns the whole tree, with each level-1 category's level-2 entries nested
        // under goodsCategoryLevel2VOList.
        List<?> stored = (List<?>) Goods.api("GET", "goods/goodsCategory/allLevel", null);
        assertEquals(1, stored.size());
        assertEquals("外套", ((Rec) stored.get(0)).str("categoryName"));
        assertEquals("夹克", ((Rec) stored.get(0)).recs("goodsCategoryLevel2VOList").get(0).str("categoryName"));

        // picked for the goods form
        Goods.itemClick(level1, 0);
        // Picking a level-1 row stores its id followed by "-", with nothing after the dash. The
        // screen then finishes.
        assertEquals(id + "-", RxSPTool.getString(cat, "categoryId"));
        assertTrue(cat.isFinishing());
    }

    @Test
    public void brandsAndUnits() {
        Goods.signIn("ALL");
        // The "type" extra selects brand mode here and unit mode ("number") further down.
        DepotPropertyActivity brand = Goods.open(DepotPropertyActivity.class,
                Goods.intent(DepotPropertyActivity.class).putExtra("type", "brand"));
        Goods.click(brand.findViewById(R.id.tv_add));
        name("");
        // An empty name is refused. The next name call then fills the same popup without another
        // tap.
        assertEquals("请输入品牌名称", Goods.toast());
        name("耐克");
        Goods.click(brand.findViewById(R.id.tv_add));
        name("彪马");
        RecyclerView rv = brand.findViewById(R.id.rv);
        // The rows are the built-in "无" at 0, 耐克 at 1 and 彪马 at 2. Row 1 is renamed 阿迪, and row 2,
        // 彪马, is deleted.
        Goods.childClick(rv, 1, R.id.iv_edit);
        name("阿迪");
        Goods.childClick(rv, 2, R.id.iv_del);
        assertEquals("[无, 阿迪]", names(data(brand, R.id.rv)));
        // The backend holds only 阿迪, so "无" exists only as a list row.
        assertEquals("[阿迪]", names((List<?>) Goods.api("GET", "goods/goodsBrand", null)));
        // Tapping row 1's check area sets a result intent carrying the chosen name.
        Goods.childClick(rv, 1, R.id.ll_cb);
        Intent picked = Shadows.shadowOf(brand).getResultIntent();
        assertEquals("阿迪", picked.getStringExtra("attribute_name"));

        DepotPropertyActivity unit = Goods.open(DepotPropertyActivity.class,
                Goods.intent(DepotPropertyActivity.class).putExtra("type", "number"));
        Goods.click(unit.findViewById(R.id.tv_add));
        name("件");
        assertEquals("[无, 件]", names(data(unit, R.id.rv)));
    }

    /**
     * Adapter rows are read by their name and backend records by brandName, so both kinds of list
     * compare in one format.
     */
    private static String names(List<?> rows) {
        List<String> out = new ArrayList<>();
        for (Object o : rows) {
            out.add(o instanceof DepotPropertyBean ? ((DepotPropertyBean) o).getName() : ((Rec) o).str("brandName"));
        }
        return out.toString();
    }
}
