/*
 * Renders customer rows with the name, a badge holding the name's first character tinted by
 * customer level, and a marker shown when the customer has a temporary bill. A tap on the content
 * area passes the customer id to the registered OnListener; with no listener set, the tap does
 * nothing.
 */
package com.calvevia.app.mvp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.CityBean;

public class CityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {
    private OnListener onListener;

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public CityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CityBean item) {
        helper.setText(R.id.tvCity, item.getCity());
        // Needs a non-empty name, because an empty string throws from substring(0, 1).
        helper.setText(R.id.tvCity2, item.getCity().substring(0, 1));
        helper.setGone(R.id.v_show, item.isHasTempBill());
        // Levels 1 and 2 get their own shapes, and every other level, including 0 or negative
        // values, falls to the default.
        switch (item.getCustomerLevel()) {
            case 1:
                helper.setBackgroundRes(R.id.tvCity2, R.drawable.shape_c89ea8_4_90);
                break;
            case 2:
                helper.setBackgroundRes(R.id.tvCity2, R.drawable.shape_98a393_4_90);
                break;
            default:
                helper.setBackgroundRes(R.id.tvCity2, R.drawable.shape_9ea7b0_4_90);
                break;
        }
        helper.setOnClickListener(R.id.content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onListener != null) {
                    onListener.onItemClick(item.getId());
                }
            }
        });
    }

    public interface OnListener {
        void onItemClick(int id);
    }
}
