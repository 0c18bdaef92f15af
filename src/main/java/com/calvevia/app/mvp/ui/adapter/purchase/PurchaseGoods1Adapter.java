/*
 * Renders one goods entry in the goods-first view. It shows the image, number, name, unit price
 * times count and an amount. When expanded it shows a vertical PurchaseGoods2Adapter over the
 * goods' storehouse list. The ll_show tap is exposed as a child click so the owner can flip the
 * item's show flag and rebind.
 */
package com.calvevia.app.mvp.ui.adapter.purchase;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.model.bean.PurchaseGoodsList1Bean;
import com.calvevia.app.utils.RecyclerViewHelper;

//商品-仓库适配器
public class PurchaseGoods1Adapter extends BaseQuickAdapter<PurchaseGoodsList1Bean.GoodsListBean, BaseViewHolder> {


    public PurchaseGoods1Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseGoodsList1Bean.GoodsListBean item) {

        BaseActivity.set_image(mContext, item.getGoodsMainImg(), helper.getView(R.id.iv_img));

        helper.setGone(R.id.v_del, item.isStatus());
        helper.setGone(R.id.tv_del_show, item.isStatus());
        helper.setGone(R.id.v_del, item.isStatus());
        helper.setGone(R.id.tv_del_show, item.isStatus());

        helper.setText(R.id.tv_title, "货号: " + item.getGoodsNo())
                .setText(R.id.tv_name, item.getGoodsName());
        // The purchase amount is shown unless it is an empty string, in which case the sell amount
        // is used. For example, "" and "80" give "¥80".
        helper.setText(R.id.tv_number, "¥" + item.getGoodsPrice() +
                " X " + item.getGoodsCount())
                .setText(R.id.tv_price, "¥" + (item.getGoodsPurchaseMoney().equals("") ? item.getGoodsSellMoney() : item.getGoodsPurchaseMoney()))
                .addOnClickListener(R.id.ll_show);

        if (item.isShow()) {
            helper.setText(R.id.tv_show_goods, "收起明细");
        } else {
            helper.setText(R.id.tv_show_goods, "展开明细");
        }

        // The storehouse list is visible only while the item is expanded, but it is still filled
        // on every bind.
        helper.setGone(R.id.rv2, item.isShow());
        RecyclerView recyclerView = helper.getView(R.id.rv2);
        // The bean's own storehouse list is handed straight to the inner adapter, which is rebuilt
        // on every bind.
        PurchaseGoods2Adapter adapter = new PurchaseGoods2Adapter(R.layout.item_purchase_depot_detail3, item.getStorehouseList());
        RecyclerViewHelper.initRecyclerViewV(mContext, recyclerView, adapter);
    }
}
