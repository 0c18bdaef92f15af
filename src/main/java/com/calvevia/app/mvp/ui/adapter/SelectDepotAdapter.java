/*
 * Lists storehouses, showing only each item's storehouse name. The constructor passes no data, so
 * rows must be supplied later through the adapter's data methods.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.InventoryBean;

public class SelectDepotAdapter extends BaseQuickAdapter<InventoryBean, BaseViewHolder> {

    public SelectDepotAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InventoryBean item) {
        helper.setText(R.id.tv_title,item.getStorehouseName());
    }

}
