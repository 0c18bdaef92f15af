/*
 * Renders the label column of the stock table as text cells with alternating backgrounds.
 */
package com.calvevia.app.mvp.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;

public class TabAdapter1 extends BaseQuickAdapter<String, BaseViewHolder> {
    public TabAdapter1(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_text, item);
        // Odd positions are white. Even positions, including the corner header at 0, use
        // color_f09, so positions 0, 1 and 2 give f09, white, f09.
        if (helper.getLayoutPosition() % 2 == 1) {
            helper.setBackgroundColor(R.id.tv_text, Color.WHITE);
        } else {
            helper.setBackgroundColor(R.id.tv_text, mContext.getResources().getColor(R.color.color_f09));
        }

    }
}
