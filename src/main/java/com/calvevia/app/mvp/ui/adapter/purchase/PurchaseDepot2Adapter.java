/*
 * Renders one goods entry inside a storehouse. It shows the image, number, name, unit price times
 * count and a category-dependent amount. When the item is expanded it shows a nested
 * PurchaseDepot3Adapter table of those specs that have at least one nonzero quantity. The ll_show
 * tap is exposed as a child click so the parent adapter can flip the show flag.
 */
package com.calvevia.app.mvp.ui.adapter.purchase;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;

import java.util.ArrayList;
import java.util.List;

//仓库-商品适配器
public class PurchaseDepot2Adapter extends BaseQuickAdapter<PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean, BaseViewHolder> {


    public PurchaseDepot2Adapter(int layoutResId, List<PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean item) {

        helper.setGone(R.id.v_del, item.isStatus());
        helper.setGone(R.id.tv_del_show, item.isStatus());

        BaseActivity.set_image(mContext, item.getGoodsMainImg(), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, "货号: " + item.getGoodsNo())
                .setText(R.id.tv_name, item.getGoodsName());
        helper.setText(R.id.tv_number, "¥" + item.getGoodsPrice() +
                " X " + item.getGoodsCount())
                .addOnClickListener(R.id.ll_show);


        // Only the "销售" and "采购" categories set tv_price; under any other category this bind
        // leaves the field as it was.
        String category = RxSPTool.getString(mContext, "category");
        if (category.equals("销售")) {
            helper.setText(R.id.tv_price, "¥" + item.getGoodsSellMoney());
        }
        if (category.equals("采购")) {
            helper.setText(R.id.tv_price, "¥" + item.getGoodsPurchaseMoney());
        }


        if (item.isShow()) {
            helper.setText(R.id.tv_show_goods, "收起明细");
        } else {
            helper.setText(R.id.tv_show_goods, "展开明细");
        }

        // The spec table is visible only while the item is expanded, but it is still filled on
        // every bind.
        helper.setGone(R.id.rv2, item.isShow());
        RecyclerView recyclerView = helper.getView(R.id.rv2);
        List<PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean> list = new ArrayList<>();
        // A spec is kept if any child has a nonzero selectNum. For example, a colour with sizes 0,
        // 0, 2 is kept and one with all zeros is dropped. The kept spec is passed whole, and its
        // zero children are filtered out one level down.
        for (PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean specListBean : item.getSpecList()) {
            List<PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean.ChildrenListBean> selectSpecList = new ArrayList<>();
            for (PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean.ChildrenListBean childrenListBean : specListBean.getChildrenList()) {
                if (childrenListBean.getSelectNum() != 0) {
                    selectSpecList.add(childrenListBean);
                }
            }
            if (!selectSpecList.isEmpty()) {
                list.add(specListBean);
            }
        }
        // colorIsTop is passed down so the spec table can label its columns as colour or size.
        PurchaseDepot3Adapter adapter = new PurchaseDepot3Adapter(R.layout.item_transfer_tab1, list, item.isColorIsTop());
        RecyclerViewHelper.initRecyclerViewV(mContext, recyclerView, false, adapter);
    }
}
