/*
 * Adapter for a list of string items using the given row layout; convert is empty, so rows show
 * their inflated layout unchanged.
 */
package com.calvevia.app.mvp.ui.activity.logistics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LogisticsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LogisticsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

}
