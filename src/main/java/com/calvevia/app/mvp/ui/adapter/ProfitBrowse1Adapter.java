/*
 * Binds each goods entry of a stock-check result to an expandable row with a nested list of its
 * colour and size lines. The row's isShow flag both expands the detail layout and turns the arrow
 * icon. Each bind builds a new ProfitBrowse2Adapter whose first row summarises the goods' totals.
 */
package com.calvevia.app.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.ProfitBrowse1Bean;
import com.calvevia.app.utils.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 盈亏浏览适配器
 */
public class ProfitBrowse1Adapter extends BaseQuickAdapter<ProfitBrowse1Bean.DataBean.ListBean, BaseViewHolder> {

    public ProfitBrowse1Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitBrowse1Bean.DataBean.ListBean item) {
        //货号
        helper.setText(R.id.tv_num, item.getGoodsNo())
                .setText(R.id.tv_name, item.getGoodsName());
        RecyclerView rv = helper.getView(R.id.rv);
        helper.setGone(R.id.ll_layout, item.isShow());
        ImageView iv_img = helper.getView(R.id.iv_img);
        // The arrow is turned 180 degrees while expanded and reset to 0 otherwise, so recycled
        // rows don't keep the old angle.
        if (item.isShow()) {
            iv_img.setRotation(180);
        } else {
            iv_img.setRotation(0);
        }
        // The leading row, labelled "汇总", carries the goods-level stock, checked and profit-loss
        // counts. A goods with three spec lines therefore shows four rows.
        List<ProfitBrowse1Bean.DataBean.ListBean.GoodsDetailListBean> mDates = new ArrayList<>();
        mDates.add(new ProfitBrowse1Bean.DataBean.ListBean.GoodsDetailListBean("汇总", "", item.getStockNum(), item.getCheckNum(), item.getProfitLossNum()));
        mDates.addAll(item.getGoodsDetailList());
        ProfitBrowse2Adapter profitLossAdapter = new ProfitBrowse2Adapter(R.layout.item_profitloss5, mDates);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv, true, profitLossAdapter);
    }

}
