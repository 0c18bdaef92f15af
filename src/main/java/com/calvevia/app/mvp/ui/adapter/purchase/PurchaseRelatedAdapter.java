/*
 * Labels a related order number with the document type of the screen that hosts the list, chosen
 * from the exact class of the adapter's context.
 */
package com.calvevia.app.mvp.ui.adapter.purchase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.market.MarketDetailActivity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnDetailActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseDetailActivity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnDetailActivity;

public class PurchaseRelatedAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PurchaseRelatedAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String itemEntity) {
        // Each check compares the context class for equality, so a subclass of these activities
        // matches none and tv_name is left as it was. A context has one class, so at most one
        // branch writes the label, e.g. PurchaseDetailActivity yields "采购单:" plus the number.
        boolean contains = MarketDetailActivity.class.equals(mContext.getClass());//销售详情
        if (contains) {
            helper.setText(R.id.tv_name, "销售单:" + itemEntity);
        }
        contains = MarketReturnDetailActivity.class.equals(mContext.getClass());//销售退货详情
        if (contains) {
            helper.setText(R.id.tv_name, "销售退货单:" + itemEntity);
        }
        contains = PurchaseDetailActivity.class.equals(mContext.getClass());//采购详情
        if (contains) {
            helper.setText(R.id.tv_name, "采购单:" + itemEntity);
        }
        contains = PurchaseReturnDetailActivity.class.equals(mContext.getClass());//采购退货详情
        if (contains) {
            helper.setText(R.id.tv_name, "采购退货单:" + itemEntity);
        }
    }
}
