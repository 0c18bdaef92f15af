/*
 * Binds size rows showing a name and quantity with add, reduce and quantity controls, styled by
 * each size's edit_status flag. Taps on the three controls go to the adapter's item-child click
 * listener. This adapter never changes num or edit_status itself.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.StockBean;

/**
 * 库存
 */
public class InventorySelect2Adapter extends BaseQuickAdapter<StockBean.SizeParentListBean.SizeListBean, BaseViewHolder> {
    private OnListener onListener;

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public InventorySelect2Adapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, StockBean.SizeParentListBean.SizeListBean item) {
        // num is appended to "" to make text, because an int passed to setText would be read as a
        // string resource id.
        helper.setText(R.id.tv_name, item.getSizeName())
                .setText(R.id.tv_number, item.getNum() + "");
        //编辑颜色 根据 editStatus 进行变化
        if (item.isEdit_status()) {
            // Edited rows tint all four texts and both dividers with colorAccent and use the
            // bg_number_button3 frame. Unedited rows restore color_3 text, color_9a dividers and
            // bg_number_button1. Every view is set in both branches, so a recycled holder keeps no
            // styling from another row.
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorAccent));
            helper.setTextColor(R.id.tv_number, mContext.getResources().getColor(R.color.colorAccent));
            helper.setTextColor(R.id.tv_ck_add, mContext.getResources().getColor(R.color.colorAccent));
            helper.setTextColor(R.id.tv_ck_reduce, mContext.getResources().getColor(R.color.colorAccent));
            helper.setBackgroundRes(R.id.ll_res, R.drawable.bg_number_button3);
            helper.setBackgroundColor(R.id.v_line1, mContext.getResources().getColor(R.color.colorAccent));
            helper.setBackgroundColor(R.id.v_line2, mContext.getResources().getColor(R.color.colorAccent));
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_3));
            helper.setTextColor(R.id.tv_number, mContext.getResources().getColor(R.color.color_3));
            helper.setTextColor(R.id.tv_ck_add, mContext.getResources().getColor(R.color.color_3));
            helper.setTextColor(R.id.tv_ck_reduce, mContext.getResources().getColor(R.color.color_3));
            helper.setBackgroundRes(R.id.ll_res, R.drawable.bg_number_button1);
            helper.setBackgroundColor(R.id.v_line1, mContext.getResources().getColor(R.color.color_9a));
            helper.setBackgroundColor(R.id.v_line2, mContext.getResources().getColor(R.color.color_9a));
        }
        //点击事件
        helper.addOnClickListener(R.id.tv_ck_add)
                .addOnClickListener(R.id.tv_ck_reduce)
                .addOnClickListener(R.id.tv_number);
    }

    public interface OnListener {
        void onItemClick(int type, int pos);
    }
}
