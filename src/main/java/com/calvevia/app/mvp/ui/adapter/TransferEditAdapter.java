/*
 * Shows editable transfer lines: image, code, name, unit price times the summed piece count, and
 * the line total. Taps on iv_del reach the child-click listener.
 */
package com.calvevia.app.mvp.ui.adapter;

import android.annotation.SuppressLint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferBean;
import com.calvevia.app.utils.RxStTool;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class TransferEditAdapter extends BaseQuickAdapter<TransferBean, BaseViewHolder> {
    public TransferEditAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, TransferBean item) {
        String depot = item.getDepot();
        // Summed over every size in all groups of the depot JSON; for example, groups {1,4} and
        // {0} give 5.
        int num = 0;
        StockBean stockBean = new Gson().fromJson(depot, StockBean.class);
        List<StockBean.SizeParentListBean> sizeParentList = stockBean.getSizeParentList();
        for (StockBean.SizeParentListBean parentListBean : sizeParentList) {
            for (StockBean.SizeParentListBean.SizeListBean sizeListBean : parentListBean.getSizeList()) {
                if (sizeListBean.getNum() != 0) {
                    num += sizeListBean.getNum();
                }
            }
        }
        // DiskCacheStrategy.ALL caches both the source image and its transformed result on disk.
        Glide.with(mContext).load(item.getGoods_img()).apply(new
                com.bumptech.glide.request.RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into((NiceImageView) helper.getView(R.id.iv_img));
        // The total is num times goods_price as a double, so 5 at "20" passes 100.0 to Twoplaces.
        // goods_price must be numeric text, or Double.valueOf throws NumberFormatException.
        helper.setText(R.id.tv_title, "货号: " + item.getGoods_code()).
                setText(R.id.tv_name, item.getGoods_name()).
                setText(R.id.tv_number, "¥" + item.getGoods_price() + " X " + num + "件").
                setText(R.id.tv_price, "¥" + RxStTool.Twoplaces(num * Double.valueOf(item.getGoods_price()))).
                addOnClickListener(R.id.iv_del);

    }
}
