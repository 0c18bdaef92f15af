/*
 * Binds each bill as a row with its outstanding amount and a link or unlink label that follows the
 * item's selection flag. The prefix of the bill number depends on the "category" value read
 * through RxSPTool.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.SalesBean;
import com.calvevia.app.utils.RxSPTool;

public class SalesPay4Adapter extends BaseQuickAdapter<SalesBean.DataBean.ListBean, BaseViewHolder> {

    public SalesPay4Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesBean.DataBean.ListBean item) {
        helper
                .setText(R.id.tv_price, "待付:¥" + item.getUnOverMoney())
                .setText(R.id.tv_sel, item.isSel() ? "取消关联" : "关联")
        ;
        // The category is read again on every bind and must match exactly. For a value other than
        // 销售 or 采购, the number view keeps whatever text it already had.
        String string = RxSPTool.getString(mContext, "category");
        if (string.equals("销售")) {
            helper.setText(R.id.tv_num, "销售单号:" + item.getBillNo());
        }
        if (string.equals("采购")) {
            helper.setText(R.id.tv_num, "采购单号:" + item.getBillNo());
        }
        helper.addOnClickListener(R.id.tv_sel);
    }

}
