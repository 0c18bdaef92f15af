/*
 * Binds each InventoryBean to a single text row holding its storehouse name. No click handling is
 * set here, so choosing a row is handled by whatever listener the owner attaches.
 */
package com.calvevia.app.mvp.ui.adapter.purchase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.InventoryBean;

//仓库列表
public class PurchaseAddPopAdapter extends BaseQuickAdapter<InventoryBean, BaseViewHolder> {

    public PurchaseAddPopAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, InventoryBean item) {
        helper.setText(R.id.tv_name, item.getStorehouseName());
    }
}
