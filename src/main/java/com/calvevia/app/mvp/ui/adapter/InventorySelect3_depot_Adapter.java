/*
 * Binds size rows in three looks (unselected, selected but disabled, selected and enabled), with a
 * depot number in tv_edit_number as the editable figure and tv_ck_edit as the edit control.
 * tv_ck_edit gets grey text with add_client_btn4 in the first two looks and accent text with
 * add_client_btn2 in the last. After the branch, the depot_edit flag alone sets the colour of
 * tv_edit_number. The "text_type" preference is read on every bind to decide whether disabled rows
 * still show their depot number.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.utils.RxSPTool;
import com.socks.library.KLog;

public class InventorySelect3_depot_Adapter extends BaseQuickAdapter<StockBean.SizeParentListBean.SizeListBean, BaseViewHolder> {

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    private OnListener onListener;

    public InventorySelect3_depot_Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, final StockBean.SizeParentListBean.SizeListBean item) {
        String text_type = RxSPTool.getString(mContext, "text_type");
        if (!item.isSelect()) {
            holder.setText(R.id.tv_name, item.getSizeName())
                    .setText(R.id.tv_num, item.getStock() + "")
                    .setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_bf))
                    .setText(R.id.tv_edit_number, "-")
                    .setGone(R.id.iv_doubt, true)
                    .setTextColor(R.id.tv_ck_edit, mContext.getResources().getColor(R.color.color_9a))
                    .setBackgroundRes(R.id.tv_ck_edit, R.drawable.add_client_btn4);

            setColor(holder, R.color.color_bf, R.drawable.bg_number_button1, R.color.color_9a);

            holder.addOnClickListener(R.id.iv_doubt);


        } else if (!item.isEnable()) {
            // Disabled rows put -停用 after the size name, and they get the same grey text and
            // edit-button styling as unselected rows.
            holder.setText(R.id.tv_name, item.getSizeName() + "-" + "停用")
                    .setText(R.id.tv_num, item.getStock() + "")
                    .setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_bf))
                    .setText(R.id.tv_edit_number, "-")
                    .setGone(R.id.iv_doubt, true)
                    .setTextColor(R.id.tv_ck_edit, mContext.getResources().getColor(R.color.color_9a))
                    .setBackgroundRes(R.id.tv_ck_edit, R.drawable.add_client_btn4);

            setColor(holder, R.color.color_bf, R.drawable.bg_number_button1, R.color.color_9a);

            // When text_type contains 调拨 or 盘点, a disabled row shows its depot number and dark
            // stock text and recolors the add/reduce labels. This overrides the grey that setColor
            // applied just before.
            if (text_type.contains("调拨") || text_type.contains("盘点")) {
                holder.setText(R.id.tv_edit_number, item.getDepot_num())
                        .setText(R.id.tv_num, item.getStock() + "")
                        .setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_3))
                        .setGone(R.id.iv_doubt, false);
                holder.setTextColor(R.id.tv_ck_add, mContext.getResources().getColor(R.color.color_3));
                holder.setTextColor(R.id.tv_ck_reduce, mContext.getResources().getColor(R.color.color_3));
            }

            holder.addOnClickListener(R.id.iv_doubt);

        } else {
            // getDepot_num goes to setText directly, while the stock is turned into text by
            // appending an empty string. Only edit status chooses between the accent and the
            // normal palette, and tv_cover is never touched in this adapter.
            holder.setText(R.id.tv_name, item.getSizeName()).setText(R.id.tv_edit_number, item.getDepot_num())
                    .setText(R.id.tv_num, item.getStock() + "")
                    .setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_3))
                    .setGone(R.id.iv_doubt, false)
                    .setTextColor(R.id.tv_ck_edit, mContext.getResources().getColor(R.color.colorAccent))
                    .setBackgroundRes(R.id.tv_ck_edit, R.drawable.add_client_btn2);


            if (item.isEdit_status()) {
                setColor(holder, R.color.colorAccent, R.drawable.bg_number_button3, R.color.colorAccent);
            } else {
                setColor(holder, R.color.color_3, R.drawable.bg_number_button1, R.color.color_9a);
            }
        }

        // Logs the flag through KLog on every bind. Then colour color_dd is used when the flag is
        // set and color_3 otherwise; this is the only place that colours tv_edit_number, for every
        // state.
        KLog.e(item.isDepot_edit());
        if (item.isDepot_edit()) {
            holder.setTextColor(R.id.tv_edit_number, mContext.getResources().getColor(R.color.color_dd));


        } else {
            holder.setTextColor(R.id.tv_edit_number, mContext.getResources().getColor(R.color.color_3));
        }


        // Only tv_ck_edit is registered in every state. iv_doubt is registered only in the
        // unselected and disabled branches.
        holder.addOnClickListener(R.id.tv_ck_edit);
    }

    /**
     * Unlike the count-based size adapter, this version does not colour the count view, because
     * tv_edit_number is coloured from depot_edit instead.
     */
    private void setColor(BaseViewHolder holder, int color_3, int bg_number_button1, int color_9a) {
        holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(color_3));
        holder.setTextColor(R.id.tv_ck_add, mContext.getResources().getColor(color_3));
        holder.setTextColor(R.id.tv_ck_reduce, mContext.getResources().getColor(color_3));
        holder.setBackgroundRes(R.id.ll_res, bg_number_button1);
        holder.setBackgroundColor(R.id.v_line1, mContext.getResources().getColor(color_9a));
        holder.setBackgroundColor(R.id.v_line2, mContext.getResources().getColor(color_9a));
    }


    /**
     * Callback shape that carries a count and a stock value; setListener stores an implementation
     * of it.
     */
    public interface OnListener {
        void onItemClick(int num, int stock);
    }

}
