/*
 * Lists colour options and shows only each colour's name. Unlike the popup colour adapter, it
 * applies no selected styling, so the check flag has no effect here.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.TabColourBean;

public class SelectTabColourAdapter extends BaseQuickAdapter<TabColourBean, BaseViewHolder> {

    public SelectTabColourAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabColourBean item) {

        helper.setText(R.id.tv_name, item.getColour_name());
    }

}
