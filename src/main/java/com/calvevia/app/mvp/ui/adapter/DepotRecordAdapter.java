/*
 * Lists change records, each shown as a creation time and a yen amount.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.DepotDetailRecordBean;
import com.calvevia.app.utils.RxStTool;

public class DepotRecordAdapter extends BaseQuickAdapter<DepotDetailRecordBean, BaseViewHolder> {
    public DepotRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepotDetailRecordBean item) {
        // getChangeResult must hold a Double at runtime, or the cast throws ClassCastException;
        // the value is formatted by RxStTool.Twoplaces before the ¥ sign is prefixed.
        helper.setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_price, "¥" + RxStTool.Twoplaces((Double) item.getChangeResult()));
    }
}
