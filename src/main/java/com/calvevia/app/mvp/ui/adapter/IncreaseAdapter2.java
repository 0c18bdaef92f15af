/*
 * Summarises chosen add-ons with one line each: type 2 counts become product slots at 1000 per
 * unit, type 3 counts become warehouses, and type 1 or zero-count items are hidden.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.VipCentreBean;

/**
 * 子控重购
 */
public class IncreaseAdapter2 extends BaseQuickAdapter<VipCentreBean.RenewalList.DataBean.ListBean, BaseViewHolder> {
    public IncreaseAdapter2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipCentreBean.RenewalList.DataBean.ListBean item) {
        //类型为1 或者 购买的个数为0 不显示
        if (item.getType() == 1 || item.getCount() == 0) {
            helper.setGone(R.id.tv_title, false);
        } else {
            // Types other than 2 and 3 still show tv_title, but no text is set for them here.
            helper.setGone(R.id.tv_title, true);
            if (item.getType() == 2) {

                // Each purchased unit adds 1000 slots, so count 3 shows 增加3000个商品位.
                helper.setText(R.id.tv_title, "增加" + (item.getCount() * 1000) + "个商品位");
            }
            if (item.getType() == 3) {
                helper.setText(R.id.tv_title, "增加" + item.getCount() + "个仓库");
            }
        }
    }

}
