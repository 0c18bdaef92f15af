/*
 * Fills one popup option row with its title, content and price in 钻.
 */
package com.calvevia.app.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.VipCentreBean;

import java.text.DecimalFormat;
import java.util.List;

public class RenewVipPopupAdapter extends BaseQuickAdapter<VipCentreBean.PopList, BaseViewHolder> {

    public RenewVipPopupAdapter(int layoutResId, @Nullable List<VipCentreBean.PopList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipCentreBean.PopList item) {

        // "###.##" keeps at most two fraction digits and drops trailing zeros, e.g. 99.90 gives
        // "99.9钻" and 100 gives "100钻".
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_price, new DecimalFormat("###.##").format(item.getPrice()) + "钻");
    }

}
