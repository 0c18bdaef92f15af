package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;

import java.util.List;

/**
 * One row per changed item in the data-change dialog (BaseActivity.setCode(Context, List)).
 */
public class ChangeDataAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ChangeDataAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
