/*
 * Creates a goods item, changes its stock once, and opens its detail screen directly by id. It
 * then follows the operation-log link and checks the log's actions in order. The assertion reads
 * the log adapter's LogBean data, so it depends on the backend returning the newest entry first.
 */
package com.calvevia.app.goods;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.LogBean;
import com.calvevia.app.mvp.ui.activity.DepotDetailsActivity;
import com.calvevia.app.mvp.ui.activity.OperatingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Rec;

import static org.junit.Assert.assertEquals;

/** The operation log of a goods, newest first, from its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class OperatingTest extends GoodsTest {

    @Test
    @SuppressWarnings("unchecked")
    public void listsTheGoodsLog() {
        Goods.signIn("ALL");
        Rec g = Goods.goods("A1", "衬衫", 50, new String[]{"红"}, new String[]{"M"}, null);
        // The stock change after creation gives the goods a second log entry.
        Goods.stock(g, Goods.defaultHouse(), 0, 0, 2);
        // The detail screen opens straight from an intent with the goods id and a type of "0",
        // without going through the tab.
        DepotDetailsActivity detail = Goods.open(DepotDetailsActivity.class,
                Goods.intent(DepotDetailsActivity.class).putExtra("id", g.str("id")).putExtra("type", "0"));
        Goods.click(detail.findViewById(R.id.ll_ck_operating));
        OperatingActivity log = Goods.next(detail, OperatingActivity.class);
        List<String> actions = new ArrayList<>();
        RecyclerView rv = log.findViewById(R.id.rv);
        for (LogBean b : ((BaseQuickAdapter<LogBean, ?>) rv.getAdapter()).getData()) {
            actions.add(b.getAction());
        }
        // Newest first: the stock change is listed before the creation.
        assertEquals("[修改库存, 新建商品]", actions.toString());
    }
}
