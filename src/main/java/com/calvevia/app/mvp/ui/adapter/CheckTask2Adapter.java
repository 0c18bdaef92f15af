/*
 * Lists the warehouses of a stock-count task with each one's count status.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.CheckTask1Bean;

/*
 *  @描述：    盘点任务
 */
public class CheckTask2Adapter extends BaseQuickAdapter<CheckTask1Bean.DataBean.StorehouseListBean,BaseViewHolder> {

    public CheckTask2Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckTask1Bean.DataBean.StorehouseListBean item) {
        helper.setText(R.id.tv_name,item.getStorehouseName());
        // Status 1 is pending, 2 continues an unfinished count, 3 is done with gains and losses
        // handled; other values leave tv_type as last bound on this recycled holder.
        switch (item.getCheckStatus()){
            case 1:
                helper.setText(R.id.tv_type,"待盘点");
                break;
            case 2:
                helper.setText(R.id.tv_type,"继续盘点");
                break;
            case 3:
                helper.setText(R.id.tv_type,"盘点完成,已处理盈亏");
                break;
        }
    }
}
