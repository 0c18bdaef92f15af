/*
 * Lists warehouses with their total stock. Each item's depot JSON string is parsed into StockBean
 * on every bind, and quantities are summed across all size groups and their sizes.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.StockBean;

/**
 * 库存
 */
public class Inventory1Adapter extends BaseQuickAdapter<InventoryBean, BaseViewHolder> {
    public Inventory1Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InventoryBean item) {
        // depot must hold JSON with a size parent list, because Gson's fromJson returns null for a
        // null or empty string.
        StockBean stockBean = new Gson().fromJson(item.getDepot(), StockBean.class);
        int num = 0;
        for (StockBean.SizeParentListBean data : stockBean.getSizeParentList()) {
            for (StockBean.SizeParentListBean.SizeListBean sizeBean : data.getSizeList()) {
                // Skipping zeros does not change the total: sizes 2, 0 and 5 in one group and 3 in
                // another still give 10.
                if (sizeBean.getNum() != 0) {
                    num += sizeBean.getNum();
                }
            }
        }
        helper.setText(R.id.tv_title, item.getStorehouseName())
                .setText(R.id.tv_number, "库存: " + num + "件");
    }

}
