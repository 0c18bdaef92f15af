/*
 * Binds each goods item with its image, number and name, plus one line combining total stock and
 * level-3 discount price. A marker is shown when the item is flagged as bought before.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;

public class SelectGoods2Adapter extends BaseQuickAdapter<SelectGoodsBean.ListBean, BaseViewHolder> {

    public SelectGoods2Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectGoodsBean.ListBean item) {
        BaseActivity.set_image(mContext,item.getGoodsMainImg(),helper.getView(R.id.iv_img));
        // Stock and price share one view, so stock 12 and price 30.0 read "库存: 12个  |  价格: 30.0元".
        helper
                .setText(R.id.tv_title, "货号: "+item.getGoodsNo())
                .setText(R.id.tv_name, item.getGoodsName())
                .setText(R.id.tv_price, "库存: "+item.getAllStock()+"个"+"  |  价格: "+item.getLevel3DiscountMoney()+"元")
        ;
        // Both branches set the marker's visibility, so a recycled row is reset every time.
        if (item.isBuyed()) {
            helper.setVisible(R.id.tv_caigou,true);
        }else {
            helper.setVisible(R.id.tv_caigou,false);
        }
    }

}
