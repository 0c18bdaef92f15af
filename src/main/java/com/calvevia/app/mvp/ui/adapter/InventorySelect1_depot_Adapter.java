/*
 * Renders size-group chips for depot selection like the counting chip adapter but with no totals:
 * tv_num visibility follows the item's show_hd flag, and selection switches the text color and
 * background.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.StockBean;

/**
 * 库存选择适配器3
 */
public class InventorySelect1_depot_Adapter extends BaseQuickAdapter<StockBean.SizeParentListBean, BaseViewHolder> {
    public InventorySelect1_depot_Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockBean.SizeParentListBean item) {
        //设置盒导标识
        helper.setGone(R.id.tv_num, item.isShow_hd());
        //设置颜色
        if (item.isSelect()) {
            // Both branches set both the color and the background, so a recycled chip takes only
            // the current item's style.
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.inventory_btn3);
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_3));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.inventory_btn2);
        }
        helper.setText(R.id.tv_name, item.getName());
    }

}
