/*
 * Binds one goods line of an order. It adds up the quantities across every size group, then shows
 * the unit price times that total and the rounded line amount. It also toggles a price-warning
 * icon and a deleted overlay. The warning check only runs when the saved "text_type" preference
 * contains 采购. Taps on the delete and warning icons reach the adapter's child-click listener.
 */
package com.calvevia.app.mvp.ui.adapter.purchase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.model.bean.PurchaseInfoBean;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.socks.library.KLog;

import java.util.List;

public class PurchaseGoodsAdapter extends BaseQuickAdapter<PurchaseInfoBean, BaseViewHolder> {
    PurchaseGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseInfoBean itemEntity) {
        // Total pieces for this goods item, summed over every size in every size group; e.g. nums
        // 2 and 3 in one group and 1 in another give 6.
        int int2 = 0;
        List<PurchaseInfoBean.SizeParentListBean> sizeParentList = itemEntity.getSizeParentList();
        for (int i = 0; i < sizeParentList.size(); i++) {
            List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeList = sizeParentList.get(i).getSizeList();
            for (int j = 0; j < sizeList.size(); j++) {
                if (sizeList.get(j).getNum() != 0) {
                    int2 += sizeList.get(j).getNum();
                }
            }

        }
        String text_type = RxSPTool.getString(mContext, "text_type");
        KLog.e(text_type);
        KLog.e(itemEntity.getGoods_price());//采购单价
        KLog.e(itemEntity.isEdit_price());//是否有修改价格
        if (text_type.contains("采购")) {
            // The price test compares strings exactly, so "0" or "0.0" counts as a set price;
            // setGone's flag means visible, so the icon is hidden when a price exists or was
            // edited and shown otherwise.
            if (!itemEntity.getGoods_price().equals("0.00") || itemEntity.isEdit_price()) {
                helper.setGone(R.id.iv_price_wh, false);//正常
            } else {
                helper.setGone(R.id.iv_price_wh, true);//缺省
            }
        }

        helper.setGone(R.id.v_del, itemEntity.isStatus());
        helper.setGone(R.id.tv_del_show, itemEntity.isStatus());

        //图片
        BaseActivity.set_image(mContext, itemEntity.getGoods_img(), helper.getView(R.id.iv_img));

        helper.setText(R.id.tv_title, "货号: " + itemEntity.getGoods_order())
                .setText(R.id.tv_name, itemEntity.getGoods_name())
                .addOnClickListener(R.id.iv_del)
                .addOnClickListener(R.id.iv_price_wh);
        //¥ X 件
        helper.setText(R.id.tv_number, "¥" + itemEntity.getGoods_price() + " X " + int2)
                .setText(R.id.tv_price, "¥" + RxStTool.Twoplaces(Double.valueOf(Double.valueOf(itemEntity.getGoods_price()) * int2)));
    }

}
