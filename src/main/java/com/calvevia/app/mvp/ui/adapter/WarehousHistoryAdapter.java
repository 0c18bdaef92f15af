/*
 * Binds one inbound-history entry by showing its business time, its bill number after a label and
 * its quantity after a label; the adapter keeps no state of its own.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.WarehousHistoryBean;

/**
 * 入库历史 adpater
 */

public class WarehousHistoryAdapter extends BaseQuickAdapter<WarehousHistoryBean.PageInfoBean.ListBean, BaseViewHolder> {

    public WarehousHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarehousHistoryBean.PageInfoBean.ListBean item) {
        helper.setText(R.id.tv_time, item.getBusinessTime())
                .setText(R.id.tv_title,"入库单号:"+item.getBillNo())
                .setText(R.id.tv_num,"数量:"+item.getNum());
    }
}
