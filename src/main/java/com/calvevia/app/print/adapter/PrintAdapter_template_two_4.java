/*
 * Shows one count per cell and leaves the cell blank when the count is "0", which is what
 * PrintAdapter_template_two_3 writes for a missing colour-size entry or a zero value.
 */
package com.calvevia.app.print.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;

import java.util.List;

public class PrintAdapter_template_two_4 extends BaseQuickAdapter<String, BaseViewHolder> {
    public PrintAdapter_template_two_4(int layoutResId, List<String> collect) {
        super(layoutResId, collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (item.equals("0")){
            helper.setText(R.id.tv1, "");
        } else {
            helper.setText(R.id.tv1,item);
        }

    }

}
