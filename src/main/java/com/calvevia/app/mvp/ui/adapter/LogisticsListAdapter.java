/*
 * Lists hardware log entries one per row, with the status text in tv_title and the time in
 * tv_time. The constructor takes only the layout, so rows come from data supplied later through
 * the adapter's data methods.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.HardwareLogBean;

public class LogisticsListAdapter extends BaseQuickAdapter<HardwareLogBean.DataBean.ResultBean.ListBean, BaseViewHolder> {

    public LogisticsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HardwareLogBean.DataBean.ResultBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getStatus())
                .setText(R.id.tv_time, item.getTime());

    }
}
