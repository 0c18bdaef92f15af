/*
 * Binds one size cell of the purchase size picker in one of three states. An unselected cell is
 * greyed, shows its stock, shows "-" as the quantity and has a clickable help icon. A selected but
 * disabled cell looks the same, with "-停用" added to the name. A selected and enabled cell shows
 * the entered quantity, styled by edit mode or a cover flag. setColor applies one palette to the
 * text, the cell background and the two divider lines. In every state the add, reduce and quantity
 * views are registered for child clicks, so the host decides how to react.
 */
package com.calvevia.app.mvp.ui.adapter.purchase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.PurchaseInfoBean;

@SuppressWarnings("ALL")
public class PurchaseSelect2Adapter extends BaseQuickAdapter<PurchaseInfoBean.SizeParentListBean.SizeListBean, BaseViewHolder>{
    public PurchaseSelect2Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseInfoBean.SizeParentListBean.SizeListBean itemEntity) {
        //多选
        if (!itemEntity.isSelect()) {
            helper.setText(R.id.tv_name, itemEntity.getSizeName())
                    .setText(R.id.tv_num, itemEntity.getStock() + "")
                    .setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_bf))
                    .setText(R.id.tv_number, "-")
                    .setGone(R.id.iv_doubt, true);
            setColor(helper, R.color.color_bf, R.drawable.bg_number_button1, R.color.color_9a);
            helper.setGone(R.id.tv_cover, false);
            // Only the unselected and disabled states register iv_doubt, the two states in which
            // the help icon is shown.
            helper.addOnClickListener(R.id.iv_doubt);

        } else {
            //是否启用
            if (!itemEntity.isEnable()) {
                helper.setGone(R.id.tv_cover, false);
                helper.setText(R.id.tv_name, itemEntity.getSizeName() + "-停用")
                        .setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_bf))
                        .setText(R.id.tv_num, itemEntity.getStock() + "")
                        .setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_bf))
                        .setText(R.id.tv_number, "-")
                        .setTextColor(R.id.tv_number, mContext.getResources().getColor(R.color.color_bf))
                        .setTextColor(R.id.tv_ck_add, mContext.getResources().getColor(R.color.color_bf))
                        .setTextColor(R.id.tv_ck_reduce, mContext.getResources().getColor(R.color.color_bf))
                        .setGone(R.id.iv_doubt, true);
                setColor(helper, R.color.color_bf, R.drawable.bg_number_button1, R.color.color_9a);
                helper.addOnClickListener(R.id.iv_doubt);
            } else {
                // Enabled cells show the entered num in tv_number and hide the help icon.
                helper.setText(R.id.tv_name, itemEntity.getSizeName())
                        .setText(R.id.tv_number, itemEntity.getNum() + "")
                        .setText(R.id.tv_num, itemEntity.getStock() + "")
                        .setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_3))
                        .setGone(R.id.iv_doubt, false);
                //是否编辑
                if (!itemEntity.isEdit_status()) {
                    //是否禁用
                    helper.setGone(R.id.tv_cover, itemEntity.isCover_show());
                    // Outside edit mode, cover_show both shows the tv_cover overlay and switches
                    // to the pale color_dd palette with bg_number_button4; without it the normal
                    // color_3 palette applies.
                    if (itemEntity.isCover_show()) {
                        setColor(helper, R.color.color_dd, R.drawable.bg_number_button4, R.color.color_dd);
                    } else {
                        setColor(helper, R.color.color_3, R.drawable.bg_number_button1, R.color.color_9a);
                    }
                } else {
                    // In edit mode the cover is hidden and the accent palette with
                    // bg_number_button3 marks the cell.
                    helper.setGone(R.id.tv_cover, false);
                    setColor(helper, R.color.colorAccent, R.drawable.bg_number_button3, R.color.colorAccent);
                }
            }
        }
        // This runs after every branch, so each state shows its copy marker and reports taps on
        // add, reduce and the quantity.
        helper.setGone(R.id.tv_copy_status, itemEntity.isCopy_status());
        helper.addOnClickListener(R.id.tv_ck_add)
                .addOnClickListener(R.id.tv_ck_reduce)
                .addOnClickListener(R.id.tv_number);
    }

    /**
     * 采购选款选项操作 样式切换
     *
     * @param helper      item
     * @param color       颜色值
     * @param res         背景
     * @param background2 背景颜色
     */
    private void setColor(BaseViewHolder helper, int color, int res, int background2) {
        //文字颜色
        helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(color));
        // The same color goes to the name, quantity and both step buttons, so the whole cell reads
        // as one state.
        helper.setTextColor(R.id.tv_number, mContext.getResources().getColor(color));
        helper.setTextColor(R.id.tv_ck_add, mContext.getResources().getColor(color));
        helper.setTextColor(R.id.tv_ck_reduce, mContext.getResources().getColor(color));
        //整体背景
        helper.setBackgroundRes(R.id.ll_res, res);
        //竖线
        helper.setBackgroundColor(R.id.v_line1, mContext.getResources().getColor(background2));
        helper.setBackgroundColor(R.id.v_line2, mContext.getResources().getColor(background2));
    }
}
