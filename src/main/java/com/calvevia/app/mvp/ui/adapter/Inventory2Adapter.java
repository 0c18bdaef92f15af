/*
 * Binds warehouse rows showing only the storehouse name, so no depot JSON is parsed here.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.InventoryBean;

/**
 * 库存2
 */
public class Inventory2Adapter extends BaseQuickAdapter<InventoryBean, BaseViewHolder> {
    public Inventory2Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InventoryBean item) {
        helper.setText(R.id.tv_title, item.getStorehouseName());
    }

}
