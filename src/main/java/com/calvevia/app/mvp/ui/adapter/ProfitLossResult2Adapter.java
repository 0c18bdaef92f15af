/*
 * Binds one spec row (color name, size name and a stock/counted/profit-loss summary) in the nested
 * list built by ProfitLossResult1Adapter. The summary color follows the sign of the spec
 * profit-loss with the same three colors as the goods row.
 */
package com.calvevia.app.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.ProfitLossResultBean;

import java.util.List;

public class ProfitLossResult2Adapter extends BaseQuickAdapter<ProfitLossResultBean.GoodsDetailListBean, BaseViewHolder> {

    public ProfitLossResult2Adapter(int layoutResId, @Nullable List<ProfitLossResultBean.GoodsDetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitLossResultBean.GoodsDetailListBean item) {

        // Setting the color in every sign case keeps a recycled row from keeping the color of
        // another spec, e.g. 0 gives color_9.
        if (item.getSpecProfitLossNum()>0){
            helper.setTextColor(R.id.tv_content,mContext.getResources().getColor(R.color.colorAccent));
        }
        if (item.getSpecProfitLossNum()==0){
            helper.setTextColor(R.id.tv_content,mContext.getResources().getColor(R.color.color_9));
        }
        if (item.getSpecProfitLossNum()<0){
            helper.setTextColor(R.id.tv_content,mContext.getResources().getColor(R.color.color_fc));
        }

        helper.setText(R.id.tv_name, item.getGoodsColorName())
                .setText(R.id.tv_size, item.getGoodsSizeName());

        // The label layout matches the goods-level summary, so both levels read alike.
        helper.setText(R.id.tv_content,"库存："+item.getSpecStockNum()+"   实盘："+item.getSpecCheckNum()+"   盈亏："+item.getSpecProfitLossNum());

    }
}
