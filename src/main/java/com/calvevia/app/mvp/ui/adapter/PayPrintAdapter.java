/*
 * Binds each printer offer to a selectable card with an image loaded by Glide, the printer name
 * and pricing. With no current price only the original price shows, in plain text. Otherwise a
 * package price shows and the original price is struck through. The selection state swaps the
 * background and check icon as PayAdapter does.
 */
package com.calvevia.app.mvp.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.PayPrintBean;

public class PayPrintAdapter extends BaseQuickAdapter<PayPrintBean.DataBean, BaseViewHolder> {

    public PayPrintAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayPrintBean.DataBean item) {

        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getPrinterName());
        // The test is an empty current price, so getCurrentPrice must not return null.
        if ((item.getCurrentPrice().isEmpty())) {
            helper.setGone(R.id.tv_price1, false)
                    .setText(R.id.tv_price2, "原价: " + item.getOriginalCost());
            TextView tv = helper.getView(R.id.tv_price2);
            // Strike-through is cleared here because views are recycled, and a row last bound with
            // a package price would otherwise keep it.
            tv.setPaintFlags(tv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            helper.setGone(R.id.tv_price1, true)
                    .setText(R.id.tv_price1, "套餐价: " + item.getCurrentPrice());
            TextView tv = helper.getView(R.id.tv_price2);
            tv.setText("原价: " + item.getOriginalCost());
            tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // This replaces all paint flags at once, which leaves only strike-through and
            // anti-alias set.
            tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        if (item.isStatus_sel()) {
            helper.setBackgroundRes(R.id.ll_pay, R.drawable.add_depot_btn00)
                    .setImageResource(R.id.iv_ck_sys, R.drawable.ic_addclient_ck_dui);
        } else {
            helper.setBackgroundRes(R.id.ll_pay, R.drawable.add_depot_btn0)
                    .setImageResource(R.id.iv_ck_sys, R.drawable.ic_addclient_ck_dui2);
        }
    }
}
