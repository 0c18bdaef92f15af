/*
 * Renders the same service items as a priced list. The title depends on the service type, and the
 * price is shown in 钻 with at most two decimals.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.RenewVip2Bean;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class RenewVip3Adapter extends BaseQuickAdapter<RenewVip2Bean, BaseViewHolder> {

    public RenewVip3Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RenewVip2Bean item) {

        switch (item.getService_type()) {
            case 1:
                helper.setText(R.id.tv_title, "增加商品图片9张");
                break;
            case 2:
                // The count is in thousands of goods slots, so count 2 gives "增加2000个商品位".
                helper.setText(R.id.tv_title, "增加" + (item.getCount() * 1000) + "个商品位");
                break;
            case 3:
                helper.setText(R.id.tv_title, "增加" + item.getCount() + "个仓库");
                break;
        }

        // The "###.##" pattern drops trailing zeros and rounds to two decimals with
        // DecimalFormat's default half-even mode, e.g. 12.50 gives "12.5钻" and 30 gives "30钻".
        helper.setText(R.id.tv_price,new DecimalFormat("###.##").format(new BigDecimal(item.getPrice()))+"钻");

    }

}
