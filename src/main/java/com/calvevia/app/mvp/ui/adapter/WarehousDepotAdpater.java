/*
 * Shows one warehouse choice with its name. The selected state picks a highlighted or plain
 * background and white or dark text, and an unavailable warehouse has its text greyed.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.InventoryBean;

/**
 * 选择仓库
 */

public class WarehousDepotAdpater extends BaseQuickAdapter<InventoryBean, BaseViewHolder> {
    public WarehousDepotAdpater(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InventoryBean item) {
        helper.setText(R.id.tv_name, item.getStorehouseName());
        if (item.isStatus_sel()) {
            helper.setBackgroundRes(R.id.ll_layout, R.drawable.add_depot_btn1)
                    .setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.ll_layout, R.drawable.add_depot_btn3)
                    .setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_3));
        }
        // This runs after the selection branch, so an unavailable warehouse gets color_9 text even
        // when selected, while its selected background stays.
        if (!item.isStatus()){
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_9));
        }
    }
}
