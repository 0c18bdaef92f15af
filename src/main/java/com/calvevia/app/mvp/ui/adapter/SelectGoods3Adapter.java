/*
 * Binds each goods item with its image, number, name and total stock. The label and visibility of
 * the bought-before marker depend on the "category" value read through RxSPTool.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.utils.RxSPTool;

public class SelectGoods3Adapter extends BaseQuickAdapter<SelectGoodsBean.ListBean, BaseViewHolder> {

    public SelectGoods3Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectGoodsBean.ListBean item) {
        BaseActivity.set_image(mContext, item.getGoodsMainImg(), helper.getView(R.id.iv_img));
        helper
                .setText(R.id.tv_title, "货号: " + item.getGoodsNo())
                .setText(R.id.tv_name, item.getGoodsName())
                .setText(R.id.tv_price, "库存: " + item.getAllStock() + "个")
        ;
        String string = RxSPTool.getString(mContext, "category");
        // A category containing 退货 leaves the marker untouched, so it keeps its layout default or
        // a recycled row's state. Otherwise a category containing 销售 sets the label to 购买过, and
        // one containing 采购 sets it to 采购过. A value containing both ends as 采购过 because it is
        // checked second. Visibility then follows isBuyed.
        if (string.contains("退货")) {
        } else {
            if (string.contains("销售")) {
                helper.setText(R.id.tv_caigou, "购买过");
            }
            if (string.contains("采购")) {
                helper.setText(R.id.tv_caigou, "采购过");
            }
            if (item.isBuyed()) {
                helper.setVisible(R.id.tv_caigou, true);
            } else {
                helper.setVisible(R.id.tv_caigou, false);
            }
        }
    }
}
