/*
 * Splits each count-price-total string into three cells and trims their decimal endings; the
 * header row splits the same way into its three titles.
 */
package com.calvevia.app.print.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;

import java.util.List;

public class PrintAdapter_template_two_5 extends BaseQuickAdapter<String, BaseViewHolder> {
    public PrintAdapter_template_two_5(int layoutResId, List<String> listNumAll) {
        super(layoutResId, listNumAll);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // item has the form "count-unit price-total price"
        String value[] = item.split("-");
        // A trailing ".0" is cut from the count, every ".00" from the price, and both from the
        // total, so "3.0", "12.00" and "36.0" show as 3, 12 and 36.
        helper.setText(R.id.tv1,value[0].replaceAll("\\.0$","") );
        helper.setText(R.id.tv2,value[1].replaceAll("\\.00","") );
        helper.setText(R.id.tv3,value[2].replaceAll("\\.0$","").replaceAll("\\.00","")  );
    }

}
