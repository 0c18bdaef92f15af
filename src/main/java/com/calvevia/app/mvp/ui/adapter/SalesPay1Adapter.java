/*
 * Binds each sales or purchase bill as a checkable row showing its bill number, amount, quantity,
 * discount and actual amount. The type passed at construction picks the sales labels when it is 1
 * and the purchase labels otherwise.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.SalesBean;

public class SalesPay1Adapter extends BaseQuickAdapter<SalesBean.DataBean.ListBean, BaseViewHolder> {

    private int mSalesType;
    public SalesPay1Adapter(int layoutResId,int salesType) {
        super(layoutResId);
        this.mSalesType=salesType;
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesBean.DataBean.ListBean item) {
        // The checked state is reapplied from isSel on every bind, so a recycled row never keeps
        // an earlier item's state. Clicks on the check view go to the child-click listener.
        helper
                .setText(R.id.tv_num, (mSalesType==1?"销售单号":"采购单号")+item.getBillNo())
                .setText(R.id.tv_item1_price, item.getSellOrPurchaseMoney() + "")
                .setText(R.id.tv_item1_name, mSalesType==1?"销售额":"采购额")
                .setText(R.id.tv_item2_price, item.getSellOrPurchaseNum() + "")
                .setText(R.id.tv_item3_price, item.getPreferential() + "")
                .setText(R.id.tv_item4_price, item.getAmountReal() + "")
                .setText(R.id.tv_item4_name, (mSalesType==1?"收款":"付款"))
                .setChecked(R.id.tv_sel, item.isSel())
                .addOnClickListener(R.id.tv_sel);

    }

}
