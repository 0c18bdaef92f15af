/*
 * Binds each sales-order row of the abnormal-management list: the bill number and customer name
 * get Chinese labels prepended, and the audit time is shown as returned.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.AbnormaBean;

/*
 *  @描述：    异常管理列表适配器
 */
public class AbnormalAdapter extends BaseQuickAdapter<AbnormaBean.ListBean,BaseViewHolder> {

    public AbnormalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AbnormaBean.ListBean item) {
        // The calls chain because each setText returns the same holder.
        helper.setText(R.id.tv_num,"销售单号:"+item.getBillNo())
                .setText(R.id.tv_name,"客户:"+item.getCustomerName())
                .setText(R.id.tv_time,item.getAuditTime());
    }
}
