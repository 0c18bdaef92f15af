/*
 * Binds one stock row per storehouse entry: the storehouse name, an emptied middle column and the
 * goods count held in that storehouse.
 */
package com.calvevia.app.mvp.ui.adapter.purchase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.PurchaseGoodsList1Bean;

import java.util.List;

/**
 * 库存适配器
 */
public class PurchaseGoods2Adapter extends BaseQuickAdapter<PurchaseGoodsList1Bean.GoodsListBean.StorehouseListBean, BaseViewHolder> {
    public PurchaseGoods2Adapter(int layoutResId, List<PurchaseGoodsList1Bean.GoodsListBean.StorehouseListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseGoodsList1Bean.GoodsListBean.StorehouseListBean itemEntity) {
        // Appending "" turns the count into text, so setText shows the number instead of reading
        // it as a string resource id.
        helper.setText(R.id.tv_name1, itemEntity.getStorehouseName())
                .setText(R.id.tv_name2, "")
                .setText(R.id.tv_name4, itemEntity.getStorehouseGoodsCount() + "");
    }
}
