/*
 * Renders one name/quantity cell of a spec row. Filler entries added by PurchaseDepot3Adapter are
 * blanked so the padded cells stay empty.
 */
package com.calvevia.app.mvp.ui.adapter.purchase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;

import java.util.List;

//仓库-规格-项适配器
public class PurchaseDepot4Adapter extends BaseQuickAdapter<PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean.ChildrenListBean, BaseViewHolder> {

    public PurchaseDepot4Adapter(int layoutResId, List<PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean.ChildrenListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean.ChildrenListBean item) {

        // Filler cells named "空" are shown blank.
        if (!item.getChildrenlName().equals("空")) {
            // The quantity is concatenated with "" so the String setText overload is used; passing
            // a bare int would be read as a string resource id.
            helper.setText(R.id.tv_tab_name1, item.getChildrenlName())
                    .setText(R.id.tv_tab_name2, item.getSelectNum() + "");
        } else {
            helper.setText(R.id.tv_tab_name1, "")
                    .setText(R.id.tv_tab_name2, "");
        }

    }
}
