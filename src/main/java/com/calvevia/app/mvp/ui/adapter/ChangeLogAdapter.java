/*
 * Shows one entry of an accumulated-amount change log: the kind of bill that caused it, its number
 * as a clickable child, and the running total before and after, worded by the "category"
 * preference.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.ChangeLogBean;
import com.calvevia.app.utils.RxSPTool;

public class ChangeLogAdapter extends BaseQuickAdapter<ChangeLogBean,BaseViewHolder> {
    public ChangeLogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeLogBean item) {
        String category = RxSPTool.getString(mContext,"category");
        helper.setText(R.id.tv_time,item.getCreateTime());

        // Stays empty for change types outside 1 to 4; types 1 and 2 depend on whether category
        // contains 销售.
        String state = "";
        if(item.getChangeBillType() ==1){
            state = category.contains("销售")?"收款单":"付款单";
        }
        if(item.getChangeBillType() ==2){
            state = category.contains("销售")?"销售单":"采购单";
        }
        if(item.getChangeBillType() ==3){
            state = "退款单";
        }
        if(item.getChangeBillType() ==4){
            state = "退货单";
        }

        // Types 1 and 2 read as 欠款 and any other value as 余款, e.g. before type 2 with 300 and
        // after type 3 with 50 gives 累计欠款300 变更为 累计余款50.
        String state1 = (item.getBeforeChangeAccumulativeType() ==1 || item.getBeforeChangeAccumulativeType() ==2)?"欠款":"余款";
        String state2 = (item.getAfterChangeAccumulativeType() ==1 || item.getAfterChangeAccumulativeType() ==2)?"欠款":"余款";

        helper.setText(R.id.tv_price_info,"累计"+state1+item.getBeforeChangeAccumulative()+" 变更为 累计"+state2+item.getAfterChangeAccumulative());
        helper.setText(R.id.tv_text1,state).setText(R.id.tv_number,item.getChangeBillNo()).setText(R.id.tv_text2,"钱款发生变化");

        helper.addOnClickListener(R.id.tv_number);
    }
}
