/*
 * Binds one row per dated entry of a sales or purchase summary through BaseQuickAdapter, which
 * calls convert for each position it shows. The type passed at construction fixes the labels for
 * every row, and each item supplies the date and six money and quantity figures.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.SalesDegreeBean;

public class SalesDegreeAdapter1 extends BaseQuickAdapter<SalesDegreeBean.DataBean.DateTypeListBean, BaseViewHolder> {

    /**
     * Only the value 1 selects the sales-side labels; any other value, not just 2, gets the
     * purchase-side labels.
     */
    private int mCustomerSuppliersType;   // 1客户  2供应商

    public SalesDegreeAdapter1(int layoutResId, int customerSuppliersType) {
        super(layoutResId);
        mCustomerSuppliersType = customerSuppliersType;
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesDegreeBean.DataBean.DateTypeListBean item) {
        // The date string must have at least three dash-separated parts, as in the yyyy-MM-dd
        // form, or split[2] throws. One leading zero is stripped from the month only, so a month
        // of "05" shows as "5" while the day keeps its zero.
        String[] split = item.getDataStr().split("-");
        String s = split[1];
        if (s.startsWith("0")) {
            s = s.substring(1);
        }

        // Only the first row passes true for the switch area, so it alone differs from the rows
        // below.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.llt_ck_switch, true);
        } else {
            helper.setGone(R.id.llt_ck_switch, false);
        }
        // Each money string has every ".00" removed, so "120.00" shows as "120" while "120.50" is
        // unchanged. Clicks on the switch area are passed to the adapter's child-click listener.
        helper
                .setText(R.id.tv_time, s + "月" + split[2] + "日")
                .setText(R.id.tv_item1_name, mCustomerSuppliersType == 1 ? "销售额" : "采购额")
                .setText(R.id.tv_item1_price, item.getSellPurchaseMoney().toString().replaceAll("\\.00",""))
                .setText(R.id.tv_item4_name, mCustomerSuppliersType == 1 ? "销售量" : "采购量")
                .setText(R.id.tv_item4_price, item.getSellPurchaseNum()+"")
                .setText(R.id.tv_item2_name, "退货额" )
                .setText(R.id.tv_item2_price, item.getRefundMoney().toString().replaceAll("\\.00",""))
                .setText(R.id.tv_item5_name,"退货量")
                .setText(R.id.tv_item5_price,item.getRefundNum()+"")
                .setText(R.id.tv_item3_name, mCustomerSuppliersType == 1 ? "收款" : "付款")
                .setText(R.id.tv_item3_price, item.getReceiptPaymentMoney().toString().replaceAll("\\.00",""))
                .setText(R.id.tv_item6_name,"退款")
                .setText(R.id.tv_item6_price,item.getRefundmentMoney().toString().replaceAll("\\.00",""))
                .setGone(R.id.llt_tx, false)
                .setText(R.id.tv_msg, "时间列表")
                .addOnClickListener(R.id.llt_ck_switch);
    }
}
