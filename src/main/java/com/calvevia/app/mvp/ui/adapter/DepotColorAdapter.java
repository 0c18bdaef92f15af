/*
 * Renders color choices as chips, and the last entry is styled as an action button rather than as
 * a selectable color.
 */
package com.calvevia.app.mvp.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.DepotBean;

public class DepotColorAdapter extends BaseQuickAdapter<DepotBean.ColorListBean,BaseViewHolder> {

    public DepotColorAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepotBean.ColorListBean item) {
        helper.setText(R.id.tv_title, item.getColorName());
        // The last position always gets the action style whatever its isSelect value. With four
        // colors, position 3 shows white text on news_depot_btn2 and never shows the check image.
        if (helper.getAdapterPosition() != getData().size() - 1){
            // Other entries follow isSelect: a selected one gets accent text, the btn3 background
            // and a visible check image; an unselected one gets color_3 text on btn1.
            if (item.isSelect()){
                helper.setVisible(R.id.iv_img, true);
                helper.setBackgroundRes(R.id.tv_title, R.drawable.news_depot_btn3);
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.colorAccent));
            }else {
                helper.setVisible(R.id.iv_img, false);
                helper.setBackgroundRes(R.id.tv_title, R.drawable.news_depot_btn1);
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_3));
            }
        }else {
            helper.setVisible(R.id.iv_img, false);
            helper.setBackgroundRes(R.id.tv_title, R.drawable.news_depot_btn2);
            helper.setTextColor(R.id.tv_title, Color.WHITE);
        }

    }
}
