/*
 * Bottom level of the print list: each child option shows its name followed by its selectNum in
 * brackets, so a count of 3 prints "  [3]"; children with a count of zero are shown too, since
 * nothing is filtered here.
 */
package com.calvevia.app.print.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.print.PrintBean;

import java.util.List;

public class PrintAdapter_template_one_3 extends BaseQuickAdapter<PrintBean.ListBean.SpecListBean.ChildrenListBean, BaseViewHolder> {
    public PrintAdapter_template_one_3(int layoutResId, List<PrintBean.ListBean.SpecListBean.ChildrenListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrintBean.ListBean.SpecListBean.ChildrenListBean item) {
        helper.setText(R.id.tv_name, item.getChildrenlName()).
                setText(R.id.tv_count, "  [" + item.getSelectNum() + "]");

    }

}
