/*
 * Renders one purchased add-on service. The llt_show block is visible only when the count is
 * non-zero, and the title wording comes from the service type.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.RenewVip2Bean;

public class RenewVip2Adapter extends BaseQuickAdapter<RenewVip2Bean, BaseViewHolder> {

    public RenewVip2Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RenewVip2Bean item) {

        if (item.getCount() != 0) {
            helper.setGone(R.id.llt_show, true);
        } else {
            helper.setGone(R.id.llt_show, false);
        }

        switch (item.getService_type()) {
            case 1:
                helper.setText(R.id.tv_title, "增加商品图片9张");
                break;
            case 2:
                // Type 2 counts in blocks of 1000, so count 3 shows "商品位X3000". Type 3 shows the
                // raw count, type 1 has a fixed title, and any other type leaves the title
                // unchanged.
                helper.setText(R.id.tv_title, "商品位X" + (item.getCount() * 1000));
                break;
            case 3:
                helper.setText(R.id.tv_title, "仓库X" + item.getCount());
                break;
        }
    }

}
