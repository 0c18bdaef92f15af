/*
 * Draws a chip for each size or colour entry and highlights only the entries that are checked and
 * not stopped.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.TabCkStatusBean;

import java.util.List;

public class StopColourSizeAdater extends BaseQuickAdapter<TabCkStatusBean, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * A value of 1 labels chips with size_name; any other value uses colour_name.
     */
    private int mType;
    public StopColourSizeAdater(int layoutResId, List<TabCkStatusBean> data,int type) {
        super(layoutResId, data);
        this.mType=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabCkStatusBean item) {
        helper.setText(R.id.tv_name, mType == 1 ? item.getSize_name() : item.getColour_name());
        // The selected look needs ck_status true and st_status false. An entry that is checked but
        // stopped gets the plain look, as does any unchecked entry.
        if (item.isCk_status() && !item.isSt_status()) {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.white)).setBackgroundRes(R.id.tv_name, R.drawable.select_price_btn1);
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_3)).setBackgroundRes(R.id.tv_name, R.drawable.select_colour4);
        }

    }

}
