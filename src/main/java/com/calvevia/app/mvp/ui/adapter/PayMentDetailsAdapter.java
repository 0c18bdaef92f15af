/*
 * Shows the bill number of each purchase bill linked to a payment, one per row, with no other
 * binding or click handling.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.PayMentBean;

public class PayMentDetailsAdapter extends BaseQuickAdapter<PayMentBean.RelevancePurchaseBillListBean, BaseViewHolder> {

    public PayMentDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayMentBean.RelevancePurchaseBillListBean item) {

        helper.setText(R.id.tv_num, item.getBillNo());
    }
}
