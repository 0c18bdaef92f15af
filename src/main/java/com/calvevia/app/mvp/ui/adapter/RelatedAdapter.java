/*
 * Shows each related entry as one line, putting the value from getOrder into tv_name and touching
 * no other view.
 */
package com.calvevia.app.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.RelatedBean;

import java.util.List;

public class RelatedAdapter extends BaseQuickAdapter<RelatedBean, BaseViewHolder> {

    public RelatedAdapter(int layoutResId, @Nullable List<RelatedBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelatedBean item) {

        helper.setText(R.id.tv_name, item.getOrder());
    }

}
