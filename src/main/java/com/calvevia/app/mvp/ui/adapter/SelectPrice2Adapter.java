/*
 * Lists price records, one row per record, showing its creation time and the price formatted
 * through RxStTool.Twoplaces after a ¥ sign.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.DepotDetailRecordBean;
import com.calvevia.app.utils.RxStTool;

import java.util.List;

public class SelectPrice2Adapter extends BaseQuickAdapter<DepotDetailRecordBean, BaseViewHolder> {

    public SelectPrice2Adapter(int layoutResId, List<DepotDetailRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepotDetailRecordBean item) {

        // getGoodsPrice is cast to Double, so it must hold a Double at runtime or the bind throws
        // ClassCastException.
        helper
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_price, "¥" + RxStTool.Twoplaces((Double) item.getGoodsPrice()))
        ;
    }

}
