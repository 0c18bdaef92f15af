/*
 * Binds a stock-count record with warehouse, count type and creation date.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.CheckListBean;

/*
 *  @描述：    盘点单查询
 */
public class CheckHandleAdapter extends BaseQuickAdapter<CheckListBean.DataBean.ListBean,BaseViewHolder> {
    public CheckHandleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckListBean.DataBean.ListBean item) {

        // Type is compared as text after removing ".0", so 1 and 1.0 both mean full-warehouse
        // count and any other value single-item; the time keeps its first ten characters and must
        // be at least that long.
        helper.setText(R.id.tv_ck,"仓库:"+item.getStorehouseName())
                .setText(R.id.tv_type,(item.getType().toString().replaceAll("\\.0","").equals("1"))?"盘点类型:全仓盘点":"盘点类型:单品盘点")
                .setText(R.id.tv_time,item.getCreateTime().substring(0,10));
    }
}
