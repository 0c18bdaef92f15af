/*
 * Binds one goods row of a stock-check result: goods number and name, a stock/counted/profit-loss
 * summary line colored by the sign of the profit-loss value, and a nested list of per-spec rows.
 * Each bind builds a new ProfitLossResult2Adapter over the item's detail list and hands it to
 * RecyclerViewHelper, so the nested list follows whichever goods item the recycled row now shows.
 */
package com.calvevia.app.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.ProfitLossResultBean;
import com.calvevia.app.utils.RecyclerViewHelper;

public class ProfitLossResult1Adapter extends BaseQuickAdapter<ProfitLossResultBean, BaseViewHolder>
{

    public ProfitLossResult1Adapter(int layoutResId)
    {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitLossResultBean item)
    {



        helper.setText(R.id.tv_goodsNo,item.getGoodsNo())
                .setText(R.id.tv_goodsname,item.getGoodsName());

        // The three sign checks pick the summary color: positive uses colorAccent, zero color_9
        // and negative color_fc, e.g. -2 gives color_fc.
        if (item.getProfitLossNum()>0){
            helper.setTextColor(R.id.tv_num,mContext.getResources().getColor(R.color.colorAccent));
        }
        if (item.getProfitLossNum()==0){
            helper.setTextColor(R.id.tv_num,mContext.getResources().getColor(R.color.color_9));
        }
        if (item.getProfitLossNum()<0){
            helper.setTextColor(R.id.tv_num,mContext.getResources().getColor(R.color.color_fc));
        }

        // The Chinese labels are literal text, and the three numbers are printed exactly as the
        // getters return them.
        helper.setText(R.id.tv_num,"库存："+item.getStockNum()+"   实盘："+item.getCheckNum()+"   盈亏："+item.getProfitLossNum());

        RecyclerView rvHor = helper.getView(R.id.rv2);

        // A fresh child adapter per bind keeps a recycled row from showing the previous goods
        // item's spec rows.
        ProfitLossResult2Adapter profitLossResult2Adapter = new ProfitLossResult2Adapter(R.layout.item_profitloss2, item.getGoodsDetailList());

        RecyclerViewHelper.initRecyclerViewV(mContext,rvHor,true,profitLossResult2Adapter);
    }


}
