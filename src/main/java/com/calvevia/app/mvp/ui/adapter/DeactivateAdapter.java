/*
 * Renders customer rows with the name and a first-character badge whose background shape follows
 * customer level. Levels 1 and 2 have their own shapes and every other value uses the default;
 * these rows get no click handler.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.CityBean;

public class DeactivateAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {
    public DeactivateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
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

        // An empty name throws from substring(0, 1).
        helper.setText(R.id.tvCity, item.getCity())
                .setText(R.id.tvCity2, item.getCity().substring(0, 1));

    }
}
