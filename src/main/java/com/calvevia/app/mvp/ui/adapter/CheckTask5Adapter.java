/*
 * Declares a list adapter for the paged list entries of CheckTask2Bean; its bind step sets no
 * views, so each row shows the layout as it was inflated.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.mvp.model.bean.CheckTask2Bean;

public class CheckTask5Adapter extends BaseQuickAdapter<CheckTask2Bean.PageInfoBean.ListBean, BaseViewHolder> {

    public CheckTask5Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckTask2Bean.PageInfoBean.ListBean item) {
    }
}
