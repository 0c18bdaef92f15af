/*
 * Shows a list of strings, each cut to its first 12 characters, with a divider under every row
 * except the last; a three-item list draws lines under rows 0 and 1 only.
 */
package com.calvevia.app.print.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;

public class PrintAdapter_template_one_4 extends BaseQuickAdapter<String, BaseViewHolder> {

    public PrintAdapter_template_one_4(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        String paringName=item;
        if(item.length()>12){
            paringName=item.substring(0,12);
        }
        helper.setText(R.id.tv_name, paringName);
        if(helper.getLayoutPosition()==getData().size()-1){
            helper.setGone(R.id.v_line, false);
        }else{
            helper.setGone(R.id.v_line, true);
        }


    }


}
