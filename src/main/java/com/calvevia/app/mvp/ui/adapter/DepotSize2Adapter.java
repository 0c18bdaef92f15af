/*
 * Renders one grid of size chips. The last chip, which DepotSize1Adapter fills with the "+新增"
 * entry, is styled as an action button.
 */
package com.calvevia.app.mvp.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.DepotBean;

public class DepotSize2Adapter extends BaseQuickAdapter<DepotBean.SizeParentListBean.SizeListBean,BaseViewHolder> {

    public DepotSize2Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepotBean.SizeParentListBean.SizeListBean item) {
        helper.setText(R.id.tv_title, item.getSizeName());
        // Uses the layout position to find the last chip. With sizes S and M plus the add entry,
        // position 2 always gets white text on news_depot_btn2 and no check image.
        if (helper.getLayoutPosition() != getData().size() - 1){
            // Real sizes follow isSelect: a selected one gets accent text, the btn3 background and
            // the check image; an unselected one gets color_3 text on btn1.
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
