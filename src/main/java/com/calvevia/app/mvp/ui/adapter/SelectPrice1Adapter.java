/*
 * Shows each price option as a chip whose text is the option name followed by the price formatted
 * through RxStTool.Twoplaces. The chip is styled by the item's selection flag.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.SelectPriceBean;
import com.calvevia.app.utils.RxStTool;

import java.util.List;

public class SelectPrice1Adapter extends BaseQuickAdapter<SelectPriceBean, BaseViewHolder> {

    public SelectPrice1Adapter(int layoutResId, List<SelectPriceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectPriceBean item) {
        // Selected items get select_price_btn1 with white text, and others get select_price_btn2
        // with color_3. Setting both properties in each branch resets recycled views.
        if (item.isSel()) {
            helper.setBackgroundRes(R.id.tv_name, R.drawable.select_price_btn1);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.tv_name, R.drawable.select_price_btn2);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_3));
        }
        // The name and price are joined with no separator, so any spacing must already be part of
        // the name.
        helper.setText(R.id.tv_name, item.getName() + RxStTool.Twoplaces(item.getPrice()));
    }

}
