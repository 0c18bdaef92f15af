/*
 * Lists tasks one per row, with the task number after the prefix 任务编号: and the creator name and
 * creation time joined on one line by three spaces. The constructor takes only a layout, so rows
 * come from data set later.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.ManyTaskBean;

public class ManyTaskAdapter extends BaseQuickAdapter<ManyTaskBean.DataBean.ListBean, BaseViewHolder> {


    public ManyTaskAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ManyTaskBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_num, "任务编号:" + item.getTaskNo())
                .setText(R.id.tv_info, "创建人: " + item.getCreateUserName() + "   创建时间: " + item.getCreateTime());

    }
}
