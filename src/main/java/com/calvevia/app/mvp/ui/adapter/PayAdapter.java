/*
 * Binds each membership pricing option to a selectable card showing its description, its current
 * price, and an optional original price, savings, renewal text and gift labels. Each optional
 * label is collapsed when its string is empty. The selection flag swaps the card background and
 * the check icon.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.PayVipBean;

public class PayAdapter extends BaseQuickAdapter<PayVipBean.DataBean, BaseViewHolder> {

    public PayAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayVipBean.DataBean item) {
        // Each setGone call shows its view only for a non-empty string, so these getters must not
        // return null. The original-cost check also drives the two caption views beside the
        // prices, while the discount tag uses setVisible and keeps its space when hidden.
        helper.setVisible(R.id.tv_yh, item.isShowDiscountTag())
                .setText(R.id.tv_time, item.getTypeDesc())
                .setText(R.id.tv_xj_price, "¥" + item.getCurrentPrice())
                .setGone(R.id.tv_yj_show, !item.getOriginalCost().isEmpty())
                .setGone(R.id.tv_xj_show, !item.getOriginalCost().isEmpty())
                .setGone(R.id.tv_yj_price, !item.getOriginalCost().isEmpty())
                .setText(R.id.tv_yj_price, "¥" + item.getOriginalCost())
                .setGone(R.id.tv_omit_price, !item.getDiscount().isEmpty())
                .setText(R.id.tv_omit_price, "省" + item.getDiscount() + "元")

                .setGone(R.id.tv_xf_price, !item.getRenewal().isEmpty())
                .setText(R.id.tv_xf_price, item.getRenewal())

                .setGone(R.id.tv_s_show, !item.getGiftTag().isEmpty())
                .setText(R.id.tv_s_show, item.getGiftTag())

                .setGone(R.id.tv_s_title, !item.getGift().isEmpty())
                .setText(R.id.tv_s_title, item.getGift());


        // Both branches set the background and the icon, so a recycled card never keeps the
        // previous row's selection look.
        if (item.isStatus_sel()) {
            helper.setBackgroundRes(R.id.ll_pay, R.drawable.add_depot_btn00)
                    .setImageResource(R.id.iv_ck_sys, R.drawable.ic_addclient_ck_dui);
        } else {
            helper.setBackgroundRes(R.id.ll_pay, R.drawable.add_depot_btn0)
                    .setImageResource(R.id.iv_ck_sys, R.drawable.ic_addclient_ck_dui2);
        }
    }
}
