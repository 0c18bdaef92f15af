/*
 * Fills one column of the stock grid. The top cell shows the column name, and each later cell
 * shows a count styled by its enable and select flags. Backgrounds are striped, and the divider is
 * hidden under the last cell.
 */
package com.calvevia.app.mvp.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.DepotTabBean;

public class TabAdapter3 extends BaseQuickAdapter<DepotTabBean.ListBean.SpecMapBean, BaseViewHolder> {
    public TabAdapter3(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepotTabBean.ListBean.SpecMapBean item) {
        // Position 0 is the heading, so its flags are not checked.
        if (helper.getLayoutPosition() == 0) {
            helper.setText(R.id.tv_text, item.getName());
        } else {
            // Enabled and selected: type 0 shows "-" and any other type shows the count, both in
            // color_3.
            if (item.isEnable() && item.isSelect()) {
                if (item.getType() == 0) {
                    helper.setText(R.id.tv_text, "-").setTextColor(R.id.tv_text, mContext.getResources().getColor(R.color.color_3));
                } else {
                    helper.setText(R.id.tv_text, item.getNum() + "").setTextColor(R.id.tv_text, mContext.getResources().getColor(R.color.color_3));
                }
            }
            // Disabled but selected shows the count with "(停)" in color_df, so 3 becomes "3(停)".
            if (!item.isEnable() && item.isSelect()) {
                helper.setText(R.id.tv_text, item.getNum() + "(停)").setTextColor(R.id.tv_text, mContext.getResources().getColor(R.color.color_df));
            }
            // Enabled but unselected shows "-" in color_df.
            if (item.isEnable() && !item.isSelect()) {
                helper.setText(R.id.tv_text, "-").setTextColor(R.id.tv_text, mContext.getResources().getColor(R.color.color_df));
            }
        }
        if (helper.getLayoutPosition() % 2 == 1) {
            helper.setBackgroundColor(R.id.tv_text, Color.WHITE);
        } else {
            helper.setBackgroundColor(R.id.tv_text, mContext.getResources().getColor(R.color.color_f09));
        }
        // Compares with getData().size(), so in a column of five cells only position 4 loses its
        // v_line.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.setGone(R.id.v_line,false);
        } else {
            helper.setGone(R.id.v_line,true);
        }
    }


}
