/*
 * Binds each linked bill as a row with its number, the amount still to be received and a fixed
 * unlink label. Clicks on that label go to the adapter's child-click listener.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.SalesAddBean;
import com.calvevia.app.utils.RxStTool;

import java.util.List;

public class SalesPay2Adapter extends BaseQuickAdapter<SalesAddBean, BaseViewHolder> {

    public SalesPay2Adapter(int layoutResId) {
        super(layoutResId);
    }
    /**
     * This form takes an initial list so rows can show as soon as the adapter is attached; the
     * single-argument form starts with no data.
     */
    public SalesPay2Adapter(int layoutResId, List<SalesAddBean> data) {
        super(layoutResId,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SalesAddBean item) {
        helper
                .setText(R.id.tv_num, "单号:" + item.getBillNo())
                .setText(R.id.tv_prcie, "待收:¥" + RxStTool.Twoplaces((item.getUnOverMoney())))
                .setText(R.id.tv_sel, "取消关联")
                .addOnClickListener(R.id.tv_sel);
    }

}
