/*
 * Binds one sub-order row of a task list, with labels and figures chosen by the "category" value
 * saved in shared preferences. The purchase and purchase-return categories read the purchase
 * quantity and amount. The sale and sale-return categories read the sell quantity and amount. All
 * four show the sub-index, the salesperson name with the creation time, and an amount prefixed
 * with ¥.
 */
package com.calvevia.app.mvp.ui.adapter.purchase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.PurchaseListBean;
import com.calvevia.app.utils.RxSPTool;

@SuppressWarnings("ALL")
public class PurchaseTaskAdapter extends BaseQuickAdapter<PurchaseListBean.DataBean.ListBean, BaseViewHolder> {
    public PurchaseTaskAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseListBean.DataBean.ListBean itemEntity) {
        // The preference is read on every bind, so changing it before a refresh relabels the rows;
        // a value outside the four cases matches no branch and leaves the row's texts unset.
        String category = RxSPTool.getString(mContext, "category");
        switch (category) {
            case "采购":
                helper.setText(R.id.tv_serial, "采购序号: " + itemEntity.getSubIndex())
                        .setText(R.id.tv_purchase_number, "采购数量: " + itemEntity.getPurchaseNum())
                        .setText(R.id.tv_name_time, itemEntity.getSalesPeoperName() + "  " + itemEntity.getCreateTime())
                        .setText(R.id.tv_purchase_price, "采购金额: ¥" + itemEntity.getPurchaseMoney());
                break;
            case "采购退货":
                helper.setText(R.id.tv_serial, "退货序号: " + itemEntity.getSubIndex())
                        .setText(R.id.tv_purchase_number, "退货数量: " + itemEntity.getPurchaseNum())
                        .setText(R.id.tv_name_time, itemEntity.getSalesPeoperName() + "  " + itemEntity.getCreateTime())
                        .setText(R.id.tv_purchase_price, "退货金额: ¥" + itemEntity.getPurchaseMoney());
                break;
            // Sale returns use the same return labels as purchase returns but take their figures
            // from getSellNum and getSellMoney.
            case "销售退货":
                helper.setText(R.id.tv_serial, "退货序号: " + itemEntity.getSubIndex())
                        .setText(R.id.tv_purchase_number, "退货数量: " + itemEntity.getSellNum())
                        .setText(R.id.tv_name_time, itemEntity.getSalesPeoperName() + "  " + itemEntity.getCreateTime())
                        .setText(R.id.tv_purchase_price, "退货金额: ¥" + itemEntity.getSellMoney());
                break;
           case "销售":
                helper.setText(R.id.tv_serial, "销售序号: " + itemEntity.getSubIndex())
                        .setText(R.id.tv_purchase_number, "销售数量: " + itemEntity.getSellNum())
                        .setText(R.id.tv_name_time, itemEntity.getSalesPeoperName() + "  " + itemEntity.getCreateTime())
                        .setText(R.id.tv_purchase_price, "销售金额: ¥" + itemEntity.getSellMoney());
                break;
        }

    }

}
