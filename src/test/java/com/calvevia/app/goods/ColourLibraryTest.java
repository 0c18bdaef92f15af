/*
 * Exercises the colour library screen and the per-goods spec editor against the backend. Each test
 * signs in with ALL and works on goods it creates. The first test walks the library list: it adds
 * a colour through the trailing +新增 row, marks one common and deletes two, where a colour used by
 * goods is refused. The other two go from a goods' details to its edit screen and then its spec
 * screen, change the specs, and save from the edit screen. They then read the goods back through
 * the API: a colour with stock stays, and a stopped colour-size pair comes back disabled.
 */
package com.calvevia.app.goods;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.ColourLibraryBean;
import com.calvevia.app.mvp.ui.activity.ColourLibraryActivity;
import com.calvevia.app.mvp.ui.activity.DepotDetailsActivity;
import com.calvevia.app.mvp.ui.activity.NewsDepotEditActivity;
import com.calvevia.app.mvp.ui.activity.SelectColourSizeActivity;
import com.calvevia.app.mvp.ui.activity.StopColourSizeActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Rec;

import static org.junit.Assert.assertEquals;

/** The colour and size library, and the specs a goods may drop. */
@RunWith(RobolectricTestRunner.class)
public class ColourLibraryTest extends GoodsTest {

    @Test
    public void addsMarksCommonAndDeletesColours() {
        Goods.signIn("ALL");
        // 红 exists only in the library, while 蓝 gets there through goods A1, so the list shows
        // both.
        Goods.api("PUT", "goods/spec", Rec.of("specName", "红", "specType", 1));
        Goods.goods("A1", "衬衫", 50, new String[]{"蓝"}, new String[]{"M"}, null);
        // type 1 selects colours, matching specType 1 in the API calls; the last row is the +新增
        // entry, not a colour.
        ColourLibraryActivity lib = Goods.open(ColourLibraryActivity.class, Goods.intent(ColourLibraryActivity.class).putExtra("type", 1));
        RecyclerView all = lib.findViewById(R.id.rv2);
        assertEquals("[红, 蓝, +新增]", names(all));

        // "+新增": the name is required, then the new colour joins the library
        Goods.itemClick(all, 2);
        // Confirming with an empty name is refused with a toast, and the popup stays open for the
        // name to be typed.
        Goods.click(Goods.popup().findViewById(R.id.ck_confirm));
        assertEquals("请输入颜色名称", Goods.toast());
        ((EditText) Goods.popup().findViewById(R.id.et_color)).setText("绿");
        Goods.click(Goods.popup().findViewById(R.id.ck_confirm));
        assertEquals("[红, 蓝, 绿, +新增]", names(all));

        // marked as common: listed among the common colours after the placeholder 均色
        Goods.itemLongClick(all, 2);
        Goods.dialog("标记为常用颜色");
        assertEquals("[均色, 绿]", names(lib.findViewById(R.id.rv1)));

        // deleted; a colour a goods uses stays
        Goods.itemLongClick(all, 0);
        // Deletes index 0 twice. 红, used only by the library, goes first. Then 蓝, which has moved
        // to index 0, is refused because goods A1 uses it.
        Goods.dialog("删除");
        Goods.dialog("确定");
        Goods.itemLongClick(all, 0);
        Goods.dialog("删除");
        Goods.dialog("确定");
        assertEquals("该颜色已被商品使用,不能删除", Goods.toast());
        assertEquals("[蓝, 绿, +新增]", names(all));
        // The backend agrees with the screen: two colours of specType 1 remain.
        assertEquals(2, ((Rec) Goods.api("GET", "goods/spec/getList", Rec.of("specType", 1))).list("specList").size());
    }

    @Test
    public void aColourWithStockCannotBeDroppedFromItsGoods() {
        Goods.signIn("ALL");
        Rec g = Goods.goods("A1", "衬衫", 50, new String[]{"红", "蓝"}, new String[]{"M"}, null);
        // Gives the goods stock in the default house, which is what later bars 红 from being
        // dropped.
        Goods.stock(g, Goods.defaultHouse(), 0, 0, 2);
        DepotDetailsActivity detail = Goods.open(DepotDetailsActivity.class,
                Goods.intent(DepotDetailsActivity.class).putExtra("id", g.str("id")).putExtra("type", "0"));
        Goods.click(Goods.topRight(detail));
        NewsDepotEditActivity edit = Goods.next(detail, NewsDepotEditActivity.class);
        Goods.click(edit.findViewById(R.id.llt_colour_size));
        SelectColourSizeActivity specs = Goods.next(edit, SelectColourSizeActivity.class);

        // 红 has stock: refused; 蓝 goes
        for (int colour = 0; colour < 2; colour++) {
            Goods.click(specs.findViewById(R.id.iv_ck_edit));
            Goods.itemClick(Goods.popup().findViewById(R.id.rv1), colour);
            Goods.click(Goods.popup().findViewById(R.id.ll_ck_item4));
            Goods.dialog("确定");
            if (colour == 0) {
                assertEquals("该规格已有库存,不能取消", Goods.toast());
            }
        }
        RecyclerView colours = specs.findViewById(R.id.rv1);
        // Only 红 is left on the spec screen.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) colours.getAdapter()).getData().size());
        // Goes back to the edit screen and saves through its top-right action, so the change
        // reaches the backend before it is read.
        Goods.click(specs.findViewById(R.id.iv_ck_back));
        Goods.click(Goods.topRight(edit));
        assertEquals(1, ((Rec) Goods.api("GET", "goods", Rec.of("goodsId", g.get("id")))).recs("colorList").size());
    }

    @Test
    public void aColourSizeStoppedOnItsGoods() {
        Goods.signIn("ALL");
        // One colour with two sizes gives the pairs 红-M and 红-L; the stop screen lists the sizes
        // in that order.
        Rec g = Goods.goods("A1", "衬衫", 50, new String[]{"红"}, new String[]{"M", "L"}, null);
        DepotDetailsActivity detail = Goods.open(DepotDetailsActivity.class,
                Goods.intent(DepotDetailsActivity.class).putExtra("id", g.str("id")).putExtra("type", "0"));
        Goods.click(Goods.topRight(detail));
        NewsDepotEditActivity edit = Goods.next(detail, NewsDepotEditActivity.class);
        Goods.click(edit.findViewById(R.id.llt_colour_size));
        SelectColourSizeActivity specs = Goods.next(edit, SelectColourSizeActivity.class);
        Goods.click(specs.findViewById(R.id.iv_ck_edit));
        Goods.itemClick(Goods.popup().findViewById(R.id.rv1), 0);
        // ll_ck_item3 opens the stop screen for the picked colour.
        Goods.click(Goods.popup().findViewById(R.id.ll_ck_item3));
        StopColourSizeActivity stop = Goods.next(specs, StopColourSizeActivity.class);
        // 红's sizes: L stopped
        Goods.itemClick(stop.findViewById(R.id.rv), 1);
        Goods.dialog("确定");
        // The stop screen is finished by hand to get back to the spec screen.
        stop.finish();
        Goods.click(specs.findViewById(R.id.iv_ck_back));
        Goods.click(Goods.topRight(edit));
        // The map is keyed colour-size; only the stopped pair may come back disabled.
        Rec map = ((Rec) Goods.api("GET", "goods", Rec.of("goodsId", g.get("id")))).rec("goodsSpecRelevanceMap");
        assertEquals(false, map.rec("红-L").bool("isEnable"));
        assertEquals(true, map.rec("红-M").bool("isEnable"));
    }

    private static String names(RecyclerView rv) {
        // Returns the names in list order as a string such as [红, 蓝, +新增]; any row that is not a
        // SpecListBean is read as an InCommonUseListBean.
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            out.add(o instanceof ColourLibraryBean.SpecListBean ? ((ColourLibraryBean.SpecListBean) o).getName()
                    : ((ColourLibraryBean.InCommonUseListBean) o).getName());
        }
        return out.toString();
    }
}
