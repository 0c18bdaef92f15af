/*
 * Binds pending stock-check records into rows with a selection checkbox, count, date, warehouse
 * and operator. Checkbox taps go to OnListener with the row position and the new checked state.
 * Taps on the del view and the ll_ck area go to the adapter's item-child click listener, so the
 * owning screen handles those separately.
 */
package com.calvevia.app.mvp.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.CheckListBean;

import java.util.HashMap;
import java.util.Map;

public class CheckWaitAdapter extends BaseQuickAdapter<CheckListBean.DataBean.ListBean, BaseViewHolder> {
    private Map<Integer, Boolean> map = new HashMap<>();
    private OnListener onListener;

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public CheckWaitAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckListBean.DataBean.ListBean item) {
        final CheckBox ck_sel = helper.getView(R.id.ck_sel);
        // The checkbox only mirrors the model: this adapter never writes isSelected back, so a tap
        // survives a rebind only if the listener updates the item.
        ck_sel.setChecked(item.isSelected());
        ck_sel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onListener != null) {
                    // A CheckBox flips its state before onClick runs, so isChecked() is already
                    // the new value; the position is read at click time and is -1 once the row has
                    // left the adapter.
                    onListener.checkGroup(helper.getAdapterPosition(), ck_sel.isChecked());
                }
            }
        });
        // The create time is cut to its first ten characters, turning "yyyy-MM-dd HH:mm:ss" into
        // "yyyy-MM-dd"; a shorter string throws.
        helper.setText(R.id.tv_num, "盘点数量: " + item.getCheckAllCount())
                .setText(R.id.tv_time, "盘点时间: " + item.getCreateTime().substring(0, 10))
                .setText(R.id.tv_ck_name, "仓库: " + item.getStorehouseName())
                .setText(R.id.tv_operating_name, "操作人: " + item.getSalesPeoperName());

        helper.addOnClickListener(R.id.del)
                .addOnClickListener(R.id.ll_ck)
        ;
    }

    public interface OnListener {
        //选中：
        void checkGroup(int id, boolean status);
    }
}
