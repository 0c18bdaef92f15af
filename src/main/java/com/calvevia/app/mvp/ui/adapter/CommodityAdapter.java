/*
 * Shows product rows with the main image, goods number, name, total stock and a retail price taken
 * from the level-3 discount amount, plus a marker that is shown when hasStock is true.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.model.bean.CommodityBean;
import com.calvevia.app.utils.RxStTool;

public class CommodityAdapter extends BaseQuickAdapter<CommodityBean.PageInfoBean.ListBean, BaseViewHolder> {

    public CommodityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityBean.PageInfoBean.ListBean item) {
        BaseActivity.set_image(mContext, item.getGoodsMainImg(), helper.getView(R.id.iv_img));
        // The price goes through Double.valueOf and then RxStTool.Twoplaces before the 零售价 prefix
        // is added.
        helper.setText(R.id.tv_title, item.getGoodsNo())
                .setText(R.id.tv_name, item.getGoodsName())
                .setText(R.id.tv_number, "库存: " + item.getAllStock())
                .setText(R.id.tv_price, "零售价: ¥" + RxStTool.Twoplaces(Double.valueOf(item.getLevel3DiscountMoney())));

        helper.setGone(R.id.tv_has_sockt, item.isHasStock());
    }
}
