/*
 * Binds the size rows of a stock item and gives each row one of three looks: unselected, selected
 * but disabled, or selected and enabled. On every bind it reads the "text_type" preference through
 * RxSPTool. In the disabled state, a value containing 盘点 makes the row show its count in dark
 * text. Every branch sets the tv_cover flag and calls setColor, so a recycled row is fully
 * restyled for its new item. The host gets taps through the child click listeners registered at
 * the end of convert.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.utils.RxSPTool;

public class InventorySelect3Adapter extends BaseQuickAdapter<StockBean.SizeParentListBean.SizeListBean, BaseViewHolder> {

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    private OnListener onListener;

    public InventorySelect3Adapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder holder, final StockBean.SizeParentListBean.SizeListBean item) {
        String text_type = RxSPTool.getString(mContext, "text_type");
        // Unselected rows show the stock in grey and "-" in place of the count, and they pass true
        // for iv_doubt where the other states pass false.
        if (!item.isSelect()) {
            holder.setText(R.id.tv_name, item.getSizeName())
                    .setText(R.id.tv_num, item.getStock() + "")
                    .setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_bf))
                    .setText(R.id.tv_number, "-")
                    .setGone(R.id.iv_doubt, true);

            setColor(holder, R.color.color_bf, R.drawable.bg_number_button1, R.color.color_9a);

            holder.setGone(R.id.tv_cover, false);

            holder.addOnClickListener(R.id.iv_doubt);


        } else if (!item.isEnable()) {
            holder.setGone(R.id.tv_cover, false);
            // Disabled rows put -停用 after the size name, so size "M" reads "M-停用". The grey
            // setColor call runs before the override below so that the override can recolor the
            // count, the stock and the add/reduce labels.
            holder.setText(R.id.tv_name, item.getSizeName() + "-" + "停用")
                    .setText(R.id.tv_num, item.getStock() + "")
                    .setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_bf))
                    .setText(R.id.tv_number, "-")
                    .setGone(R.id.iv_doubt, true);

            setColor(holder, R.color.color_bf, R.drawable.bg_number_button1, R.color.color_9a);

            // contains is a substring test, so a text_type holding 盘点 anywhere turns the override
            // on.
            if (text_type.contains("盘点")) {
                holder.setText(R.id.tv_number, item.getNum() + "")
                        .setTextColor(R.id.tv_number, mContext.getResources().getColor(R.color.color_3))
                        .setText(R.id.tv_num, item.getStock() + "")
                        .setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_3))
                        .setGone(R.id.iv_doubt, false);
                holder.setTextColor(R.id.tv_ck_add, mContext.getResources().getColor(R.color.color_3));
                holder.setTextColor(R.id.tv_ck_reduce, mContext.getResources().getColor(R.color.color_3));
            }

            holder.addOnClickListener(R.id.iv_doubt);

        } else {
            // Enabled rows always show the count and the stock in dark text. Edit status takes
            // priority over the cover flag: an item in edit status gets a false tv_cover flag and
            // the accent colours whatever isCover_show returns.
            holder.setText(R.id.tv_name, item.getSizeName()).setText(R.id.tv_number, item.getNum() + "")
                    .setText(R.id.tv_num, item.getStock() + "")
                    .setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_3))
                    .setGone(R.id.iv_doubt, false);

            if (item.isEdit_status()) {
                holder.setGone(R.id.tv_cover, false);
                setColor(holder, R.color.colorAccent, R.drawable.bg_number_button3, R.color.colorAccent);
            } else {
                holder.setGone(R.id.tv_cover, item.isCover_show());
                if (item.isCover_show()) {
                    setColor(holder, R.color.color_dd, R.drawable.bg_number_button4, R.color.color_dd);
                } else {
                    setColor(holder, R.color.color_3, R.drawable.bg_number_button1, R.color.color_9a);
                }
            }

        }
        // This runs for all three states, so add, reduce and the count cell are child-click
        // targets on every row, including unselected and disabled ones.
        holder.setGone(R.id.tv_copy_status, item.isCopy_status());
        holder.addOnClickListener(R.id.tv_ck_add)
                .addOnClickListener(R.id.tv_ck_reduce)
                .addOnClickListener(R.id.tv_number);
    }

    /**
     * Applies one text colour to the name, the count and the add/reduce labels, one background
     * resource to ll_res, and one colour to both divider lines. The parameters are plain slots;
     * for example, the edit state passes colorAccent, bg_number_button3 and colorAccent.
     */
    private void setColor(BaseViewHolder holder, int color_3, int bg_number_button1, int color_9a) {
        holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(color_3));
        holder.setTextColor(R.id.tv_number, mContext.getResources().getColor(color_3));
        holder.setTextColor(R.id.tv_ck_add, mContext.getResources().getColor(color_3));
        holder.setTextColor(R.id.tv_ck_reduce, mContext.getResources().getColor(color_3));
        holder.setBackgroundRes(R.id.ll_res, bg_number_button1);
        holder.setBackgroundColor(R.id.v_line1, mContext.getResources().getColor(color_9a));
        holder.setBackgroundColor(R.id.v_line2, mContext.getResources().getColor(color_9a));
    }


    /**
     * Callback shape that carries a count and a stock value; setListener stores an implementation
     * in onListener.
     */
    public interface OnListener {
        void onItemClick(int num, int stock);
    }

}
