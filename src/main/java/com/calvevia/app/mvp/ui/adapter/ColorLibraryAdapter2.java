/*
 * Binds spec entries as selectable tags styled like the common-colour list, except that the last
 * entry in the data is always drawn as a white-on-button item, whatever its selection flag.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.ColourLibraryBean;

public class ColorLibraryAdapter2 extends BaseQuickAdapter<ColourLibraryBean.SpecListBean, BaseViewHolder> {
    public ColorLibraryAdapter2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColourLibraryBean.SpecListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Example: with five entries, positions 0 to 3 follow ck_status and position 4 gets the
        // button look.
        if (helper.getAdapterPosition() != getData().size() - 1) {
            if (item.isCk_status()) {
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorAccent))
                        .setBackgroundRes(R.id.tv_name, R.drawable.select_colour5);
            } else {
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_3))
                        .setBackgroundRes(R.id.tv_name, R.drawable.select_colour4);
            }
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.white))
                    .setBackgroundRes(R.id.tv_name, R.drawable.select_price_btn1);
        }
    }
}
