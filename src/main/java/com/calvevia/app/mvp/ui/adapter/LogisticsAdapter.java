/*
 * Shows one row per logistics entry, with its name in tv_address. ll_ck and del are registered as
 * child clicks, so the host's item-child-click listener gets taps on both views and can tell them
 * apart by view id.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.LogisticsBean;

import java.util.List;

/**
 * @desc 地址适配器
 */
public class LogisticsAdapter extends BaseQuickAdapter<LogisticsBean, BaseViewHolder> {

    public LogisticsAdapter(int layoutResId, List<LogisticsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean item) {
        helper.setText(R.id.tv_address, item.getName())
                .addOnClickListener(R.id.ll_ck)
                .addOnClickListener(R.id.del);
    }


}
