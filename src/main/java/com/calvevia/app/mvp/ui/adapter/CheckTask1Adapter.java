/*
 * Binds a stock-count task row with task number, count method and creation date.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.CheckTask1Bean;

/*
 *  @描述：    盘点任务
 */
public class CheckTask1Adapter extends BaseQuickAdapter<CheckTask1Bean.DataBean.ListBean,BaseViewHolder> {

    public CheckTask1Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckTask1Bean.DataBean.ListBean item) {
        // Check type 2 reads as single-item counting; every other value reads as full-warehouse.
        helper.setText(R.id.tv_task_num,"任务编号: "+item.getTaskNoX())
                .setText(R.id.tv_type,"盘点方式: "+(item.getCheckTypeX()==2 ? "单品盘点" : "全仓盘点"))
                .setText(R.id.tv_time,"创建日期: "+item.getCreateTimeX());
    }
}
