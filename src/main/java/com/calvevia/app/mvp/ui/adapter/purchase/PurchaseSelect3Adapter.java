/*
 * Binds one selected goods item in the purchase selection summary. It totals the quantities over
 * all size groups, loads the goods image, and shows the item code, the name and the unit price
 * times the total in pieces. Taps on the delete icon reach the adapter's child-click listener.
 */
package com.calvevia.app.mvp.ui.adapter.purchase;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.PurchaseInfoBean;
import com.shehuan.niv.NiceImageView;

import java.util.List;

@SuppressWarnings("ALL")
public class PurchaseSelect3Adapter extends BaseQuickAdapter<PurchaseInfoBean, BaseViewHolder> {

    public PurchaseSelect3Adapter(int layoutResId, List<PurchaseInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseInfoBean itemEntity) {
        int count = 0;
        List<PurchaseInfoBean.SizeParentListBean> sizeParentList = itemEntity.getSizeParentList();
        // Zero quantities add nothing, so the count is the sum of the non-zero nums; e.g. sizes
        // with 1, 0 and 4 give 5.
        for (int j = 0; j < sizeParentList.size(); j++) {
            List<PurchaseInfoBean.SizeParentListBean.SizeListBean> sizeList = sizeParentList.get(j).getSizeList();
            for (int i = 0; i < sizeList.size(); i++) {
                if (sizeList.get(i).getNum() != 0) {
                    count += sizeList.get(i).getNum();
                }
            }
        }
        //图片
        Glide.with(mContext)
                .load(itemEntity.getGoods_img())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into((NiceImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, "货号: " + itemEntity.getGoods_order())
                .setText(R.id.tv_name, itemEntity.getGoods_name())
                //单价X件
                .setText(R.id.tv_num, "¥" + itemEntity.getGoods_price() + " X " + count + "件")
                .addOnClickListener(R.id.iv_del);
    }
}
