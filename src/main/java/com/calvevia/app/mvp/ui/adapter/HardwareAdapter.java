/*
 * Binds product cards showing the image, name, sold count and current price in 钻, plus a
 * struck-through original price only when that price is non-zero.
 */
package com.calvevia.app.mvp.ui.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.model.bean.HardwareBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class HardwareAdapter extends BaseQuickAdapter<HardwareBean.DataBean, BaseViewHolder> {

    public HardwareAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, HardwareBean.DataBean item) {
        //设置图片
        BaseActivity.set_image(mContext, item.getGoodsImg(), helper.getView(R.id.iv_banner));
        // DecimalFormat("###.##") drops trailing zeros and keeps at most two decimals, e.g. 12.50
        // becomes "12.5", 12.0 becomes "12" and 3.456 becomes "3.46".
        helper.setText(R.id.tv_title, item.getGoodsName())
                .setText(R.id.tv_count, "已售" + item.getSellNum())
                .setText(R.id.tv_price1, new DecimalFormat("###.##").format(item.getCurrentPrice()) + "钻");
        BigDecimal originalCost = item.getOriginalCost();
        // compareTo ignores scale, so 0.00 also counts as zero and hides tv_price2. A null
        // originalCost throws NullPointerException here.
        if (BigDecimal.ZERO.compareTo(originalCost) != 0) {
            // setFlags replaces every paint flag with strike-through plus anti-alias, and the else
            // branch only hides the view.
            helper.setGone(R.id.tv_price2, true)
                    .setText(R.id.tv_price2, new DecimalFormat("###.##").format(originalCost) + "钻");
            ((TextView) helper.getView(R.id.tv_price2)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

        } else {
            helper.setGone(R.id.tv_price2, false);
        }
    }

}
