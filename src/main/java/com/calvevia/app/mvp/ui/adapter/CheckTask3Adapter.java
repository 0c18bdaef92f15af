/*
 * Binds a profit-and-loss handling row of a count: bill number, counted quantity, operator name
 * and time, each behind a Chinese label.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.CheckListBean;

/*
 *  @描述：    盘点处理盈亏
 */
public class CheckTask3Adapter extends BaseQuickAdapter<CheckListBean.DataBean.ListBean,BaseViewHolder> {
    public CheckTask3Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckListBean.DataBean.ListBean item) {
        // Values are concatenated as returned, so a getter returning null shows the text "null"
        // after its label.
        helper.setText(R.id.tv_task_num,"单号:"+item.getBillNo())
                .setText(R.id.tv_number,"盘点数量:"+item.getCheckAllCount())
                .setText(R.id.tv_name,"操作人:"+item.getSalesPeoperName())
                .setText(R.id.tv_time,"时间:"+item.getCreateTime());

    }
}
