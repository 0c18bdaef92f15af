/*
 * Binds the commonly used colour entries as selectable tags. A checked entry gets accent text on
 * the select_colour5 background, and an unchecked one gets color_3 text on select_colour4, so
 * toggling ck_status and rebinding the row is enough to change its look.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.ColourLibraryBean;

public class ColorLibraryAdapter1 extends BaseQuickAdapter<ColourLibraryBean.InCommonUseListBean, BaseViewHolder> {
    public ColorLibraryAdapter1(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColourLibraryBean.InCommonUseListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        if (item.isCk_status()) {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorAccent))
                    .setBackgroundRes(R.id.tv_name, R.drawable.select_colour5);
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_3))
                    .setBackgroundRes(R.id.tv_name, R.drawable.select_colour4);
        }
    }
}
