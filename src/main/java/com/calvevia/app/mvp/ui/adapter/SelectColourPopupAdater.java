/*
 * Shows each colour option in a popup grid and styles its name as selected or unselected from the
 * item's check flag.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.TabColourBean;

import java.util.List;

public class SelectColourPopupAdater extends BaseQuickAdapter<TabColourBean, BaseViewHolder> {

    public SelectColourPopupAdater(int layoutResId, List<TabColourBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabColourBean item) {
        helper.setText(R.id.tv_name, item.getColour_name());
        // Each branch sets the text colour and the background together, so a recycled view never
        // keeps the other state's look. Checked gives white text on select_price_btn1; unchecked
        // gives color_3 on select_colour4.
        if (item.isCk_status()) {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.white))
                    .setBackgroundRes(R.id.tv_name, R.drawable.select_price_btn1);
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_3))
                    .setBackgroundRes(R.id.tv_name, R.drawable.select_colour4);
        }
    }

}
