/*
 * Binds value-added purchase options as numbered rows with a title, price text, count, selection
 * icon and buy controls. Type 1 items get a buy button that is either marked as owned or
 * clickable, and type 2 items show a quantity selector instead of the button. Buy, minus and plus
 * taps go to the adapter's item-child click listener.
 */
package com.calvevia.app.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.VipCentreBean;

/**
 * 增值
 */
public class IncreaseAdapter extends BaseQuickAdapter<VipCentreBean.RenewalList.DataBean.ListBean, BaseViewHolder> {
    public IncreaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipCentreBean.RenewalList.DataBean.ListBean item) {
        // Numbering is 1-based from getAdapterPosition, so the first row shows "1".
        helper.setText(R.id.tv_index, (helper.getAdapterPosition() + 1) + "")
                .setText(R.id.tv_title1, item.getTitle())
                .setText(R.id.tv_price, item.getPriceDesc())
                .setText(R.id.tv_count, item.getHasNum1() + "");

        //立即购买
        if (item.getType() == 1) {
            // Owned items get no click listener on tv_ck_buy. This check reads getHasNum, while
            // the count text above uses getHasNum1.
            if (item.getHasNum() > 0) {
                helper.setText(R.id.tv_ck_buy, "已拥有");
            } else {
                helper.addOnClickListener(R.id.tv_ck_buy);
            }
        }

        //选中与否
        if (item.isCk()) {
            helper.setImageDrawable(R.id.iv_img, mContext.getResources().getDrawable(R.drawable.ic_zs_sel));
        } else {
            helper.setImageDrawable(R.id.iv_img, mContext.getResources().getDrawable(R.drawable.ic_zs));
        }
        //设置购买期限
        helper.setGone(R.id.tv_title2, !TextUtils.isEmpty(item.getValidity()));
        //选择数量
        if (item.getType() == 2) {
            // setGone removes the number row entirely, while setVisible(false) leaves the buy
            // button's space in place as INVISIBLE.
            helper.setGone(R.id.llt_number, true);
            helper.setVisible(R.id.tv_ck_buy, false);
        } else {
            helper.setGone(R.id.llt_number, false);
            helper.setVisible(R.id.tv_ck_buy, true);
        }
        //减
        helper.addOnClickListener(R.id.tv_substruction)
                //加
                .addOnClickListener(R.id.tv_add);
    }

}
