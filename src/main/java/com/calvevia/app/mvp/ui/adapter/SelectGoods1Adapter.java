/*
 * Binds each goods result as a row with its main image, goods number, name and level-3 discount
 * price.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;

public class SelectGoods1Adapter extends BaseQuickAdapter<SelectGoodsBean.ListBean, BaseViewHolder> {

    public SelectGoods1Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectGoodsBean.ListBean item) {
        // The image is loaded into iv_img through BaseActivity.set_image before the text is set.
        // The price is placed after the ¥ sign as it is, with no formatting.
        BaseActivity.set_image(mContext,item.getGoodsMainImg(),helper.getView(R.id.iv_img));
        helper
                .setText(R.id.tv_title, "货号: "+item.getGoodsNo())
                .setText(R.id.tv_name, item.getGoodsName())
                .setText(R.id.tv_price, "价格: ¥"+item.getLevel3DiscountMoney())
        ;
    }

}
