/*
 * Lists linked bills and picks the icon, title and label from the relevance bill type. Type 0
 * shows the bill number as an accent-colored title with a fixed 追收抹零 label. Types 1 and 2 show the
 * settled status as the title and the bill number behind a kind prefix. For those two types the
 * constructor's flag picks the wording: 1 gives 收款单 or 销售单, and any other value gives 付款单 or 采购单.
 */
package com.calvevia.app.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.ClickEntity;

import java.util.List;

public class RelatedOrderAdapter extends BaseQuickAdapter<ClickEntity.RelevanceBillListBean, BaseViewHolder> {

    /**
     * Fixed at construction and read only to choose the prefix for types 1 and 2.
     */
    private int mCustomerSuppliersType;

    public RelatedOrderAdapter(int layoutResId, @Nullable List<ClickEntity.RelevanceBillListBean> data, int mCustomerSuppliersType) {
        super(layoutResId, data);

        this.mCustomerSuppliersType = mCustomerSuppliersType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClickEntity.RelevanceBillListBean item) {
        // Each type has its own if block. A type other than 0, 1 or 2 matches none of them and
        // leaves the recycled views as they were.
        if (item.getRelevanceBillType() == 0) {
            helper.setImageDrawable(R.id.iv_img, mContext.getResources().getDrawable(R.drawable.ic_jieqing));
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.colorAccent));
            helper.setText(R.id.tv_title, item.getRelevanceBillNo());
            // setGone with false hides iv_back for type 0, and types 1 and 2 show it.
            helper.setGone(R.id.iv_back, false);
            helper.setText(R.id.tv_name, "追收抹零: ");
        }
        if (item.getRelevanceBillType() == 1) {// 收付款单
            String kindTitle = "";
            if (mCustomerSuppliersType == 1) {
                kindTitle = "收款单: ";
            } else {
                kindTitle = "付款单: ";
            }
            helper.setImageDrawable(R.id.iv_img, mContext.getResources().getDrawable(R.drawable.ic_link));
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_3));
            // The title reads 结清 when the bill is marked over and 未结清 otherwise.
            helper.setText(R.id.tv_title, item.isRelevanceBillIsOver() ? "结清" : "未结清");
            helper.setGone(R.id.iv_back, true);
            // For example, type 1 with flag 1 and bill number A1 gives "收款单: A1", and with flag 2
            // it gives "付款单: A1".
            helper.setText(R.id.tv_name, kindTitle + item.getRelevanceBillNo());
        }
        if (item.getRelevanceBillType() == 2) {//销售、采购单
            String kindTitle = "";
            if (mCustomerSuppliersType == 1) {
                kindTitle = "销售单: ";
            } else {
                kindTitle = "采购单: ";
            }
            helper.setImageDrawable(R.id.iv_img, mContext.getResources().getDrawable(R.drawable.ic_link));
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_3));
            helper.setText(R.id.tv_title, item.isRelevanceBillIsOver() ? "结清" : "未结清");
            helper.setGone(R.id.iv_back, true);
            helper.setText(R.id.tv_name, kindTitle + item.getRelevanceBillNo());
        }
    }

}
