/*
 * Drives the warehouse list reached from the goods tab: adds warehouses, then renames, stops and
 * deletes them. The list adapter's data and the backend's stored records are the checks. The names
 * helper turns the adapter rows into one string, marking stopped warehouses, so each state is a
 * single comparison. The test ends with the warehouse picker, which lists enabled warehouses only
 * and returns the tapped one as its activity result.
 */
package com.calvevia.app.goods;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.ui.activity.HomeActivity;
import com.calvevia.app.mvp.ui.activity.InventoryManageActivity;
import com.calvevia.app.mvp.ui.activity.InventoryManageInfoActivity;
import com.calvevia.app.mvp.ui.activity.SelectDepotActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import backend.Rec;

import static org.junit.Assert.assertEquals;

/** Warehouses added, edited, stopped and deleted from the goods tab; the warehouse picker. */
@RunWith(RobolectricTestRunner.class)
public class InventoryManageTest extends GoodsTest {

    /**
     * Renders the adapter's data as "[a, b]", adding "(停用)" to each warehouse whose status is
     * false. The cast assumes the list's adapter is a BaseQuickAdapter of InventoryBean.
     */
    @SuppressWarnings("unchecked")
    private static String names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (InventoryBean b : ((BaseQuickAdapter<InventoryBean, ?>) rv.getAdapter()).getData()) {
            out.add(b.getStorehouseName() + (b.isStatus() ? "" : "(停用)"));
        }
        return out.toString();
    }

    @Test
    public void addsEditsStopsAndDeletesWarehouses() {
        Goods.signIn("ALL");
        View tab = CommodityTest.goodsTab();
        Goods.click(tab.findViewById(R.id.tv_ck_ck));
        InventoryManageActivity list = Goods.next((HomeActivity) tab.getContext(), InventoryManageActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        // A freshly signed-in owner starts with the default warehouse only.
        assertEquals("[默认仓库]", names(rv));

        // The empty name comes first: saving it must give the name toast. The other two names are
        // saved, and they only appear in the list once it is resumed below.
        for (String name : new String[]{"", "二号仓", "三号仓"}) {
            Goods.click(list.findViewById(R.id.inv_change_button));
            InventoryManageInfoActivity add = Goods.next(list, InventoryManageInfoActivity.class);
            Goods.type(add, R.id.et_depot_name, name);
            Goods.type(add, R.id.et_depot_remark, "备注");
            Goods.click(Goods.topRight(add));
            if (name.isEmpty()) {
                assertEquals("请输入仓库名称", Goods.toast());
            }
        }
        // Resuming the list makes it reload, so the new warehouses follow the default one in order
        // of creation.
        Goods.back(list);
        assertEquals("[默认仓库, 二号仓, 三号仓]", names(rv));

        // 二号仓 stopped and renamed
        Goods.itemClick(rv, 1);
        InventoryManageInfoActivity edit = Goods.next(list, InventoryManageInfoActivity.class);
        // iv_sw switches the status off. Together with the rename, row 1 later reads "二号仓库(停用)".
        Goods.click(edit.findViewById(R.id.iv_sw));
        Goods.type(edit, R.id.et_depot_name, "二号仓库");
        Goods.click(Goods.topRight(edit));
        // 三号仓 deleted; the default one stays
        Goods.itemClick(rv, 2);
        edit = Goods.next(list, InventoryManageInfoActivity.class);
        // Row 2 is deleted once the confirmation dialog is accepted.
        Goods.click(edit.findViewById(R.id.tv_ck_del));
        Goods.dialog("确定");
        Goods.itemClick(rv, 0);
        edit = Goods.next(list, InventoryManageInfoActivity.class);
        // Row 0 is the default warehouse. Confirming its delete only gives a toast, and the row
        // stays.
        Goods.click(edit.findViewById(R.id.tv_ck_del));
        Goods.dialog("确定");
        assertEquals("默认仓库不能删除", Goods.toast());
        Goods.back(list);
        assertEquals("[默认仓库, 二号仓库(停用)]", names(rv));
        // Read straight from the backend, element 1 is the renamed warehouse. Its remark typed
        // when it was added survives the edit.
        Rec stored = (Rec) ((List<?>) Goods.api("GET", "storeHouse/list", null)).get(1);
        assertEquals("备注", stored.str("storehouseRemarks"));

        // the picker of the bill screens offers the enabled ones and returns the choice
        SelectDepotActivity pick = Goods.open(SelectDepotActivity.class, Goods.intent(SelectDepotActivity.class));
        RecyclerView choices = pick.findViewById(R.id.rv);
        // The stopped warehouse is left out, so only the default one is offered.
        assertEquals("[默认仓库]", names(choices));
        Goods.itemClick(choices, 0);
        // Tapping a row sets the picker's result intent, and its "name" extra carries the chosen
        // warehouse.
        Intent chosen = Shadows.shadowOf(pick).getResultIntent();
        assertEquals("默认仓库", chosen.getStringExtra("name"));
    }
}
