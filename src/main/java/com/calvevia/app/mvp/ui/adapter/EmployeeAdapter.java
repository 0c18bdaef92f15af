/*
 * Binds employee list entries into rows from a caller-supplied layout, showing only each
 * employee's username in tv_name.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.EmployeeBean;

/**
 * 员工
 */
public class EmployeeAdapter extends BaseQuickAdapter<EmployeeBean.DataBean.ListBean, BaseViewHolder> {

    public EmployeeAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, EmployeeBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getUsername());
    }

}
