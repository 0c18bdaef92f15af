/*
 * Binds each linked purchase bill as a row with its number, the amount still to pay and an unlink
 * label. Clicks on that label reach the child-click listener.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.SalesAddBean;

import java.util.List;

public class SalesPay3Adapter extends BaseQuickAdapter<SalesAddBean, BaseViewHolder> {

    public SalesPay3Adapter(int layoutResId) {
        super(layoutResId);
    }
    public SalesPay3Adapter(int layoutResId, List<SalesAddBean> data) {
        super(layoutResId,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SalesAddBean item) {
        // Unlike the receivable list, the outstanding amount is joined as it is, with no
        // RxStTool.Twoplaces formatting.
        helper
                .setText(R.id.tv_num, "采购单:" + item.getBillNo())
                .setText(R.id.tv_prcie, "待付:¥" + item.getUnOverMoney())
                .setText(R.id.tv_sel, "取消关联")
                .addOnClickListener(R.id.tv_sel);
    }

}
