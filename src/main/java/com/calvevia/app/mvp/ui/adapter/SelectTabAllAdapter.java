/*
 * The adapter's convert binds nothing, so each row shows its inflated layout as designed, whatever
 * the item.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.mvp.model.bean.TabColourBean;

public class SelectTabAllAdapter extends BaseQuickAdapter<TabColourBean, BaseViewHolder> {

    public SelectTabAllAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabColourBean item) {


    }

}
