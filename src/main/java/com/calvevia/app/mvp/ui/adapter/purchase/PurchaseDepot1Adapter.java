/*
 * Top level of a four-level nested list (storehouse, goods, spec, spec item). Each storehouse row
 * shows its totals and label and hosts a vertical PurchaseDepot2Adapter over its goods list. On
 * each bind the storehouse's show flag is copied onto every goods item, so the row-wide "expand
 * all" state overrides each item's own state. A goods row's own toggle flips only that item and
 * refreshes the inner list.
 */
package com.calvevia.app.mvp.ui.adapter.purchase;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.socks.library.KLog;

//仓库-仓库适配器
public class PurchaseDepot1Adapter extends BaseQuickAdapter<PurchaseDepotList1Bean.StorehouseListBean, BaseViewHolder> {


    public PurchaseDepot1Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseDepotList1Bean.StorehouseListBean item) {
        // The "text_type" preference picks the label. "入库仓库" is the default, and two edit modes
        // switch it to "出库仓库".
        String text_type = RxSPTool.getString(mContext, "text_type");
        KLog.e(text_type);

        helper.setText(R.id.tv_num, "合计:  数量:  " + item.getStorehouserGoodsCount() + "   价格:  ¥" + item.getStorehouserGoodsMoney());

        helper.setText(R.id.tv_name, "入库仓库: " + item.getStorehouseName());

        if (text_type.equals("采购退货-多人-编辑") || text_type.equals("销售-多人-编辑")) {
            helper.setText(R.id.tv_name, "出库仓库: " + item.getStorehouseName());
        }

        // Registering the child click sends tv_show_goods taps to the owner's
        // OnItemChildClickListener, which is expected to flip item.isShow() and rebind.
        helper.addOnClickListener(R.id.tv_show_goods);
        if (item.isShow()) {
            helper.setText(R.id.tv_show_goods, "收起全部商品明细");
        } else {
            helper.setText(R.id.tv_show_goods, "展开全部商品明细");
        }

        // The beans are changed in place, so per-goods toggles last only until this storehouse row
        // is bound again.
        for (PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean goodsListBean : item.getGoodsList()) {
            goodsListBean.setShow(item.isShow());
        }

        RecyclerView recyclerView = helper.getView(R.id.rv1);
        PurchaseDepot2Adapter adapter = new PurchaseDepot2Adapter(R.layout.item_purchase_depot_detail2, item.getGoodsList());
        RecyclerViewHelper.initRecyclerViewV(mContext, recyclerView, adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Toggles only the tapped goods item; notifyDataSetChanged rebinds the inner list
                // so that goods row's spec table shows or hides.
                adapter.getData().get(position).setShow(!adapter.getData().get(position).isShow());
                adapter.notifyDataSetChanged();
            }
        });

    }
}
