/*
 * Signs in with different authority code lists, seeds one goods item and checks which actions the
 * goods tab and its detail screen show. It also checks the order in which the new-goods form
 * rejects incomplete input. Each test goes through the Goods helper to sign in, seed data, open
 * screens and read the last toast. The shown helper packs the six tab actions into one string, so
 * a single assertion covers them all. The backend is started by GoodsTest's @BeforeClass before
 * any of this runs.
 */
package com.calvevia.app.goods;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.DepotDetailsActivity;
import com.calvevia.app.mvp.ui.activity.HomeActivity;
import com.calvevia.app.mvp.ui.activity.NewsDepotActivity;
import com.calvevia.app.utils.RxSPTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Rules the goods jobs rest on: what the authority codes show, and the new-goods form's checks. */
@RunWith(RobolectricTestRunner.class)
public class GoodsRulesTest extends GoodsTest {

    /**
     * Appends one character per id, in the order given: '1' when the view is VISIBLE, '0' when it
     * is INVISIBLE or GONE. For example, three ids where only the first and third are visible give
     * "101". Every id must exist under root, or the getVisibility call fails on a null view.
     */
    private static String shown(View root, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            sb.append(root.findViewById(id).getVisibility() == View.VISIBLE ? '1' : '0');
        }
        return sb.toString();
    }

    /**
     * This order gives each position in the expected strings its meaning, so "111100" means the
     * add button, tv_ck_ck, llt_show and tv_ck_depot are shown, and tv_ck_stock and
     * tv_ck_statistical are hidden.
     */
    private static final int[] ACTIONS = {R.id.iv_shop_add, R.id.tv_ck_ck, R.id.llt_show, R.id.tv_ck_depot, R.id.tv_ck_stock, R.id.tv_ck_statistical};

    @Test
    public void viewOnlyAuthorityHidesEveryAction() {
        // With "1301" alone, every tab action is hidden. The detail screen still opens, but it
        // hides the top-right button and delete, and masks tv_price1 as "***" while tv_price5
        // shows 50 with two decimals.
        Goods.signIn("1301");
        Goods.goods("A1", "衬衫", 50, new String[]{"红"}, new String[]{"M"}, null);
        View tab = CommodityTest.goodsTab();
        assertEquals("000000", shown(tab, ACTIONS));
        Goods.itemClick(tab.findViewById(R.id.rv), 0);
        DepotDetailsActivity detail = Goods.next((HomeActivity) tab.getContext(), DepotDetailsActivity.class);
        assertEquals(View.GONE, Goods.topRight(detail).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_ck_del).getVisibility());
        assertEquals("***", ((TextView) detail.findViewById(R.id.tv_price1)).getText().toString());
        assertEquals("50.00元", ((TextView) detail.findViewById(R.id.tv_price5)).getText().toString());
    }

    @Test
    public void editStockCheckAndStockInAuthority() {
        // With these three codes the first four actions appear. The detail screen then offers both
        // the top-right button and delete.
        Goods.signIn("1302,1201,140");
        Goods.goods("A1", "衬衫", 50, new String[]{"红"}, new String[]{"M"}, null);
        View tab = CommodityTest.goodsTab();
        assertEquals("111100", shown(tab, ACTIONS));
        Goods.itemClick(tab.findViewById(R.id.rv), 0);
        DepotDetailsActivity detail = Goods.next((HomeActivity) tab.getContext(), DepotDetailsActivity.class);
        assertEquals(View.VISIBLE, Goods.topRight(detail).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_ck_del).getVisibility());
    }

    @Test
    public void transferAuthorityWithoutGoodsViewing() {
        Goods.signIn("150,2105");
        Goods.goods("A1", "衬衫", 50, new String[]{"红"}, new String[]{"M"}, null);
        View tab = CommodityTest.goodsTab();
        // Only llt_show and tv_ck_stock are shown here. Tapping a row gives a toast instead of
        // opening the detail screen.
        assertEquals("001010", shown(tab, ACTIONS));
        RecyclerView rv = tab.findViewById(R.id.rv);
        Goods.itemClick(rv, 0);
        assertEquals("权限不足", Goods.toast());
    }

    @Test
    public void newGoodsFormChecks() {
        Goods.signIn("ALL");
        NewsDepotActivity form = Goods.open(NewsDepotActivity.class, Goods.intent(NewsDepotActivity.class));
        // Each row holds the item number, the name, the retail price and the toast expected. Each
        // row fixes the error of the row before, so the toast follows the first failing check. The
        // name row uses 13 characters against the 12 limit. With all three fields valid, the
        // missing colours are reported last.
        String[][] steps = {
                {"", "", "", "请输入货号"},
                {"A 1", "", "", "商品货号只能包含数字、字母和\"-\""},
                {"A-1", "", "", "请输入商品名称"},
                {"A-1", "一二三四五六七八九十一二三", "", "商品名称不能超过12个字符"},
                {"A-1", "衬衫", "", "请输入零售价"},
                {"A-1", "衬衫", "60", "请添加颜色信息"},
        };
        for (String[] s : steps) {
            // The same form is reused across steps, so every field is retyped each time to clear
            // what the previous step left.
            Goods.type(form, R.id.et_item_num, s[0]);
            Goods.type(form, R.id.et_goods_name, s[1]);
            Goods.type(form, R.id.et_san_price, s[2]);
            Goods.click(form.findViewById(R.id.tv_perfect));
            assertEquals(s[3], Goods.toast());
        }
    }
}
