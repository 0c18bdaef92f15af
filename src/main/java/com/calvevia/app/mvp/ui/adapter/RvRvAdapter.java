/*
 * Renders the inner tiles. The last tile is always painted red as the add button, and the other
 * tiles show colorPrimary when selected and color_6 otherwise.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.TabBean;

import java.util.List;

public class RvRvAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {
    public RvRvAdapter(int layoutResId, List<TabBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabBean item) {
        helper.setText(R.id.tv_title, item.getName());

        // The check compares the holder's adapter position with the data size. A tile that stops
        // being last after an insert changes style only when the whole list is refreshed, as
        // RvHorAdapter does.
        if (helper.getAdapterPosition() != getData().size()-1) {
            if (item.isSelect()) {
                helper.setBackgroundColor(R.id.tv_title, mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                helper.setBackgroundColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_6));
            }
        }else {
            helper.setBackgroundColor(R.id.tv_title, mContext.getResources().getColor(R.color.qmui_config_color_red));
        }
    }
}
