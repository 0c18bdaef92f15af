/*
 * Shows each chosen goods item with its image, code, name and a total piece count. On each bind
 * the count is rebuilt by parsing the item's depot JSON into a StockBean and summing the num of
 * every size across all parent groups. Only the price line depends on the text_type preference.
 * Taps on iv_del go to the base adapter's child-click listener.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferBean;
import com.calvevia.app.utils.RxSPTool;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class SelectedGoodsAdapter extends BaseQuickAdapter<TransferBean, BaseViewHolder> {
    public SelectedGoodsAdapter(int layoutResId, List<TransferBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferBean item) {
        // The count runs over every group and size; for example, groups with sizes {2,0} and {3}
        // give num = 5.
        int num = 0;
        String depot = item.getDepot();
        StockBean stockBean = new Gson().fromJson(depot, StockBean.class);
        List<StockBean.SizeParentListBean> sizeParentList = stockBean.getSizeParentList();
        for (StockBean.SizeParentListBean parentListBean : sizeParentList) {
            for (StockBean.SizeParentListBean.SizeListBean sizeListBean : parentListBean.getSizeList()) {
                if (sizeListBean.getNum() != 0) {
                    num += sizeListBean.getNum();
                }
            }
        }
        Glide.with(mContext).load(item.getGoods_img()).apply(new
                com.bumptech.glide.request.RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into((NiceImageView) helper.getView(R.id.iv_img));
        // In 盘点 mode the line leaves out the price and shows only the count; otherwise it reads
        // price times count, for example "¥99 X 5件".
        if (RxSPTool.getString(mContext, "text_type").equals("盘点")) {
            helper.setText(R.id.tv_title, "货号: " + item.getGoods_code()).
                    setText(R.id.tv_name, item.getGoods_name()).
                    setText(R.id.tv_num, num + "件").
                    addOnClickListener(R.id.iv_del);
        } else {
            helper.setText(R.id.tv_title, "货号: " + item.getGoods_code()).
                    setText(R.id.tv_name, item.getGoods_name()).
                    setText(R.id.tv_num, "¥" + item.getGoods_price() + " X " + num + "件").
                    addOnClickListener(R.id.iv_del);
        }

    }
}
