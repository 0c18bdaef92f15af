package com.calvevia.app.print.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;

import java.util.List;

/**
 * The colour column of a goods row: the "颜色" header, then one colour a row, in line with the
 * size columns of two_3.
 */
public class PrintAdapter_template_two_2 extends BaseQuickAdapter<String, BaseViewHolder> {
    public PrintAdapter_template_two_2(int layoutResId, List<String> colorList) {
        super(layoutResId, colorList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }

}
