/*
 * Renders one receipt-type chip whose look follows the item's ck flag. When ck is set it uses the
 * receipt_btn3 background with white text, and otherwise receipt_btn2 with accent text. The
 * adapter only reads the flag, and whoever owns the list changes it and refreshes the view.
 */
package com.calvevia.app.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.ReceiptTypeBean;

import java.util.List;

public class ReceiptTypeAdater extends BaseQuickAdapter<ReceiptTypeBean, BaseViewHolder> {

    public ReceiptTypeAdater(int layoutResId, @Nullable List<ReceiptTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiptTypeBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Both branches set the background and the text color, so a recycled chip never keeps the
        // other state's look.
        if (item.isCk()) {
            helper.setBackgroundRes(R.id.tv_name, R.drawable.receipt_btn3);
            helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.tv_name, R.drawable.receipt_btn2);
            helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.colorAccent));
        }
    }

}
