/*
 * Renders one colour-size cell of the profit-loss grid with the colour name, the size name and a
 * line of stock, checked and profit-loss counts. The counts line is coloured by the sign of the
 * profit-loss count, using the same colorAccent, color_9 and color_fc scheme as the goods totals
 * in ProfitLoss1Adapter.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.TransferTabBean;
import com.socks.library.KLog;

import java.util.List;

public class ProfitLoss3Adapter extends BaseQuickAdapter<TransferTabBean.ListBean.SizeListBean, BaseViewHolder> {

    public ProfitLoss3Adapter(int layoutResId, List<TransferTabBean.ListBean.SizeListBean> sizeList) {
        super(layoutResId, sizeList);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferTabBean.ListBean.SizeListBean item) {

        KLog.e("222");
        // Positive, zero and negative counts each pick their own colour; for example 3 gives
        // colorAccent and -2 gives color_fc.
        if (item.getSpecProfitLossNum()>0){
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.colorAccent));
        }

        if (item.getSpecProfitLossNum()==0){
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.color_9));
        }

        if (item.getSpecProfitLossNum()<0){
            helper.setTextColor(R.id.tv_content,mContext.getResources().getColor(R.color.color_fc));
        }

        helper.setText(R.id.tv_name,item.getGoodsColorName()).setText(R.id.tv_size,item.getGoodsSizeName());
        helper.setText(R.id.tv_content,"库存："+item.getGoodsSpecCount()+"   实盘："+item.getSpecCheckNum()+"   盈亏："+item.getSpecProfitLossNum());
    }
}
