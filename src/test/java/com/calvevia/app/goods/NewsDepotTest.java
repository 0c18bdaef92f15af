/*
 * Builds two goods through the new-goods form and checks what the backend stored and what the
 * goods tab and detail screen show. The first goods gets two colours and two sizes picked from the
 * spec libraries, every combination selected, a gallery photo, two suppliers and opening stock in
 * two warehouses. The second uses the default colour and size and stock in the second warehouse
 * only. The helpers stock, pick, rows and deliverPhoto each repeat one screen interaction. The
 * backend's storehouse order (default first, then the added one) fixes the row indexes used
 * throughout.
 */
package com.calvevia.app.goods;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.AddDepotSuccessActivity;
import com.calvevia.app.mvp.ui.activity.ColourLibraryActivity;
import com.calvevia.app.mvp.ui.activity.HomeActivity;
import com.calvevia.app.mvp.ui.activity.InventoryActivity;
import com.calvevia.app.mvp.ui.activity.InventorySelectActivity;
import com.calvevia.app.mvp.ui.activity.NewsDepotActivity;
import com.calvevia.app.mvp.ui.activity.SelectColourSizeActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** New goods from the goods tab's "+", with colours and sizes from the library and their opening stock. */
@RunWith(RobolectricTestRunner.class)
public class NewsDepotTest extends GoodsTest {

    @Test
    @SuppressWarnings("unchecked")
    public void createsGoodsWithColoursSizesAndStock() {
        Goods.signIn("ALL");
        // A second warehouse is added so the stock screen has two rows: index 0 the default, index
        // 1 this one.
        Goods.api("POST", "storeHouse", Rec.of("id", "", "storehouseName", "二号仓", "storehouseRemarks", "", "status", true));
        // specType 1 entries go to the colour library, specType 2 entries to the size library.
        for (String c : new String[]{"红", "蓝"}) {
            Goods.api("PUT", "goods/spec", Rec.of("specName", c, "specType", 1));
        }
        for (String s : new String[]{"S", "M"}) {
            Goods.api("PUT", "goods/spec", Rec.of("specName", s, "specType", 2));
        }
        View tab = CommodityTest.goodsTab();
        Goods.click(tab.findViewById(R.id.iv_shop_add));
        HomeActivity home = (HomeActivity) tab.getContext();
        NewsDepotActivity form = Goods.next(home, NewsDepotActivity.class);

        Goods.click(form.findViewById(R.id.llt_colour_size));
        SelectColourSizeActivity specs = Goods.next(form, SelectColourSizeActivity.class);
        // colours: the footer of the colour column opens the colour library
        RecyclerView colours = specs.findViewById(R.id.rv1);
        // The first child of the colour column's footer opens the library screen.
        Goods.click(((BaseQuickAdapter<?, ?>) colours.getAdapter()).getFooterLayout().getChildAt(0));
        pick(Goods.next(specs, ColourLibraryActivity.class), R.id.rv2, 2);
        Goods.click(specs.findViewById(R.id.tv_ck_add_color));
        // A second library pass, opened from tv_ck_add_color, ticks two more entries. The stored
        // goods end with two colours and two sizes.
        pick(Goods.next(specs, ColourLibraryActivity.class), R.id.rv2, 2);
        // ck_all selects every colour-size combination, which is why "蓝-M" is stored as selected
        // although it never gets stock.
        Goods.click(specs.findViewById(R.id.ck_all));
        Goods.click(specs.findViewById(R.id.iv_ck_back));

        // a photo from the gallery, uploaded with the goods
        deliverPhoto(form);

        // two suppliers
        for (String n : new String[]{"甲厂", "乙厂"}) {
            // The suppliers are created after the form is open. The supplier screen loads them
            // when it opens, in creation order.
            Goods.api("POST", "customerAndSuppliers", Rec.of("customerSuppliersName", n, "customerSuppliersType", 2));
        }
        Goods.click(form.findViewById(R.id.ll_ck_supplier));
        com.calvevia.app.mvp.ui.activity.SupplierActivity suppliers = Goods.next(form, com.calvevia.app.mvp.ui.activity.SupplierActivity.class);
        RecyclerView sup = suppliers.findViewById(R.id.rv);
        for (int i = 0; i < 2; i++) {
            // Both rows' checkboxes are ticked before confirming, so both names are stored in that
            // order.
            Goods.click(sup.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ck_sel));
        }
        Goods.click(suppliers.findViewById(R.id.tv_ck_sel));
        Goods.back(form);

        // opening stock: red S 1 in the default warehouse, blue S 2 in 二号仓
        Goods.click(form.findViewById(R.id.ll_ck_stock));
        InventoryActivity houses = Goods.next(form, InventoryActivity.class);
        // Warehouse 0, colour row 0, +1, then warehouse 1, colour row 1, +2. These become 红-S 1 in
        // the default warehouse and 蓝-S 2 in 二号仓, so the form's total reads 1 + 2 = 3.
        stock(houses, 0, 0, 1);
        stock(houses, 1, 1, 2);
        Goods.back(form);
        assertEquals("3", ((TextView) form.findViewById(R.id.tv_stock)).getText().toString());

        Goods.type(form, R.id.et_item_num, "N-001");
        Goods.type(form, R.id.et_goods_name, "新衬衫");
        Goods.type(form, R.id.et_san_price, "88");
        // The form's top-right button saves the goods. The success screen's top-right button then
        // leaves it.
        Goods.click(Goods.topRight(form));
        Goods.click(Goods.topRight(Goods.next(form, AddDepotSuccessActivity.class)));

        // At this point the query returns exactly the one goods just created.
        List<?> list = ((Rec) Goods.api("GET", "goods/storehouseGoods", Rec.of("page", 1, "size", 20, "storehouseId", 0))).rec("pageInfo").list("list");
        assertEquals(1, list.size());
        Rec g = (Rec) Goods.api("GET", "goods", Rec.of("goodsId", ((Rec) list.get(0)).get("id")));
        assertEquals("新衬衫", g.str("goodsName"));
        // The retail price typed into et_san_price is stored as level3DiscountMoney.
        assertEquals(88.0, g.num("level3DiscountMoney"), 0);
        assertEquals(2, g.recs("colorList").size());
        assertEquals(2, g.recs("sizeList").size());
        // Spec maps are keyed "colour-size".
        assertTrue(g.rec("goodsSpecRelevanceMap").rec("蓝-M").bool("isSelect"));
        assertEquals("[甲厂, 乙厂]", g.list("suppliersNameList").toString());
        String img = g.str("goodsMainImg");
        // The photo was uploaded: the stored URL points under /files/, keeps the file name, and
        // exactly one stored file key is a suffix of it.
        assertTrue(img, img.contains("/files/") && img.endsWith("shirt.png"));
        assertEquals(1, com.calvevia.app.support.TestBackend.store().files.keySet().stream().filter(f -> img.endsWith(f)).count());
        List<Rec> stock = g.recs("goodsStorehouseSpecVOList");
        // The list follows warehouse order. A combination never given stock, such as 红-S in 二号仓,
        // reads 0.
        assertEquals(1.0, stock.get(0).rec("specMap").rec("红-S").num("stock"), 0);
        assertEquals(2.0, stock.get(1).rec("specMap").rec("蓝-S").num("stock"), 0);
        assertEquals(0.0, stock.get(1).rec("specMap").rec("红-S").num("stock"), 0);

        // a second goods in 均色 / 均码 (from the libraries' common rows, and the form's own),
        // size locked for level-1 prices, 2 in 二号仓
        Goods.back(home);
        Goods.click(tab.findViewById(R.id.iv_shop_add));
        form = Goods.next(home, NewsDepotActivity.class);
        Goods.click(form.findViewById(R.id.llt_colour_size));
        specs = Goods.next(form, SelectColourSizeActivity.class);
        Goods.click(((BaseQuickAdapter<?, ?>) ((RecyclerView) specs.findViewById(R.id.rv1)).getAdapter()).getFooterLayout().getChildAt(0));
        // This time the common list rv1 is used, and one entry is ticked in each library.
        pick(Goods.next(specs, ColourLibraryActivity.class), R.id.rv1, 1);
        Goods.click(specs.findViewById(R.id.tv_ck_add_color));
        pick(Goods.next(specs, ColourLibraryActivity.class), R.id.rv1, 1);
        Goods.click(specs.findViewById(R.id.iv_ck_back));
        Goods.back(form);
        Goods.click(form.findViewById(R.id.tv_default_color));
        Goods.click(form.findViewById(R.id.tv_default_size));
        Goods.click(form.findViewById(R.id.cb_yi_size));
        Goods.click(form.findViewById(R.id.ll_ck_stock));
        houses = Goods.next(form, InventoryActivity.class);
        // The warehouse order is unchanged, so index 1 is still 二号仓.
        assertEquals("二号仓", rows(houses).get(1).getStorehouseName());
        // Only one colour row exists here, hence index 0. stock returns to the warehouse list
        // first, so the toast read is the save toast of the counts screen.
        stock(houses, 1, 0, 2);
        assertEquals("编辑二号仓仓库成功", Goods.toast());
        // Each warehouse row keeps its own count: 0 in the default one and 2 in the second.
        assertEquals("[0, 2]", "[" + rows(houses).get(0).getNumber() + ", " + rows(houses).get(1).getNumber() + "]");
        Goods.back(form);
        Goods.type(form, R.id.et_item_num, "N-002");
        Goods.type(form, R.id.et_goods_name, "帽子");
        Goods.type(form, R.id.et_san_price, "20");
        Goods.click(Goods.topRight(form));
        Goods.click(Goods.topRight(Goods.next(form, AddDepotSuccessActivity.class)));

        // the goods tab: all warehouses, the default one, 二号仓; then the first goods' detail
        Goods.back(home);
        RecyclerView rv = tab.findViewById(R.id.rv);
        // Rows list the newest goods first, each as its number followed by its total stock.
        assertEquals("[N-002, 库存: 2, N-001, 库存: 3]", CommodityTest.rowTexts(rv));
        // Popup index 1 is the default warehouse and index 2 is 二号仓. N-001's 1 and 2 add up to the
        // total 3 shown above.
        for (String[] house : new String[][]{{"1", "[N-002, 库存: 0, N-001, 库存: 1]"}, {"2", "[N-002, 库存: 2, N-001, 库存: 2]"}}) {
            Goods.click(tab.findViewById(R.id.ll_ck_depot));
            Goods.itemClick(Goods.popup().findViewById(R.id.rv), Integer.parseInt(house[0]));
            assertEquals(house[1], CommodityTest.rowTexts(rv));
        }
        // Row 1 is N-001, because the list is newest first.
        Goods.itemClick(rv, 1);
        com.calvevia.app.mvp.ui.activity.DepotDetailsActivity detail = Goods.next(home, com.calvevia.app.mvp.ui.activity.DepotDetailsActivity.class);
        assertEquals("3", DepotDetailsTest.text(detail, R.id.tv_stock));
        StringBuilder perHouse = new StringBuilder();
        // tab_all holds one DepotTabBean per warehouse, with its name and count.
        for (com.calvevia.app.mvp.model.bean.DepotTabBean h : ((BaseQuickAdapter<com.calvevia.app.mvp.model.bean.DepotTabBean, ?>) ((RecyclerView) detail.findViewById(R.id.tab_all)).getAdapter()).getData()) {
            perHouse.append(h.getName()).append(' ').append(h.getNum()).append(';');
        }
        assertEquals("默认仓库 1;二号仓 2;", perHouse.toString());
    }

    /** in the stock screen, warehouse row house: the first size of colour row colour raised by n, then saved */
    private static void stock(InventoryActivity houses, int house, int colour, int n) {
        // Opens the counts screen for that warehouse row.
        Goods.itemClick(houses.findViewById(R.id.rv), house);
        InventorySelectActivity counts = Goods.next(houses, InventorySelectActivity.class);
        Goods.itemClick(counts.findViewById(R.id.rv1), colour);
        for (int i = 0; i < n; i++) {
            // Each tap on tv_ck_add adds one, so n taps raise the count by n.
            Goods.click(counts.findViewById(R.id.tv_ck_add));
        }
        Goods.click(counts.findViewById(R.id.tv_ck_submit));
        // Returning to the warehouse list lets the next call tap another row there.
        Goods.back(houses);
    }

    @SuppressWarnings("unchecked")
    private static List<com.calvevia.app.mvp.model.bean.InventoryBean> rows(android.app.Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv);
        // Casts the adapter's data to InventoryBean rows. Used only on the stock screen.
        return ((BaseQuickAdapter<com.calvevia.app.mvp.model.bean.InventoryBean, ?>) rv.getAdapter()).getData();
    }

    /** the gallery hands back one picture (a small PNG written to the app's files) */
    private static void deliverPhoto(NewsDepotActivity form) {
        try {
            // A real 8×8 PNG named shirt.png is written, the name the stored image URL is later
            // checked to end with.
            java.io.File f = new java.io.File(form.getFilesDir(), "shirt.png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            com.luck.picture.lib.entity.LocalMedia m = new com.luck.picture.lib.entity.LocalMedia();
            m.setPath(f.getAbsolutePath());
            // onActivityResult is invoked through reflection with the picture library's request
            // code, RESULT_OK and a result intent holding the one picture. This lets the form take
            // the photo through its own result handler without a gallery screen.
            java.lang.reflect.Method result = NewsDepotActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, android.content.Intent.class);
            result.setAccessible(true);
            result.invoke(form, com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST, android.app.Activity.RESULT_OK,
                    com.luck.picture.lib.PictureSelector.putIntentResult(java.util.Collections.singletonList(m)));
            Goods.settle();
        } catch (Exception e) {
            // Checked I/O and reflection exceptions become an AssertionError, so the test fails
            // with the cause attached.
            throw new AssertionError(e);
        }
    }

    /** ticks the first n entries of the library's list rv (rv1 common, rv2 all colours or sizes) and confirms */
    private static void pick(ColourLibraryActivity lib, int rv, int n) {
        RecyclerView all = lib.findViewById(rv);
        for (int i = 0; i < n; i++) {
            // Each tap toggles one entry, so the first n entries end ticked when none were ticked
            // before.
            Goods.itemClick(all, i);
        }
        Goods.click(Goods.topRight(lib));
    }
}
