/*
 * Binds one row per customer or supplier in the same kind of summary. Each row shows the party's
 * name, with its first character also in a separate view, and six figures. The type passed at
 * construction picks the sales or purchase labels and the list heading for every row.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.SalesDegreeBean;

public class SalesDegreeAdapter2 extends BaseQuickAdapter<SalesDegreeBean.DataBean.CustomerSuppliersTypeListBean, BaseViewHolder> {

    /**
     * Only the value 1 selects the sales labels and the customer heading; any other value gets the
     * purchase labels and the supplier heading.
     */
    private int mCustomerSuppliersType;//1客户  2供应商

    public SalesDegreeAdapter2(int layoutResId, int customerSuppliersType) {
        super(layoutResId);
        mCustomerSuppliersType = customerSuppliersType;
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesDegreeBean.DataBean.CustomerSuppliersTypeListBean item) {
        // Only the first row passes true for the switch area, so it alone differs from the rows
        // below.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.llt_ck_switch, true);
        } else {
            helper.setGone(R.id.llt_ck_switch, false);
        }
        // The party name must be non-empty, because substring(0, 1) throws on an empty string.
        // Money strings have every ".00" removed, so "80.00" shows as "80". The time view gets
        // false here, and clicks on the switch area reach the child-click listener.
        helper
                .setText(R.id.tv_name1, item.getCustomerSuppliersName().substring(0, 1))
                .setText(R.id.tv_name2, item.getCustomerSuppliersName())
                .setText(R.id.tv_item1_name, mCustomerSuppliersType == 1 ? "销售额" : "采购额")
                .setText(R.id.tv_item1_price, item.getSellPurchaseMoney().toString().replaceAll("\\.00",""))
                .setText(R.id.tv_item4_name, mCustomerSuppliersType == 1 ? "销售量" : "采购量")
                .setText(R.id.tv_item4_price, item.getSellPurchaseNum()+"")
                .setText(R.id.tv_item2_name, "退货额")
                .setText(R.id.tv_item2_price, item.getRefundMoney().toString().replaceAll("\\.00",""))
                .setText(R.id.tv_item5_name,"退货量")
                .setText(R.id.tv_item5_price,item.getRefundNum()+"")
                .setText(R.id.tv_item3_name, mCustomerSuppliersType == 1 ? "收款" : "付款")
                .setText(R.id.tv_item3_price, item.getReceiptPaymentMoney().toString().replaceAll("\\.00",""))
                .setText(R.id.tv_item6_name,"退款")
                .setText(R.id.tv_item6_price,item.getRefundmentMoney().toString().replaceAll("\\.00",""))
                .setGone(R.id.tv_time, false)
                .setText(R.id.tv_msg, mCustomerSuppliersType == 1 ? "客户列表" : "供应商列表")
                .addOnClickListener(R.id.llt_ck_switch);
    }
}
