/*
 * Lists past transfer records, one card each, showing the route, time, bill number, quantity,
 * operator and amount.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.TransferHistoryBean;
import com.calvevia.app.utils.RxStTool;

public class TransferHistoryAdapter extends BaseQuickAdapter<TransferHistoryBean.PageInfoBean.ListBean, BaseViewHolder> {
    public TransferHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferHistoryBean.PageInfoBean.ListBean item) {
        // The title joins the outgoing and incoming warehouse names with ">>". The money value is
        // cast to Double before Twoplaces, so any other boxed type throws ClassCastException.
        helper.setText(R.id.tv_title,item.getOutStorehouseName()+">>"+item.getInStorehouseName()).
                setText(R.id.tv_time,item.getBusinessTime()).
                setText(R.id.tv_name1,"调拨单号:"+item.getBillNo()).
                setText(R.id.tv_num1,"数量:"+item.getNum())
                .setText(R.id.tv_name2,"操作员:"+item.getSalesPeoperName())
                .setText(R.id.tv_num2,"金额:"+"¥"+RxStTool.Twoplaces((Double) item.getMoney()));

    }
}
