/*
 * Renders size-group chips for stock selection. Each chip shows the group name, its summed size
 * quantity when that sum is not zero, a selected or normal style, and a copy marker.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.StockBean;

/**
 * 库存选择适配器1
 */
public class InventorySelect1Adapter extends BaseQuickAdapter<StockBean.SizeParentListBean, BaseViewHolder> {
    public InventorySelect1Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockBean.SizeParentListBean item) {
        //计算数量
        int num = 0;
        // Sums the group's sizes, e.g. 1, 0 and 4 give 5. A sum of 0 hides tv_num, and any other
        // sum shows it.
        for (StockBean.SizeParentListBean.SizeListBean sizeBean : item.getSizeList()) {
            num += sizeBean.getNum();
        }

        if (num == 0) {
            helper.setGone(R.id.tv_num, false);
        } else {
            helper.setGone(R.id.tv_num, true);
        }
        //设置颜色
        if (item.isSelect()) {
            // Selected chips get white text on inventory_btn3 and the rest get color_3 on
            // inventory_btn2. Both branches set both values, so a recycled chip never mixes
            // styles.
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.inventory_btn3);
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_3));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.inventory_btn2);
        }

        //复制标识
        helper.setGone(R.id.tv_copy_status, item.isCopy_status());

        // The count is appended to "" because an int passed to setText would be read as a string
        // resource id.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_num, num + "");
    }

}
