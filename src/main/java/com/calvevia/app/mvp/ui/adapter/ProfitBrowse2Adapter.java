/*
 * Renders one colour-size line of a stock check as four columns: the spec name (colour then size,
 * joined with no separator), the stock count, the checked count and the profit-loss count. The
 * profit-loss column is coloured by sign, for example 5 gives colorPrimary, 0 gives color_6 and -2
 * gives color_fc.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.ProfitBrowse1Bean;

import java.util.List;

/**
 * 盈亏浏览适配器
 */
public class ProfitBrowse2Adapter extends BaseQuickAdapter<ProfitBrowse1Bean.DataBean.ListBean.GoodsDetailListBean, BaseViewHolder> {

    public ProfitBrowse2Adapter(int layoutResId, List<ProfitBrowse1Bean.DataBean.ListBean.GoodsDetailListBean> goodsDetailList) {
        super(layoutResId, goodsDetailList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitBrowse1Bean.DataBean.ListBean.GoodsDetailListBean item) {
        // Appending an empty string turns each count into text, since setText with a bare int
        // would be read as a string resource id.
        helper.setText(R.id.text1, item.getGoodsColorName() + item.getGoodsSizeName())
                .setText(R.id.text2, item.getSpecStockNum() + "")
                .setText(R.id.text3, item.getSpecCheckNum() + "")
                .setText(R.id.text4, item.getSpecProfitLossNum() + "");
        //按盈亏数量大于0、等于0、小于0分别着色
        if (item.getSpecProfitLossNum() > 0) {
            helper.setTextColor(R.id.text4, mContext.getResources().getColor(R.color.colorPrimary));
        }
        if (item.getSpecProfitLossNum() == 0) {
            helper.setTextColor(R.id.text4, mContext.getResources().getColor(R.color.color_6));
        }
        if (item.getSpecProfitLossNum() < 0) {
            helper.setTextColor(R.id.text4, mContext.getResources().getColor(R.color.color_fc));
        }
    }

}
